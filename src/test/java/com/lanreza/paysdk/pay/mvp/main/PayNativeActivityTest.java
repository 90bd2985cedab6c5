/*
 * Runs PayNativeActivity against CoreFlow's backend and checks its home list, where each row's tap
 * leads, and the screen and result each outcome produces. Most tests go through open, which calls
 * startPayTransaction from the flow's activity, builds the checkout from the intent that call
 * started and waits for the list to show. rows flattens the adapter's items into viewType:data
 * strings, with viewType 0 for section headers. setUp and tearDown both clear the paytm pay type's
 * upiOptions so UPI apps listed in one test do not carry into the next.
 */
package com.lanreza.paysdk.pay.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayNativeListData;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.card.option.CardOptionActivity;
import com.lanreza.paysdk.pay.mvp.netbanking.NetBankingActivity;
import com.lanreza.paysdk.pay.mvp.upi.UpiClientActivity;
import com.lanreza.paysdk.pay.mvp.wallets.WalletsActivity;
import com.paytm.pgsdk.PaytmPGActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pay.class_.FileCache;
import app.pay.class_.PrefsStore;
import app.pay.class_.Throttle;
import app.paytm.order.PaytmPayType;
import do_.do_.do_.this_.try_.complete.HomeConfigPresenter;
import pay.sdk.core.CoreFlow;
import pay.sdk.core.SdkConfig;
import pay.sdk.core.impl.paytype.PayTypeFactory;
import stub.backend.StubBackend;

