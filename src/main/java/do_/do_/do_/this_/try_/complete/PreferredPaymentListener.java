/*
 * Places the preferred payment loaded from history into the home list. onSuccess inserts a header
 * and the result row as a pair. The pair goes before the first header whose priority is above the
 * presenter's recentlyPriority, or at the end when there is no such header. If the pair went in
 * first, the list scrolls to the top. onFail only logs.
 */
package do_.do_.do_.this_.try_.complete;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayNativeListData;

import app.pay.class_.PayLog;
import sdk.pay.core.ui.adapter.PayNativeListAdapter;
import pay.util.PayHistoryUtil;

/**
 * 获取首选支付方式回调
 */
public class PreferredPaymentListener implements PayHistoryUtil.PaymentCallback {

    public final HomeConfigPresenter presenter;

    public PreferredPaymentListener(HomeConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PayNativeListData result) {
        PayLog.info(HomeConfigPresenter.TAG, "startLoadHistory onSuccess :" + result.data);
        ListDataTarget<HomeListPresenter> homeFragment = presenter.view;
        if (homeFragment != null) {
            int priority = presenter.recentlyPriority;
            PayNativeListAdapter adapter = ((PayMainFragment)homeFragment).adapter;
            if (adapter != null) {
                // Starting at the list size means the pair is appended when no header qualifies.
                int position = ((PayMainFragment)homeFragment).adapter.items.size();
                RecyclerView recyclerView = ((PayMainFragment)homeFragment).recyclerView;
                for (int i = 0; i < adapter.items.size(); i++) {
                    PayNativeListData item = adapter.items.get(i);
                    // The pair goes before the first header whose priority is above
                    // recentlyPriority; for example, 2 lands before a header with 5.
                    if (item.viewType == PayNativeListData.TYPE_HEADER && priority < item.priority) {
                        position = i;
                        break;
                    }
                }
                // Keeps the position within the list size, the highest index that List.add
                // accepts.
                if (position > adapter.items.size()) {
                    position = adapter.items.size();
                }
                adapter.items.add(position, result);
                // Adding the header at the same index pushes the result down by one, so the header
                // ends up above it; with position 3, the header sits at 3 and the result at 4.
                adapter.items.add(
                        position,
                        new PayNativeListData.Builder(PayNativeListData.TYPE_HEADER, adapter.resources.getString(R.string.pay_native_preferred_payment))
                        .priority(priority)
                        .enable(1)
                        .build()
                );
                adapter.notifyItemRangeInserted(position, 2);
                // Scrolling keeps the new top rows in sight.
                if (position == 0 && adapter.items.size() > 0 && recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onFail() {
        PayLog.info(HomeConfigPresenter.TAG, "startLoadHistory onFail");
    }
}
