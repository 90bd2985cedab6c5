/*
 * Parses the home config body like the base request and also keeps the raw text of its "all" array
 * for caching.
 */
package app.pay.core.payment.network.task;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanreza.paysdk.pay.network.response.HomeConfigResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

public class HomeConfigNetworkTask extends HttpRequest<HomeConfigResponse> {

    public HomeConfigNetworkTask(Context context, ApiRequest<HomeConfigResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * Also keeps the JSON text of the "all" array in listText, which the presenter caches.
     */
    @Override
    public HomeConfigResponse parseBody(String json) {
        // The extra step runs only when status is 1 and the base parse produced a response.
        HomeConfigResponse response = super.parseBody(json);
        if (this.status == 1 && response != null) {
            response.setStatus(1);
            try {
                JsonObject root = this.parser.parse(json).getAsJsonObject();
                // "all" is read under "data" when that is an object, otherwise at the root;
                // {"data":{"all":[1,2]}} gives listText "[1,2]".
                JsonElement data = root.has("data") && root.get("data").isJsonObject() ? root.get("data") : root;
                JsonElement all = data.getAsJsonObject().get("all");
                if (all != null && all.isJsonArray()) {
                    response.setListText(all.toString());
                }
            } catch (Exception ex) {
                // On failure listText stays unset but the parsed response is still returned.
                ex.printStackTrace();
            }
        }
        return response;
    }
}
