package app.paytm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.lanreza.paysdk.PayServiceListener;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.mvp.main.PayNativeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import do_.do_.do_.this_.payment.PayTaskListener;
import pay.sdk.core.SdkConfig;
import stub.backend.StubBackend;

/**
 * One order in the SDK checkout (PayNativeActivity, opened as the game opens it with request code
 * 3000) against the stand-in backend and the gateway stand-ins.
 */
public class CheckoutRun {
    public static final String UPI_APP = "in.example.upi";
    public static final int GAME_REQ = 3000;

    public final StubBackend backend = StubBackend.start();
    public final PayOrder order = new PayOrder();
    public final List<String> taskEvents = new ArrayList<>();
    public PayNativeActivity checkout;

    public CheckoutRun(String payType) {
        SdkConfig.serverUrl = backend.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        if (PaySdk.getSupportPayAdapter().isEmpty()) {
            PaySdk.init(app);
        }
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = UPI_APP;
        upiApp.activityInfo.name = UPI_APP + ".PayActivity";
        upiApp.nonLocalizedLabel = "Example UPI";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upiApp);
        order.setMid("M100");
        order.setmOrderId("G" + System.nanoTime());
        order.setUid("u1001");
        order.setPayAmount("100.00");
        order.setPhoneNumber("9876543210");
        order.setCountry("in");
        order.setClientType("android");
        order.setPayType(payType);
    }

    public String orderId() {
        return order.getmOrderId();
    }

    public CheckoutRun open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayNativeActivity.class)
                .putExtra("payOrder", order).putExtra("userSource", "no_vdm").putExtra("token", "")
                .putExtra("requestCode", GAME_REQ);
        checkout = Robolectric.buildActivity(PayNativeActivity.class, intent).setup().get();
        return this;
    }

    /** A task listener that records what the task reports. */
    public PayTaskListener listener() {
        return new PayTaskListener() {
            @Override public void onStart() { taskEvents.add("start"); }
            @Override public void onError(String msg) { taskEvents.add("error"); }
            @Override public void onRequestDone() { taskEvents.add("done"); }
            @Override public void onPayOrderFinish() { taskEvents.add("order"); }
        };
    }

    /** Runs the main looper until the condition holds; the backend answers on its own threads. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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

    /** The gateway checkout the channel opened for result with REQ_PAY (9919). */
    public Intent awaitGateway() {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(() -> (started[0] = shadowOf(checkout).getNextStartedActivityForResult()) != null);
        assertEquals(9919, started[0].requestCode);
        return started[0].intent;
    }

    /** The gateway checkout answers; its answer goes back to the SDK checkout. */
    public void answer(Class<? extends Activity> gateway, Intent gatewayIntent) {
        Activity screen = Robolectric.buildActivity(gateway, gatewayIntent).create().get();
        deliver(gatewayIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    public void deliver(Intent gatewayIntent, int resultCode, Intent data) {
        shadowOf(checkout).receiveResult(gatewayIntent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result code the checkout set for the game once the outcome reached it. */
    public int awaitOutcome() {
        await(() -> shadowOf(checkout).getResultCode() != 0);
        return shadowOf(checkout).getResultCode();
    }

    public int errCode() {
        return shadowOf(checkout).getResultIntent().getIntExtra("errCode", 0);
    }

    public String errMsg() {
        return shadowOf(checkout).getResultIntent().getStringExtra("errMsg");
    }

    /** What the game hears: the checkout's result handed to PayServiceNative as the game does. */
    public String game() {
        final String[] heard = new String[1];
        PayServiceNative.onActivityResult(orderId(), GAME_REQ, shadowOf(checkout).getResultCode(),
                shadowOf(checkout).getResultIntent(), new PayServiceListener() {
                    @Override public void onPaySuccess(String id) { heard[0] = "success"; }
                    @Override public void onPayError(String id, PayError e) { heard[0] = "error " + e.getCode(); }
                    @Override public void onBackPressedCancel(String id) { heard[0] = "cancel"; }
                    @Override public void onTranPending(String id, String msg) { heard[0] = "pending"; }
                });
        return heard[0];
    }

    /** The only order the backend made. */
    public StubBackend.Order awaitOrder() {
        await(() -> !backend.orders().isEmpty());
        return backend.orders().get(0);
    }

    public StubBackend.Request request(String pathEnd) {
        for (StubBackend.Request r : backend.requests()) {
            if (r.path.endsWith(pathEnd)) {
                return r;
            }
        }
        return null;
    }

    /** log_content of the first reported event with this action code. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> awaitEvent(String action) {
        final Map<String, Object>[] found = new Map[1];
        await(() -> {
            for (Map<String, Object> e : backend.events()) {
                if (action.equals(e.get("action_code"))) {
                    found[0] = (Map<String, Object>) e.get("log_content");
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    public void close() {
        PayServiceNative instance = PayServiceNative.getInstance();
        synchronized (instance) {
            instance.pendingPayments.remove(orderId());
        }
        SdkConfig.serverUrl = null;
        try {
            backend.stop();
        } catch (IllegalStateException alreadyStopped) {
            // a test stopped it
        }
    }
}
