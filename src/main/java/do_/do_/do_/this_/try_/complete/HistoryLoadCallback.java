package do_.do_.do_.this_.try_.complete;

import com.lanreza.paysdk.pay.model.PayNativeListData;

import app.pay.sdk.mvp.FormController;

/**
 * Reports whether the preferred payment was loaded from history.
 */
public interface HistoryLoadCallback extends FormController {

    void onHistorySuccess(PayNativeListData result);

    void onHistoryFailed();
}
