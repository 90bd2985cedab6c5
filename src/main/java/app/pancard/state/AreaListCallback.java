package app.pancard.state;

import pay.http.callback.ResponseListener;
import pay.sdk.core.pancard.api.AreaResponse;

/**
 * The listener for the area_list request. It keeps the model that the response is for.
 */
public class AreaListCallback implements ResponseListener<AreaResponse> {
    public final PanCardStateModel model;

    public AreaListCallback(PanCardStateModel model) {
        this.model = model;

    }

    @Override
    public void onError(Exception e, Object tag) {

    }

    @Override
    public void onSuccess(AreaResponse areaResponse, Object tag, boolean cached) {
        // Keeps the list in the model (asked once per model) and shows it while the fragment is up.
        if (areaResponse == null || areaResponse.list == null) {
            return;
        }
        model.states = areaResponse.list;
        if (model.host != null) {
            ((PanCardStateFragment) model.host).showStateList(model.states);
        }
    }
}