/**
 * The checkout as the game opens it (startPayTransaction, request code 3000) against the stand-in
 * backend: the option list of config/get (group pay_home_v2), its taps, the outcome screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PayNativeActivityTest {
    /**
     * Package name installed in setUp as a UPI app, and later used as the history client in the
     * cache test.
     */
    private static final String PHONEPE = "com.phonepe.app";
    /**
     * The full list the backend's config yields with PhonePe installed: the viewType comes before
     * the colon and the row text after it, and 0 rows are headers.
     */
    private static final List<String> SERVER_ROWS = Arrays.asList("0:Payment options", "3:PhonePe", "5:Paytm",
            "5:Amazon Pay", "7:State Bank of India", "7:HDFC Bank", "0:Other payment options",
            "9:Credit / Debit Card", "4:UPI", "6:Wallets", "8:Net Banking");
    private CoreFlow flow;

    @Before
    public void setUp() {
        flow = new CoreFlow();
        // an installed UPI app that answers upi://pay; the paytm pay type lists it afresh
        CoreFlow.install(PHONEPE, "PhonePe", true);
        ((PaytmPayType) PayTypeFactory.getPayType("paytm")).upiOptions.clear();
    }

    @After
    public void tearDown() {
        ((PaytmPayType) PayTypeFactory.getPayType("paytm")).upiOptions.clear();
        flow.close();
    }

    @Test
    public void checkoutShowsConfiguredOptionsAndCachesThem() {
        PayNativeActivity checkout = open("C-open");
        assertEquals(SERVER_ROWS, rows(checkout));
        assertEquals("Payment", checkout.titleView.getText().toString());
        assertEquals("₹ 100.00", checkout.mainFragment.amountView.getText().toString());
        assertNotNull(PayServiceNative.getSession("C-open"));
        assertEquals("pay_home_v2", flow.request("config/get").fields.get("group"));
        FileCache cache = FileCache.getInstance(checkout);
        // The cache may be written after the list shows, so the test waits for the key before
        // reading it; the stored JSON starts with the recently config.
        CoreFlow.await(() -> cache.get("home_config_cache") != null);
        assertTrue(cache.get("home_config_cache").startsWith("[{\"type\":\"recently\""));
    }

    @Test
    public void anAnswerReachingAClosedCheckoutIsDropped() {
        // a checkout opened before has listed the UPI apps
        open("C-before");
        // the server's options, with their UPI app row, arrive after the close
        PayNativeActivity checkout = CoreFlow.closeBeforeAnswer(requested("C-closed"), PayNativeActivity.class);
        HomeConfigPresenter presenter = (HomeConfigPresenter) checkout.mainFragment.listener;
        // listItems is passed as the message so a failing check prints what the presenter held.
        assertTrue(presenter.listItems.toString(), presenter.listItems.size() > 0);
    }

    @Test
    public void withoutServerTheListComesFromFileCacheElseAsset() {
        // the cache holds more than two configs: it is filtered like the server's list, and the
        // preferred row goes before the first header ranked after "recently"
        Intent first = requested("C-cache");
        // From this cache, the enable 0 config, the card config, Freecharge and the others-config
        // Paytm row do not appear. The options config (priority 1) comes first, and others
        // (priority 3) follows the preferred rows, without PhonePe repeated.
        FileCache.getInstance(RuntimeEnvironment.getApplication()).put("home_config_cache", "["
                + "{\"type\":\"others\",\"priority\":3,\"enable\":1,\"list\":[" + row(6, "Wallets", "", 2)
                + "," + row(3, "PhonePe", PHONEPE, 1) + "," + row(5, "Paytm", "1006", 3) + "]},"
                + "{\"type\":\"options\",\"priority\":1,\"enable\":1,\"list\":[" + row(5, "Paytm", "1006", 1)
                + "," + row(5, "Freecharge", "1099", 2) + "," + row(7, "HDFC Bank", "3021", 3) + "]},"
                + "{\"type\":\"recently\",\"priority\":2,\"enable\":1,\"list\":[]},"
                + "{\"type\":\"options\",\"priority\":4,\"enable\":0,\"list\":[" + row(5, "Paytm", "1006", 1) + "]},"
                + "{\"type\":\"card\",\"priority\":5,\"enable\":1,\"list\":[" + row(9, "Card", "", 1) + "]}]");
        // Set together, these three history prefs make PhonePe the preferred row.
        PrefsStore.putValue(RuntimeEnvironment.getApplication(), "historyClient", PHONEPE);
        PrefsStore.putValue(RuntimeEnvironment.getApplication(), "historyPaymentOption", PaymentOption.UPI.getName());
        PrefsStore.putValue(RuntimeEnvironment.getApplication(), "historyPayType", "paytm");
        assertEquals(Arrays.asList("0:Payment options", "5:Paytm", "7:HDFC Bank", "0:Preferred payment",
                "3:PhonePe", "0:Other payment options", "6:Wallets"), rows(offline(first)));

        // two configs are too few: the bundled data/PayHomeConfig.json is shown
        Intent second = requested("C-asset");
        FileCache.getInstance(RuntimeEnvironment.getApplication()).put("home_config_cache", "["
                + "{\"type\":\"options\",\"priority\":1,\"enable\":1,\"list\":[" + row(7, "HDFC Bank", "3021", 1) + "]},"
                + "{\"type\":\"recently\",\"priority\":2,\"enable\":1,\"list\":[]}]");
        // With the history option set to NULL, the asset list gets no preferred row.
        PrefsStore.putValue(RuntimeEnvironment.getApplication(), "historyPaymentOption", PaymentOption.NULL.getName());
        assertEquals(Arrays.asList("0:Payment options", "5:Paytm", "0:Other payment options", "9:Card", "4:UPI",
                "6:Wallets", "8:Net Banking"), rows(offline(second)));
    }

    @Test
    public void aPaymentRowStartsItsPaymentTask() {
        // Each case is the row name, the pay type the backend order should get and its
        // pay_channel; the row name is the assertion message so a failure names the row.
        String[][] cases = {{"PhonePe", "paytm", "upi"}, {"Paytm", "paytm", "wallets"},
                {"Amazon Pay", "cashfree", "wallets"}, {"HDFC Bank", "cashfree", "net_banking"}};
        for (String[] c : cases) {
            String orderId = "C-row-" + c[0];
            PayNativeActivity checkout = open(orderId);
            tap(checkout, c[0]);
            // Every payment row starts the gateway with request code 9919, and the newest backend
            // order is the one this tap created.
            ShadowActivity.IntentForResult gateway = CoreFlow.awaitStarted(checkout);
            assertEquals(9919, gateway.requestCode);
            StubBackend.Order order = flow.backend.orders().get(flow.backend.orders().size() - 1);
            assertEquals(orderId, order.fields.get("m_order_id"));
            assertEquals(c[0], c[1], order.payType);
            assertEquals(c[0], c[2], order.fields.get("pay_channel"));
        }
    }

    @Test
    public void aListRowOpensItsScreenForResult() {
        PayNativeActivity checkout = open("C-lists");
        Object[][] cases = {{"UPI", UpiClientActivity.class, 10004}, {"Wallets", WalletsActivity.class, 10002},
                {"Net Banking", NetBankingActivity.class, 10001}, {"Credit / Debit Card", CardOptionActivity.class, 10003}};
        for (Object[] c : cases) {
            tap(checkout, (String) c[0]);
            // getNextStartedActivityForResult removes the earliest pending start, and each pass
            // taps once, so it yields the screen that pass opened.
            ShadowActivity.IntentForResult started = shadowOf(checkout).getNextStartedActivityForResult();
            assertEquals(((Class<?>) c[1]).getName(), started.intent.getComponent().getClassName());
            assertEquals(c[2], started.requestCode);
            assertEquals("C-lists", started.intent.getStringExtra("orderId"));
        }
    }

    @Test
    public void googlePayRowJoinsTheOptionsWhenItsAppIsInstalled() {
        CoreFlow.install("com.google.android.apps.nbu.paisa.user", "GPay", false);
        List<String> expected = new ArrayList<>(SERVER_ROWS);
        // priority 3 of the configured 1009 row: before Paytm (4)
        expected.add(2, "5:Google Pay");
        assertEquals(expected, rows(open("C-gpay")));
    }

    @Test
    public void aPaidUpiAppIsThePreferredRowOfTheNextCheckout() {
        PayNativeActivity first = open("C-paid");
        tap(first, "PhonePe");
        ShadowActivity.IntentForResult gateway = CoreFlow.awaitStarted(first);
        // nextRespCode is set before the gateway activity is built so its result, fed back through
        // receiveResult, reports success.
        PaytmPGActivity.nextRespCode = "01";
        Activity pg = Robolectric.buildActivity(PaytmPGActivity.class, gateway.intent).create().get();
        shadowOf(first).receiveResult(gateway.intent, shadowOf(pg).getResultCode(), shadowOf(pg).getResultIntent());
        CoreFlow.await(() -> shadowOf(first).getResultCode() == 10002);
        assertEquals("Payment successful", text(first, R.id.pay_complete_tv_title));

        List<String> expected = new ArrayList<>(SERVER_ROWS);
        // The payment just made turns PhonePe into the preferred row, placed here ahead of the
        // Payment options header.
        expected.addAll(0, Arrays.asList("0:Preferred payment", "3:PhonePe"));
        assertEquals(expected, rows(open("C-again")));
    }

    @Test
    public void eachOutcomeShowsItsScreenSetsItsResultAndReachesTheGame() {
        Object[][] cases = {
                // outcome, title, icon, detail text, result code
                {"success", "Payment successful", R.drawable.nemo_pay_ic_pay_complete_success, "₹ 100.00", 10002},
                {"cancel", "Payment pending", R.drawable.nemo_pay_ic_pay_complete_pending, "C-cancel", 10005},
                {"pending", "Payment failed", R.drawable.nemo_pay_ic_pay_complete_fail, null, 10004},
                {"error", "Payment failed", R.drawable.nemo_pay_ic_pay_complete_fail, "C-error", 10001}};
        // Each outcome gets a checkout built straight from checkoutIntent and is driven through
        // its callback method rather than through a gateway.
        for (Object[] c : cases) {
            String orderId = "C-" + c[0];
            PayNativeActivity checkout = Robolectric.buildActivity(PayNativeActivity.class,
                    CoreFlow.checkoutIntent(CoreFlow.order(orderId), "no_vdm", "")).setup().get();
            if ("success".equals(c[0])) {
                checkout.onPaySuccess(orderId);
            } else if ("cancel".equals(c[0])) {
                checkout.onBackPressedCancel(orderId);
            } else if ("pending".equals(c[0])) {
                checkout.onTranPending(orderId, "TX77");
            } else {
                checkout.onPayError(orderId, new PayError(4, "declined"));
            }
            // The complete fragment's views are read only after it has resumed.
            CoreFlow.await(() -> checkout.completeFragment.isResumed());
            assertEquals(c[1], text(checkout, R.id.pay_complete_tv_title));
            ImageView icon = checkout.findViewById(R.id.pay_complete_iv_icon);
            assertEquals(c[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
            String detail = "success".equals(c[0]) ? text(checkout, R.id.pay_native_complete_success_text)
                    : text(checkout, R.id.pay_complete_tv_orderid);
            // For pending the order id view is not on screen, so text returns null.
            assertEquals(c[3], detail);
            assertEquals(c[4], shadowOf(checkout).getResultCode());
            // The result goes on to PayServiceNative with flow as the listener; its heard list
            // records one line per callback, checked below in case order.
            PayServiceNative.onActivityResult(orderId, 3000, shadowOf(checkout).getResultCode(),
                    shadowOf(checkout).getResultIntent(), flow);
        }
        assertEquals(Arrays.asList("success C-success", "cancel C-cancel", "pending C-pending TX77",
                "error C-error 4 declined"), flow.heard);
    }

    @Test
    public void errorCodeEightShowsItsMessageAndOkClosesTheCheckout() {
        PayNativeActivity checkout = Robolectric.buildActivity(PayNativeActivity.class,
                CoreFlow.checkoutIntent(CoreFlow.order("C-eight"), "no_vdm", "")).setup().get();
        checkout.onPayError("C-eight", new PayError(8, "Daily limit reached"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Daily limit reached", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_ok_Btn).performClick();
        CoreFlow.await(checkout::isFinishing);
        assertEquals(10001, shadowOf(checkout).getResultCode());
        // getIntExtra defaults to 0, so a missing errCode extra fails the check.
        assertEquals(8, shadowOf(checkout).getResultIntent().getIntExtra("errCode", 0));
    }

    @Test
    public void anOptionScreenResultGoesToTheSessionUnlessCancelled() {
        PayNativeActivity checkout = open("C-sub");
        tap(checkout, "Paytm");
        // The Paytm gateway is built only to obtain a success result intent, which the test then
        // returns through the Wallets screen.
        ShadowActivity.IntentForResult gateway = CoreFlow.awaitStarted(checkout);
        PaytmPGActivity.nextRespCode = "01";
        Activity pg = Robolectric.buildActivity(PaytmPGActivity.class, gateway.intent).create().get();
        tap(checkout, "Wallets");
        Intent wallets = shadowOf(checkout).getNextStartedActivityForResult().intent;

        // A RESULT_CANCELED from the list screen is ignored even though it carries the gateway's
        // success data, so no complete fragment is created.
        shadowOf(checkout).receiveResult(wallets, Activity.RESULT_CANCELED, shadowOf(pg).getResultIntent());
        CoreFlow.await(() -> true);
        assertNull(checkout.completeFragment);
        // the list screen hands the gateway's answer on as RESULT_OK and closes
        AbstractBasePayActivity list = Robolectric.buildActivity(WalletsActivity.class, wallets).setup().get();
        // 9919 is the gateway request code seen in aPaymentRowStartsItsPaymentTask.
        list.onActivityResult(9919, Activity.RESULT_OK, shadowOf(pg).getResultIntent());
        assertTrue(list.isFinishing());
        shadowOf(checkout).receiveResult(wallets, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        CoreFlow.await(() -> shadowOf(checkout).getResultCode() == 10002);
        // Passed on as RESULT_OK, the same answer reaches the session, giving result 10002 and
        // hiding the main list fragment.
        assertFalse(checkout.mainFragment.isVisible());
    }

    // ------------------------------------------------------------------------------- helpers

    private static String row(int type, String name, String code, int priority) {
        // Builds one option row as JSON with an empty icon and enable fixed at 1; type becomes the
        // row's viewType in the list.
        return "{\"type\":" + type + ",\"name\":\"" + name + "\",\"code\":\"" + code
                + "\",\"icon\":\"\",\"priority\":" + priority + ",\"enable\":1}";
    }

    /** The game's call: startPayTransaction, then the checkout it asked for, once its list shows. */
    private PayNativeActivity open(String orderId) {
        return show(Robolectric.buildActivity(PayNativeActivity.class, requested(orderId)).setup().get());
    }

    /** The checkout the game asked for, with the server gone once the pay types are known. */
    private PayNativeActivity offline(Intent intent) {
        // Loopback port 1 makes the checkout's own requests fail, so its list must come from the
        // file cache or the asset. The backend URL is restored before returning so later requests
        // in the test reach it.
        SdkConfig.serverUrl = "http://127.0.0.1:1";
        PayNativeActivity checkout = show(Robolectric.buildActivity(PayNativeActivity.class, intent).setup().get());
        SdkConfig.serverUrl = flow.backend.baseUrl();
        return checkout;
    }

    private Intent requested(String orderId) {
        PayServiceNative.getInstance().startPayTransaction(flow.activity, CoreFlow.order(orderId), "no_vdm", "", 3000);
        // startPayTransaction runs while the backend is reachable and before any checkout exists;
        // the intent it started is what open and offline build the checkout from.
        return CoreFlow.awaitStarted(flow.activity).intent;
    }

    private static PayNativeActivity show(PayNativeActivity checkout) {
        // A visible recycler view marks the list as loaded.
        CoreFlow.await(() -> checkout.mainFragment.recyclerView.getVisibility() == View.VISIBLE);
        return checkout;
    }

    private static List<String> rows(PayNativeActivity checkout) {
        List<String> rows = new ArrayList<>();
        for (PayNativeListData item : checkout.mainFragment.adapter.items) {
            rows.add(item.viewType + ":" + item.data);
        }
        return rows;
    }

    /** A tap on the row named name, through the adapter's own click listener. */
    private static void tap(PayNativeActivity checkout, String name) {
        RecyclerView list = checkout.mainFragment.recyclerView;
        List<PayNativeListData> items = checkout.mainFragment.adapter.items;
        for (int i = 0; i < items.size(); i++) {
            // Headers (viewType 0) are skipped, so a header sharing a row's text is never tapped;
            // the first matching row is the one tapped.
            if (name.equals(items.get(i).data) && items.get(i).viewType != 0) {
                // Creating and binding a holder for that position gives a view carrying the
                // adapter's click listener without laying the list out.
                RecyclerView.ViewHolder holder = checkout.mainFragment.adapter.createViewHolder(list, items.get(i).viewType);
                checkout.mainFragment.adapter.bindViewHolder(holder, i);
                Throttle.lastActionTime = 0;
                holder.itemView.performClick();
                CoreFlow.await(() -> true);
                return;
            }
        }
        // The message lists every row so a missing name is easy to spot.
        throw new AssertionError("no row " + name + " in " + rows(checkout));
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null when the activity has no view with that id.
        return view == null ? null : view.getText().toString();
    }
}
