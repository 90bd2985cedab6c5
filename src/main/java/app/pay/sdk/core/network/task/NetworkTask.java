/*
 * Log report request whose parse wraps the base parse and marks the result with status 1 when the
 * request status is 1.
 */
package app.pay.sdk.core.network.task;

import android.content.Context;

import com.lanreza.paysdk.pay.network.response.LogReportResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;

public class NetworkTask extends HttpRequest<LogReportResponse> {

    public NetworkTask(Context context, ApiRequest<LogReportResponse> request, String event) {
        super(context, request, event);
    }

    /**
     * Keeps status 1 on the result also when it was parsed from the "data" object.
     */
    @Override
    public LogReportResponse parseBody(String json) {
        LogReportResponse response = super.parseBody(json);
        // A null response is passed through; any other status leaves the result unchanged.
        if (this.status == 1 && response != null) {
            response.setStatus(1);
        }
        return response;
    }
}
