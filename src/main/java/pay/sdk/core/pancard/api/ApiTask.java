package pay.sdk.core.pancard.api;

import android.content.Context;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

/**
 * The area_list request of the PAN card state picker.
 */
public class ApiTask extends HttpRequest<AreaResponse> {

    public ApiTask(Context context, ApiRequest request, String event) {
        super(context, request, event);
    }
}
