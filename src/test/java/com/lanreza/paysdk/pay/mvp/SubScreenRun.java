package com.lanreza.paysdk.pay.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.mvp.main.PayNativeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.pay.class_.ThreadUtil;
import app.pay.class_.Throttle;
import pay.sdk.core.SdkConfig;
import pay.util.PaymentCache;
import stub.backend.StubBackend;

/**
 * One order in the SDK checkout (PayNativeActivity) against the stand-in backend, from which the
 * card, net-banking, wallet and UPI screens are opened by tapping their home rows.
 */
public class SubScreenRun {
    public final StubBackend backend = StubBackend.start();
    public final PayOrder order = new PayOrder();
    public PayNativeActivity checkout;

    public SubScreenRun() {
        SdkConfig.serverUrl = backend.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        if (PaySdk.getSupportPayAdapter().isEmpty()) {
            PaySdk.init(app);
        } else {
            // the pay types stay registered across tests; the app is this test's
            PaySdk.app = app;
        }
        order.setMid("M100");
        order.setmOrderId("S" + System.nanoTime());
        order.setUid("u1001");
        order.setPayAmount("100.00");
        order.setPhoneNumber("9876543210");
        order.setRealPhone(true);
        order.setCountry("in");
        order.setClientType("android");
        order.setPayType("cashfree");
    }

    public String orderId() {
        return order.getmOrderId();
    }

    public SubScreenRun open(String userSource, String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayNativeActivity.class)
                .putExtra("payOrder", order).putExtra("userSource", userSource).putExtra("token", token)
                .putExtra("requestCode", 3000);
        checkout = Robolectric.buildActivity(PayNativeActivity.class, intent).setup().get();
        return this;
    }

    /** Taps the checkout's home row with this text and opens the screen it starts for result. */
    public <T extends Activity> T openFromHome(String row, Class<T> screen, int requestCode) {
        RecyclerView home = checkout.findViewById(R.id.recyclerView);
        await(() -> rows(home).contains(row));
        tap(home, rows(home).indexOf(row));
        return openFrom(checkout, screen, requestCode);
    }

    /** Opens the screen that the parent screen started for result with this request code. */
    public static <T extends Activity> T openFrom(Activity parent, Class<T> screen, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the screen's result back to the screen that started it. */
    public static void returnResult(Activity screen, Activity parent) {
        shadowOf(parent).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the list's rows, headers included. */
    public static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            texts.add(String.valueOf(((TextView) row(list, i).findViewById(R.id.pay_tv_value)).getText()));
        }
        return texts;
    }

    public static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    public static void tap(RecyclerView list, int position) {
        Throttle.lastActionTime = 0;
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the backend and tasks answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The gateway checkout the channel opened from the SDK checkout for result (REQ_PAY, 9919). */
    public Intent awaitGateway() {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(() -> (started[0] = shadowOf(checkout).getNextStartedActivityForResult()) != null);
        assertEquals(9919, started[0].requestCode);
        return started[0].intent;
    }

    /** Waits for the background list tasks (ThreadUtil's single worker) and their main-thread ends. */
    public static void drainTasks() {
        try {
            ThreadUtil.executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public List<StubBackend.Request> requests(String pathEnd) {
        List<StubBackend.Request> found = new ArrayList<>();
        for (StubBackend.Request r : backend.requests()) {
            if (r.path.endsWith(pathEnd)) {
                found.add(r);
            }
        }
        return found;
    }

    /** How often config/get was asked for this group. */
    public int configRequests(String group) {
        int n = 0;
        for (StubBackend.Request r : requests("config/get")) {
            if (group.equals(r.fields.get("group"))) {
                n++;
            }
        }
        return n;
    }

    public void close() {
        PayServiceNative instance = PayServiceNative.getInstance();
        synchronized (instance) {
            instance.pendingPayments.remove(orderId());
        }
        PaymentCache.cards.clear();
        PaymentCache.wallets.clear();
        PaymentCache.netBankingsByKey.clear();
        PaymentCache.netBankingsBackup.clear();
        SdkConfig.serverUrl = null;
        try {
            backend.stop();
        } catch (IllegalStateException alreadyStopped) {
            // the test stopped it
        }
    }
}
