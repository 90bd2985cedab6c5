/*
 * Card deletion request whose parse wraps the base parse and marks the result with status 1 when
 * the request status is 1.
 */
package app.pay.sdk.core.network.request;

import android.content.Context;

import com.lanreza.paysdk.pay.network.response.DeleteCardResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

public class DelCardRequest extends HttpRequest<DeleteCardResponse> {

    public DelCardRequest(Context context, ApiRequest<DeleteCardResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * Keeps status 1 on the result also when it was parsed from the "data" object.
     */
    @Override
    public DeleteCardResponse parseBody(String json) {
        DeleteCardResponse response = super.parseBody(json);
        // A null response is passed through; any other status leaves the result as the base parse
        // set it.
        if (this.status == 1 && response != null) {
            response.setStatus(1);
        }
        return response;
    }
}
