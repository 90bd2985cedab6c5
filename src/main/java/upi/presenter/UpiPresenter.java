/*
 * Lists the installed UPI apps for the current order and shows them in the UPI client activity. In
 * task 1, onProcess reads the order's UPI pay type, asks AppHelper for package ids, and adds a
 * UpiClient for each app that has a label and an icon. onFinish then puts a header on top if any
 * apps were found and sets a new adapter on the activity's recycler view.
 */
package upi.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.UpiClient;
import com.lanreza.paysdk.pay.mvp.upi.UpiClientActivity;

import pay.http.callback.AppHelper;
import sdk.pay.core.ui.adapter.BaseListAdapter;
import sdk.pay.core.ui.adapter.UpiClientAdapter;
import app.pay.class_.PayLog;

import java.util.List;

public class UpiPresenter extends UpiBasePresenter {
    public final PayLog.LogTag logTag = new PayLog.LogTag("UpiPresenter");
    public ComponentActivity context;
    public UpiViewRef<UpiBasePresenter> view;
    public String orderId;
    /**
     * Must be a list before task 1 runs, because onProcess appends to it and onFinish reads its
     * size and inserts the header.
     */
    public List<HeaderListData> upiClients;

    public UpiPresenter(ComponentActivity context, UpiViewRef<UpiBasePresenter> view) {
        this.context = context;
        this.view = view;
        ((UpiClientActivity) view).setPresenter(this);
    }

    @Override
    public void onProcess(int taskId) {
        // Only task id 1 is handled here, and any other id does nothing.
        if (taskId == 1) {
            if (context == null) {
                return;
            }

            // Collect the installed UPI apps with their label and icon; an app that is gone is
            // left out and the others are still listed.
            PackageManager pm = context.getApplicationContext().getPackageManager();
            final PayOrder order = PayServiceNative.getInstance().getPayOrder(orderId);
            // A missing order gives a null pay type, which is still passed on to AppHelper.
            String payType = order != null ? order.getPayType(PaymentOption.UPI, null) : null;
            for (String packageId : AppHelper.getUpiPackages(context, payType)) {
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(packageId, 256);
                    if (packageInfo == null) {
                        continue;
                    }

                    String name = packageInfo.applicationInfo.loadLabel(pm).toString();
                    Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
                    if (TextUtils.isEmpty(packageId)
                            || TextUtils.isEmpty(name)
                            || icon == null) {
                        continue;
                    }

                    upiClients.add(new UpiClient(packageId, name, icon));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFinish(int taskId) {
        if (taskId == 1) {
            // When no apps were found, no header is added, but an empty adapter is still set.
            if (upiClients.size() == 0) {
                PayLog.error(logTag, "upi list null");
            } else {
                upiClients.add(0, new HeaderListData(context.getString(R.string.pay_native_upi).toUpperCase()));
            }

            if (view != null) {
                UpiClientActivity activity = (UpiClientActivity) view;
                BaseListAdapter adapter = new UpiClientAdapter(upiClients);
                adapter.clickListener = activity;
                activity.recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With context cleared, a later task 1 returns before it touches the package manager.
        context = null;
    }

}
