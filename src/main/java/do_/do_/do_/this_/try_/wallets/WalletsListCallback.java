/*
 * Handles the wallets list response for WalletsPresenter. A non-empty list is stored and built at
 * once, and task 1 then saves it. An error, or an empty or null list, starts task 2, which loads a
 * cached list instead.
 */
package do_.do_.do_.this_.try_.wallets;

import com.lanreza.paysdk.pay.network.response.WalletsListResponse;

import pay.http.callback.ResponseListener;
import app.pay.class_.PayLog;

public class WalletsListCallback implements ResponseListener {

    public final WalletsPresenter presenter;

    public WalletsListCallback(WalletsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Exception exception, Object request) {
        PayLog.error(presenter.logTag, "onResponseFailure :" +  (exception!=null? exception.getMessage():"null"));
        presenter.executeAsyncTask(2, true);
    }

    @Override
    public void onSuccess(Object response, Object request, boolean fromCache) {
        WalletsListResponse data = (WalletsListResponse)response;
        if (data != null && data.getAllList() != null && data.getAllList().size() != 0) {
            presenter.wallets = data.getAllList();
            presenter.buildWalletsList();
            // enabled false keeps this save running even after the presenter is destroyed.
            presenter.executeAsyncTask(1, false);
        } else {
            PayLog.error(presenter.logTag, "wallets list null");
            presenter.executeAsyncTask(2, true);
        }
    }
}
