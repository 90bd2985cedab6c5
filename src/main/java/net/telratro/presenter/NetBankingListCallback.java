/*
 * Handles the bank list network response for a NetBankingPresenter and writes the lists straight
 * into its public fields. An error, a null response, or a response where both lists are empty
 * starts the load-cache task. Otherwise it builds the shown list at once and then starts the
 * save-cache task, so the fresh lists are stored.
 */
package net.telratro.presenter;

import com.lanreza.paysdk.pay.network.response.NetBankingListResponse;

import pay.http.callback.ResponseListener;
import app.pay.class_.PayLog;

public class NetBankingListCallback implements ResponseListener {

    public final NetBankingPresenter presenter;

    public NetBankingListCallback(NetBankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Exception e, Object tag) {
        PayLog.error(presenter.logTag, "onResponseFailure :" + (e != null ? e.getMessage() : "null"));
        presenter.executeAsyncTask(NetBankingPresenter.TASK_LOAD_CACHE, true);
    }

    @Override
    public void onSuccess(Object object, Object tag, boolean fromCache) {
        NetBankingListResponse info = (NetBankingListResponse) object;
        if (info == null) {
            PayLog.error(presenter.logTag, "response null");
            presenter.executeAsyncTask(NetBankingPresenter.TASK_LOAD_CACHE, true);

            return;
        }

        // Both fields are overwritten even if one list is empty. The load task later refills only
        // the lists that are still empty.
        this.presenter.allBanks = info.getAllList();
        this.presenter.popularBanks = info.getPopularList();

        // Nothing usable came back: fall back to the cached lists.
        if (!this.presenter.hasItems(this.presenter.allBanks)
                && !this.presenter.hasItems(this.presenter.popularBanks)) {
            presenter.executeAsyncTask(NetBankingPresenter.TASK_LOAD_CACHE, true);
            return;
        }

        // The list is built here on the response, because onFinish rebuilds only after the load
        // task and not after the save task.
        this.presenter.buildBankingList();
        presenter.executeAsyncTask(NetBankingPresenter.TASK_SAVE_CACHE, false);
    }
}
