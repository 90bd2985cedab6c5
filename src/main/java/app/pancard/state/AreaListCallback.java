package app.pancard.state;

import pay.http.callback.ResponseListener;
import pay.sdk.core.pancard.api.AreaResponse;

/**
 * The listener for the area_list request. It keeps the model that the response is for.
 */
public class AreaListCallback implements ResponseListener<AreaResponse, String> {
    public final PanCardStateModel model;

    public AreaListCallback(PanCardStateModel model) {
        this.model = model;

    }

    @Override
    public void onError(Exception e, String tag) {

    }

    @Override
    public void onResponse(AreaResponse areaResponse, String tag, boolean cached) {
    }
}
