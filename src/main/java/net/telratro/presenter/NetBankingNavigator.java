/*
 * Task listener that shows the loading indicator when a pay task starts and finishes the net
 * banking activity on cleanup. It reaches the view through the presenter's public field and does
 * nothing once that field is null.
 */
package net.telratro.presenter;

import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.netbanking.NetBankingActivity;

import do_.do_.do_.this_.payment.PayTaskListener;

public class NetBankingNavigator extends PayTaskListener {
  public final NetBankingPresenter presenter;

  public NetBankingNavigator(NetBankingPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCleanup() {
    if (presenter.view != null) {
      ((NetBankingActivity)presenter.view).finish();
    }

  }

  @Override public void onStart() {
    if (presenter.view != null) {
      ((AbstractBasePayActivity)presenter.view).showLoading();
    }

  }
}
