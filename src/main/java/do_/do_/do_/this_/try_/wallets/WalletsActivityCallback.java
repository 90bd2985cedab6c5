/*
 * Reacts to a pay task on the wallets screen: it shows the loading view when the task starts and
 * finishes the activity on cleanup. Both methods read presenter.view at call time and do nothing
 * once it is null. The view is cast to the activity types.
 */
package do_.do_.do_.this_.try_.wallets;

import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.wallets.WalletsActivity;

import do_.do_.do_.this_.payment.PayTaskListener;

public class WalletsActivityCallback extends PayTaskListener {

    public final WalletsPresenter presenter;

    public WalletsActivityCallback(WalletsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {//开始
        PresenterView<WalletsBasePresenter> activity = presenter.view;
        if (activity != null) {
            ((AbstractBasePayActivity)activity).showLoading();
        }
    }

    @Override
    public void onCleanup() { //结束
        PresenterView<WalletsBasePresenter> activity = presenter.view;
        if (activity != null) {
            ((WalletsActivity)activity).finish();
        }
    }

}
