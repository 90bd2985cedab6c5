/*
 * Builds and parses the app-config "config/get" request for the wallet list, with the group fixed
 * to "pay_wallets". create chooses the base URL from the debug flag and wires the listener into
 * the request. parseBody lets the parent parse the body, then puts status 1 onto the result.
 */
package pay.sdk.internal.core.remote.loader;

import android.content.Context;

import com.lanreza.paysdk.pay.network.response.WalletsListResponse;

import java.util.TreeMap;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;
import pay.http.callback.ResponseListener;

/**
 * Loads the wallet list from the app-config server (group pay_wallets).
 */
public class WalletsLoader extends HttpRequest<WalletsListResponse> {

    public WalletsLoader(Context context, ApiRequest<WalletsListResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * The debug flag picks one of two base URLs and is also stored on the request; the event name
     * is the path.
     */
    public static WalletsLoader create(Context context, boolean debug, ResponseListener listener) {
        ApiRequest<WalletsListResponse> request = new ApiRequest<>();
        request.baseUrl = debug ? "http://203.0.113.10:8009/api/appconfig/" : "https://api.payhub.example/api/appconfig/";
        request.path = "config/get";
        request.listener = listener;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("group", "pay_wallets");
        request.params = params;
        request.debug = debug;
        return new WalletsLoader(context, request, "config/get");
    }

    @Override
    public WalletsListResponse parseBody(String json) {
        // Status 1 recorded by the parent is copied onto a non-null result; a null one is returned
        // unchanged.
        WalletsListResponse response = super.parseBody(json);
        if (this.status == 1 && response != null) {
            response.setStatus(1);
        }
        return response;
    }
}
