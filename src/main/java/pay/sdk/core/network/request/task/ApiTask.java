package pay.sdk.core.network.request.task;

import android.content.Context;

import com.lanreza.paysdk.pay.network.response.LocationResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

public class ApiTask extends HttpRequest<LocationResponse> {

    public ApiTask(Context context, ApiRequest<LocationResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * Keeps status 1 on the result also when it was parsed from the "data" object.
     */
    @Override
    public LocationResponse parseBody(String json) {
        LocationResponse response = super.parseBody(json);
        if (this.status == 1 && response != null) {
            response.setStatus(1);
        }
        return response;
    }
}
