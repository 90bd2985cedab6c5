// Stand-in for the Paytm native SDK's VolleyPostRequest (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.NetworkHandler;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Posts a JSON body and parses the JSON answer into the given class with Gson. */
public class VolleyPostRequest<T> extends Request<T> {
    private final String requestBody;
    private final Response.Listener<T> listener;
    private final Class<T> responseClass;

    public VolleyPostRequest(int method, String url, Map<String, String> headers, Map<String, String> params,
                             String requestBody, Response.Listener<T> listener,
                             Response.ErrorListener errorListener, Class<T> responseClass) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.listener = listener;
        this.responseClass = responseClass;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(new Gson().fromJson(json, responseClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
