/*
 * Adds a Google Pay row to the home list once Google Pay reports that it is ready, and only logs
 * when it is not. isReady finds the wallets header in the adapter's items by its title and header
 * type. It then walks the rows after that header and inserts the new row before the first one with
 * a higher priority, or before the next header. If the list ends before either is found, no row is
 * added.
 */
package do_.do_.do_.this_.try_.complete;

import android.text.TextUtils;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayNativeListData;

import app.pay.class_.PayLog;
import sdk.pay.core.ui.adapter.PayNativeListAdapter;
import pay.http.callback.AppHelper;
import lib.pay.core.internal.callback.OptionReadyCallback;

/**
 * Defines a class to handle the result for Google Pay.
 */
public class GooglePayHolder implements OptionReadyCallback {

    public final HomeConfigPresenter presenter;

    public GooglePayHolder(HomeConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void isReady() {
        ListDataTarget<HomeListPresenter> homeFragment = presenter.view;
        if (homeFragment != null) {
            // googlePayPriority becomes the new row's priority and decides where it goes among the
            // wallet rows.
            int priority = presenter.googlePayPriority;
            // The view is cast to PayMainFragment, so the presenter's view has to be that
            // fragment.
            PayNativeListAdapter adapter = ((PayMainFragment)homeFragment).adapter;
            if (adapter != null) {
                int total = adapter.items.size();
                String walletsHeadTitle = adapter.resources.getString(R.string.pay_native_wallets_options_header);
                boolean findWalletsHead = false;
                for (int i = 0; i < total; i++) {
                    PayNativeListData item = adapter.items.get(i);
                    if (TextUtils.equals(walletsHeadTitle, item.data) && item.viewType == PayNativeListData.TYPE_HEADER) {
                        findWalletsHead = true;
                    } else if (findWalletsHead) {
                        boolean findWalletsTail =
                                !TextUtils.equals(walletsHeadTitle, item.data) && item.viewType == PayNativeListData.TYPE_HEADER;
                        // Example: with wallets rows of priority 1 and 3 and a googlePayPriority
                        // of 2, the new row takes the index of the row with 3; if no row is
                        // higher, it goes just above the next header.
                        if (priority < item.priority || findWalletsTail) {
                            PayNativeListData googlePay = new PayNativeListData
                                    .Builder(PayNativeListData.TYPE_VALUE_WALLETS, adapter.resources.getString(R.string.pay_native_google_pay))
                                    .code("1009")
                                    .priority(priority)
                                    .enable(1)
                                    .icon(AppHelper.getDrawable(
                                            adapter.context, R.drawable.nemo_pay_ic_pay_native_google_pay))
                                    .build();
                            adapter.items.add(i, googlePay);
                            adapter.notifyItemInserted(i);
                            // Stopping here keeps the list to a single inserted Google Pay row.
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void isNotReady() {
        PayLog.error(HomeConfigPresenter.TAG, "GooglePay is not ready");
    }
}
