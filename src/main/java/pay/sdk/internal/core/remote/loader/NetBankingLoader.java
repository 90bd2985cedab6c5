/*
 * Builds and parses the app-config "config/get" request for one net-banking group. create chooses
 * the base URL from the debug flag, sends the group as the only parameter and wires the listener
 * into the request. parseBody lets the parent parse the body, then puts status 1 onto the result.
 */
package pay.sdk.internal.core.remote.loader;

import android.content.Context;

import com.lanreza.paysdk.pay.network.response.NetBankingListResponse;

import java.util.TreeMap;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;
import pay.http.callback.ResponseListener;

/**
 * Loads the popular and all bank lists of one net-banking group from the app-config server.
 */
public class NetBankingLoader extends HttpRequest<NetBankingListResponse> {

    public NetBankingLoader(Context context, ApiRequest<NetBankingListResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * The debug flag picks one of two base URLs and is also stored on the request; the event name
     * is the path.
     */
    public static NetBankingLoader create(Context context, String group, boolean debug, ResponseListener listener) {
        ApiRequest<NetBankingListResponse> request = new ApiRequest<>();
        request.baseUrl = debug ? "http://203.0.113.10:8009/api/appconfig/" : "https://api.payhub.example/api/appconfig/";
        request.path = "config/get";
        request.listener = listener;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("group", group);
        request.params = params;
        request.debug = debug;
        return new NetBankingLoader(context, request, "config/get");
    }

    @Override
    public NetBankingListResponse parseBody(String json) {
        // If the parent recorded status 1, the parsed object gets it too; a null result is
        // returned unchanged.
        NetBankingListResponse response = super.parseBody(json);
        if (this.status == 1 && response != null) {
            response.setStatus(1);
        }
        return response;
    }
}
