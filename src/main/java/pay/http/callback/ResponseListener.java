/*
 * Receives either parsed data or an error from the posted task classes.
 */
package pay.http.callback;

public interface ResponseListener<T> {

    void onError(Exception error, Object request);

    void onSuccess(T data, Object request, boolean fromCache);

}
