/*
 * Task listener that shows the loading indicator when a pay task starts and finishes the UPI
 * client activity on cleanup. Both steps do nothing while the presenter's view is null.
 */
package upi.presenter;

import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.upi.UpiClientActivity;

import do_.do_.do_.this_.payment.PayTaskListener;

public class UpiNavigator extends PayTaskListener {
  public final UpiPresenter presenter;

  public UpiNavigator(UpiPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onCleanup() {
    if (presenter.view != null) {
      ((UpiClientActivity)presenter.view).finish();
    }

  }

  @Override public void onStart() {
    if (presenter.view != null) {
      ((AbstractBasePayActivity)presenter.view).showLoading();
    }

  }
}
