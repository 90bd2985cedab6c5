/*
 * Drives PayServiceJs the way page script would: it sets an order from JSON, picks a channel,
 * starts the transaction, then feeds the gateway activity's result back. It then checks which
 * callback the bridge evaluates in the WebView. A fresh CoreFlow per test supplies the host
 * activity and a stub backend. The gateway is built from the intent the bridge actually started,
 * so the result code and data come from that activity rather than from the test.
 */
package com.lanreza.paysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lanreza.paysdk.pay.model.PayOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pay.sdk.core.CoreFlow;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class PayServiceJsTest {
    private CoreFlow flow;

    @Before
    public void setUp() {
        flow = new CoreFlow();
    }

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void pageSetsOrderStartsItAndHearsTheOutcome() {
        WebView page = new WebView(flow.activity);
        PayServiceJs bridge = new PayServiceJs(flow.activity, page);
        // a page script cannot hand over a Java object: the object overload gets null
        bridge.setPayOrderInfo((PayOrder) null);
        bridge.setPayOrderInfo("{\"mid\":\"M100\",\"m_order_id\":\"J-1\",\"uid\":\"10001\",\"pay_amount\":\"100.00\","
                + "\"phone_number\":\"9000000001\",\"pay_type\":\"cashfree\"}", "no_vdm", "");
        // The channel set after the JSON wins: the recorded order request carries pay_type paytm
        // although the JSON said cashfree.
        bridge.setPayChannel("paytm");
        bridge.startPayTransaction();

        ShadowActivity.IntentForResult started = CoreFlow.awaitStarted(flow.activity);
        StubBackend.Request order = flow.request("pay/order");
        assertEquals("J-1", order.fields.get("m_order_id"));
        assertEquals("paytm", order.fields.get("pay_type"));

        // No result is set by the test here, so whatever the gateway activity leaves after create
        // is forwarded; the expected outcome is onPayCancel for J-1.
        Activity gateway = Robolectric.buildActivity(activityClass(started), started.intent).create().get();
        bridge.onActivityResult(started.requestCode, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        // The callback script is evaluated asynchronously, so the test waits until the page has
        // evaluated anything before comparing it.
        CoreFlow.await(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        assertEquals("javascript:if(typeof(onPayCancel) != 'undefined'){onPayCancel('J-1');}",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(ShadowActivity.IntentForResult started) {
        try {
            return (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
