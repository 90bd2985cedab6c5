/*
 * Covers PaySdk.init registering pay types and PayServiceNative's checkout path.
 * startPayTransaction validates the order, fetches pay types from the backend and launches
 * PayNativeActivity with them. onActivityResult routes checkout results by result code to the
 * listener, here the CoreFlow, which records each callback in heard. sdk is the shared singleton,
 * so tearDown turns debug mode off again.
 */
package com.lanreza.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.mvp.main.PayNativeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.paytm.order.PaytmPayType;
import pay.cashfree.order.CashFreePayType;
import pay.sdk.core.CoreFlow;
import pay.sdk.core.PayService;
import pay.sdk.core.SdkConfig;
import pay.sdk.core.impl.paytype.PayTypeFactory;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class PayServiceNativeTest {
    private CoreFlow flow;
    /**
     * A singleton shared by every test, so settings such as debug mode persist unless tearDown
     * resets them.
     */
    private final PayServiceNative sdk = PayServiceNative.getInstance();

    @Before
    public void setUp() {
        flow = new CoreFlow();
    }

    @After
    public void tearDown() {
        sdk.setDebugMode(false);
        flow.close();
    }

    @Test
    public void initRegistersBothPayTypesAndCashfreeRequestCode() {
        // Clearing the factories and seeding REQ_PAY with another value means the assertions can
        // only pass if init itself registered both types and set 9919.
        PaySdk.payAdapterFactories.clear();
        PayConstant.REQ_PAY = 10005;
        PaySdk.init(RuntimeEnvironment.getApplication());
        assertTrue(PayTypeFactory.getPayType("paytm") instanceof PaytmPayType);
        assertTrue(PayTypeFactory.getPayType("cashfree") instanceof CashFreePayType);
        assertEquals(9919, PayConstant.REQ_PAY);
    }

    @Test
    public void startPayTransactionOpensCheckoutWithServerPayTypes() {
        // 3000 is passed as the request code and must reappear on the started intent.
        sdk.startPayTransaction(flow.activity, CoreFlow.order("N-start"), "no_vdm", "", 3000);
        ShadowActivity.IntentForResult started = CoreFlow.awaitStarted(flow.activity);

        assertEquals(PayNativeActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3000, started.requestCode);
        assertEquals("no_vdm", started.intent.getStringExtra("userSource"));
        PayOrder sent = started.intent.getParcelableExtra("payOrder");
        // The order sent to the checkout carries the pay types from the backend answer: card with
        // no second argument resolves to cashfree, wallets with "1006" to paytm.
        assertEquals("cashfree", sent.getPayType(PaymentOption.CARD, null));
        assertEquals("paytm", sent.getPayType(PaymentOption.WALLETS, "1006"));
        StubBackend.Request request = flow.request("pay/get_pay_type_v2");
        assertEquals("M100", request.fields.get("mid"));
        assertEquals("in", request.fields.get("location"));
        // The loading dialog shown during the fetch must already be dismissed once the checkout
        // has opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachFailedOrderCheckOnlyToastsInDebugMode() {
        // With debug mode on, each refused order shows its reason as a toast.
        sdk.setDebugMode(true);
        PayOrder noMid = CoreFlow.order("N-nomid");
        noMid.setMid("");
        PayOrder otherCountry = CoreFlow.order("N-country");
        otherCountry.setCountry("id");
        // Row i goes with orders[i]: an order with an empty mid, a "guest" user source, and
        // country "id", each paired with the toast it must produce.
        String[][] cases = {
                {"no_vdm", "The mid can not be empty."},
                {"guest", "The user source value is invalid"},
                {"no_vdm", "The country value is invalid"}};
        PayOrder[] orders = {noMid, CoreFlow.order("N-source"), otherCountry};
        for (int i = 0; i < orders.length; i++) {
            sdk.startPayTransaction(flow.activity, orders[i], cases[i][0], "", 3000);
            CoreFlow.await(() -> true);
            assertEquals(cases[i][1], ShadowToast.getTextOfLatestToast());
        }
        // None of the three refused orders may start the checkout or send any backend request.
        assertNull(shadowOf(flow.activity).getNextStartedActivityForResult());
        assertEquals(Collections.emptyList(), flow.backend.requests());
    }

    @Test
    public void unreachableServerDismissesLoadingAndOpensNothing() {
        sdk.setDebugMode(true);
        // Points the server URL at a loopback port expected to refuse connections, so the pay-type
        // fetch fails.
        SdkConfig.serverUrl = "http://127.0.0.1:1";
        sdk.startPayTransaction(flow.activity, CoreFlow.order("N-down"), "no_vdm", "", 3000);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        CoreFlow.await(() -> !loading.isShowing());
        // In debug mode the failure is toasted with text starting "PayOptionLogic", and the
        // checkout never opens.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("PayOptionLogic"));
        assertNull(shadowOf(flow.activity).getNextStartedActivityForResult());
    }

    @Test
    public void checkoutResultReachesGameByResultCode() {
        // Result codes map in this order: 10002 is success and ignores errMsg; 10001 is error,
        // with errCode and errMsg passed on; 10004 is pending, with errMsg passed on; 10005 is
        // cancel.
        result("R-ok", 3000, 10002, resultData("R-ok").putExtra("errMsg", "ignored"));
        result("R-err", 3000, 10001, resultData("R-err").putExtra("errCode", 4).putExtra("errMsg", "declined"));
        result("R-pend", 3000, 10004, resultData("R-pend").putExtra("errMsg", "TX77"));
        result("R-back", 3000, 10005, resultData("R-back"));
        assertEquals(Arrays.asList("success R-ok", "error R-err 4 declined", "pending R-pend TX77", "cancel R-back"),
                flow.heard);
        // Delivering a result removes that order's session, so getSession returns null afterwards.
        assertNull(PayServiceNative.getSession("R-ok"));
    }

    @Test
    public void resultForAnotherOrderOrRequestCodeIsDropped() {
        // Delivery needs three things: the data's orderId must match the registered order, the
        // request code must match the registered 3000, and a session must exist. Each of the three
        // lines breaks one of these, and nothing may be heard.
        result("R-mine", 3000, 10002, resultData("R-other"));
        result("R-code", 3001, 10002, resultData("R-code"));
        PayServiceNative.onActivityResult("R-unknown", 3000, 10002, resultData("R-unknown"), flow);
        assertEquals(Collections.emptyList(), flow.heard);
    }

    private void result(String orderId, int requestCode, int resultCode, Intent data) {
        // Registers a session for orderId with request code 3000 before delivering the result, as
        // a started checkout would; the PayService gets null as its second argument.
        sdk.registerPayment(orderId, new PayService(flow.activity, null), CoreFlow.order(orderId), 3000);
        PayServiceNative.onActivityResult(orderId, requestCode, resultCode, data, flow);
    }

    /**
     * The result data carries only the orderId extra; individual cases add errCode and errMsg on
     * top.
     */
    private static Intent resultData(String orderId) {
        return new Intent().putExtra("orderId", orderId);
    }
}
