/*
 * Reports a non-2xx HTTP response to the listener as onError with both arguments null.
 */
package pay.http.callback;

public class NullErrorTask implements Runnable {
    public final HttpRequest request;

    public NullErrorTask(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.listener == null) {
            return;
        }

        request.listener.onError(null, null);
    }
}
