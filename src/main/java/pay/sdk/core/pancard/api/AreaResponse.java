package pay.sdk.core.pancard.api;

import pay.sdk.core.pancard.location.PanCardLocationItem;

import java.util.List;

/**
 * The "data" object of api/general/area_list: the states offered in the PAN card form.
 */
public class AreaResponse {
    public List<PanCardLocationItem> list;
}
