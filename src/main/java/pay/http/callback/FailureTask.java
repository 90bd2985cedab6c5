/*
 * Passes an OkHttp transport failure, or a failure while building the request, to the request's
 * listener. Unlike ErrorTask and SuccessTask, an exception thrown by the listener is always logged
 * and swallowed.
 */
package pay.http.callback;

import java.io.IOException;

import app.pay.class_.PayLog;

public class FailureTask implements Runnable {
    public final HttpRequest request;
    public final IOException exception;

    public FailureTask(HttpRequest request, IOException exception) {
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
            PayLog.error(request.logger, "network onFailure exception=" + ex.getMessage());
            exception.printStackTrace();
        }

    }
}
