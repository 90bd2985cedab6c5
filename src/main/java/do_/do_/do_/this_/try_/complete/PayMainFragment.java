/*
 * Hosts the home list of payment options for an order. onViewCreated builds the RecyclerView with
 * a PayNativeListAdapter and makes this fragment its click host. onActivityCreated, which the
 * fragment lifecycle runs after that, creates a HomeConfigPresenter, hands it the order id and
 * starts loading. This order means the adapter exists when presenter callbacks such as
 * GooglePayHolder and PreferredPaymentListener insert rows. onDestroy stops the presenter and
 * cancels an unfinished loadTask.
 */
package do_.do_.do_.this_.try_.complete;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;

import app.pay.class_.ThreadUtil;
import app.pay.sdk.mvp.BaseFragment;
import sdk.pay.core.ui.adapter.PayNativeListAdapter;

public class PayMainFragment extends BaseFragment implements PayNativeListAdapter.ItemClickHost, ListDataTarget<HomeListPresenter> {

    /**
     * Read directly by the presenter callbacks, which cast the view to this class to reach it.
     */
    public PayNativeListAdapter adapter;
    public RecyclerView recyclerView;
    public HomeListPresenter listener;
    public AbstractBasePayActivity activity;
    public String orderId;
    public TextView amountView;
    public ThreadUtil.CallbackTask loadTask;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the host is not an AbstractBasePayActivity, activity stays null, the presenter gets
        // null and showLoading does nothing.
        if (getActivity() instanceof AbstractBasePayActivity) {
            activity = (AbstractBasePayActivity)getActivity();
        }
        HomeConfigPresenter presenter = new HomeConfigPresenter(activity, this);
        listener = presenter;
        // orderId must be set before this point; it is handed to the presenter only here.
        presenter.setPayAmount(orderId);
        // Starts loading the home list.
        listener.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nemo_pay_native_main_frm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        amountView = view.findViewById(R.id.pay_tv_amount);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        adapter = new PayNativeListAdapter(getContext());
        // Taps in the list are reported back to this fragment.
        adapter.clickHost = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showLoading() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDestroy();
        }
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // Only a task that has not finished is cancelled; the reference is then dropped.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

}
