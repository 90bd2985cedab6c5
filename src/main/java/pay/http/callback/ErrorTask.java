/*
 * Passes an exception raised while handling a response to the request's listener. If the listener
 * itself throws, the error is logged and then rethrown only in debug mode.
 */
package pay.http.callback;

import com.lanreza.paysdk.PayServiceNative;

import app.pay.class_.PayLog;

public class ErrorTask implements Runnable {
    public final HttpRequest request;
    public final Exception exception;

    public ErrorTask(HttpRequest request, Exception exception) {
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (request.listener == null) {
            return;
        }

        try {
            request.listener.onError(exception, request);
        } catch (Exception ex) {
            PayLog.error(request.logger, "network response exception=" + ex.getMessage());
            if (PayServiceNative.getInstance().isDebugMode()) {
                // The listener declares no checked exceptions, so ex can only be unchecked here
                // and may be rethrown from run().
                throw ex;
            }
        }

    }
}
