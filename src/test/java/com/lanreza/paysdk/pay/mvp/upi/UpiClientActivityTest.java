package com.lanreza.paysdk.pay.mvp.upi;

import static com.lanreza.paysdk.pay.mvp.SubScreenRun.await;
import static com.lanreza.paysdk.pay.mvp.SubScreenRun.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cashfree.pg.CFCheckoutActivity;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.mvp.SubScreenRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpiClientActivityTest {
    private final SubScreenRun run = new SubScreenRun();

    @After
    public void tearDown() {
        run.close();
    }

    private static void install(String packageName, String label, boolean answersUpi) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(app);
        if (answersUpi) {
            ResolveInfo pay = new ResolveInfo();
            pay.activityInfo = new ActivityInfo();
            pay.activityInfo.packageName = packageName;
            pay.activityInfo.name = packageName + ".PayActivity";
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), pay);
        }
    }

    private UpiClientActivity openList() {
        run.open("no_vdm", "");
        UpiClientActivity screen = run.openFromHome("UPI", UpiClientActivity.class, 10004);
        await(() -> screen.recyclerView.getAdapter() != null);
        return screen;
    }

    @Test
    public void listsInstalledUpiAppsAndPaysWithTheTappedOne() {
        install("in.example.upi", "Example UPI", true);
        install("in.example.shop", "Example Shop", false);
        UpiClientActivity screen = openList();
        List<String> rows = rows(screen.recyclerView);
        assertEquals(Arrays.asList("UPI", "Example UPI"), rows);
        assertEquals("100.00", screen.amountView.getText().toString());

        SubScreenRun.tap(screen.recyclerView, 1);
        Intent gateway = run.awaitGateway();
        assertEquals("upi", gateway.getStringExtra(CFCheckoutActivity.EXTRA_FLOW));
        assertEquals("in.example.upi", gateway.getStringExtra(CFCheckoutActivity.EXTRA_UPI_CLIENT));
        assertEquals(PaymentOption.UPI, PayServiceNative.getInstance().getPaymentOption(run.orderId()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsItsTipWithoutUpiApps() {
        UpiClientActivity screen = openList();
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_layout_empty).getVisibility());
        assertEquals("No UPI apps installed", ((TextView) screen.findViewById(R.id.pay_iv_empty)).getText().toString());
    }
}
