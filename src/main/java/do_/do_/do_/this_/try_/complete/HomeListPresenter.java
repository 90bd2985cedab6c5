package do_.do_.do_.this_.try_.complete;

import com.lanreza.paysdk.pay.model.PayNativeListData;

import app.pay.sdk.mvp.FormController;

/**
 * The home list presenter: starts loading the list and handles a tapped row.
 */
public interface HomeListPresenter extends FormController {

    void onItemClick(PayNativeListData item);
}
