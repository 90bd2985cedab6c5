/*
 * Robolectric tests of the UPI app picker. They install packages through CoreFlow.install before
 * opening the screen from home. Then they check which apps are listed, and that a tap sends the
 * gateway the "upi" flow with the chosen package. With no UPI app installed, they check the
 * empty-state tip instead.
 */
package com.lanreza.paysdk.pay.mvp.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pay.sdk.core.CoreFlow.await;
import static pay.sdk.core.CoreFlow.rows;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cashfree.pg.CFCheckoutActivity;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PaymentOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import pay.sdk.core.CoreFlow;

@RunWith(RobolectricTestRunner.class)
public class UpiClientActivityTest {
    /**
     * openList opens the session itself, so each test must install its apps before calling it.
     */
    private final CoreFlow run = new CoreFlow();

    @After
    public void tearDown() {
        run.close();
    }

    private UpiClientActivity openList() {
        run.open("no_vdm", "");
        UpiClientActivity screen = run.openFromHome("UPI", UpiClientActivity.class, 10004);
        await(() -> screen.recyclerView.getAdapter() != null);
        return screen;
    }

    @Test
    public void listsInstalledUpiAppsAndPaysWithTheTappedOne() {
        CoreFlow.install("in.example.upi", "Example UPI", true);
        // Installed with false, this package is expected to stay out of the list.
        CoreFlow.install("in.example.shop", "Example Shop", false);
        UpiClientActivity screen = openList();
        List<String> rows = rows(screen.recyclerView);
        // Row 0 is the "UPI" header, so the tap at index 1 hits the first app.
        assertEquals(Arrays.asList("UPI", "Example UPI"), rows);
        assertEquals("100.00", screen.amountView.getText().toString());

        CoreFlow.tap(screen.recyclerView, 1);
        Intent gateway = run.awaitGateway();
        assertEquals("upi", gateway.getStringExtra(CFCheckoutActivity.EXTRA_FLOW));
        assertEquals("in.example.upi", gateway.getStringExtra(CFCheckoutActivity.EXTRA_UPI_CLIENT));
        // The order's payment option is recorded as UPI.
        assertEquals(PaymentOption.UPI, PayServiceNative.getInstance().getPaymentOption(run.orderId()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsItsTipWithoutUpiApps() {
        UpiClientActivity screen = openList();
        // With no apps there are no rows at all, not even the header.
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_layout_empty).getVisibility());
        assertEquals("No UPI apps installed", ((TextView) screen.findViewById(R.id.pay_iv_empty)).getText().toString());
    }
}
