/*
 * Passes parsed data from a successful response to the request's listener. fromCache is true only
 * when OkHttp served a cached response. If the listener throws, the exception is logged and then
 * rethrown only in debug mode.
 */
package pay.http.callback;

import com.lanreza.paysdk.PayServiceNative;

import app.pay.class_.PayLog;

import okhttp3.Response;

public class SuccessTask implements Runnable {
    public final HttpRequest request;
    public final Object data;
    public final Response response;

    @Override
    public void run() {
        if (request.listener == null) {
            return;
        }

        try {
            request.listener.onSuccess(data, request, response.cacheResponse() != null);
        } catch (Exception ex) {
            PayLog.error(request.logger, "network response exception=" + ex.getMessage());
            ex.printStackTrace();
            // The listener declares no checked exceptions, so only unchecked ones reach this
            // rethrow.
            if (PayServiceNative.getInstance().isDebugMode()) {
                throw ex;
            }
        }

    }

    public SuccessTask(HttpRequest request, Object data, Response response) {
        this.request = request;
        this.data = data;
        this.response = response;
    }


}
