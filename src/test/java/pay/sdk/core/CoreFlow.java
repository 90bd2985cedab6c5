package pay.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.PayServiceListener;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.mvp.main.PayNativeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.pay.class_.ThreadUtil;
import app.pay.class_.Throttle;
import do_.do_.do_.this_.payment.PayTaskListener;
import pay.http.callback.SuccessTask;
import pay.util.PaymentCache;
import stub.backend.StubBackend;

/**
 * The one set-up of the tests that talk to the stand-in backend: the backend on 127.0.0.1 with the
 * SDK pointed at it, the pay types registered, a host activity, a listener that writes down what the
 * game would hear, and one order for the SDK checkout (PayNativeActivity, opened as the game opens it
 * with request code 3000), from which the gateway stand-ins and the list screens are reached.
 */
public class CoreFlow implements PayServiceListener {
    public static final String UPI_APP = "in.example.upi";
    public static final int GAME_REQ = 3000;
    /** A card expiry year that stays in the future. */
    public static final String NEXT_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);

    public final StubBackend backend = serve();
    public final Activity activity;
    public final List<String> heard = new ArrayList<>();
    public final List<String> taskEvents = new ArrayList<>();
    public final PayOrder order = order("S" + System.nanoTime());
    public PayNativeActivity checkout;

    public CoreFlow() {
        Application app = RuntimeEnvironment.getApplication();
        if (PaySdk.getSupportPayAdapter().isEmpty()) {
            PaySdk.init(app);
        }
        // the registered pay types outlive a test; the SDK's app must be this test's
        PaySdk.app = app;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        order.setRealPhone(true);
        order.setPayType("cashfree");
    }

    /** The stand-in backend on a free port of 127.0.0.1, with the SDK's server setting pointed at it. */
    public static StubBackend serve() {
        StubBackend backend = StubBackend.start();
        SdkConfig.serverUrl = backend.baseUrl();
        return backend;
    }

    /** Stops the backend and puts the server setting back to the run's (surefire: 127.0.0.1:9). */
    public static void stop(StubBackend backend) {
        SdkConfig.serverUrl = System.getProperty("paysdk.server");
        try {
            backend.stop();
        } catch (IllegalStateException alreadyStopped) {
            // a test stopped it
        }
    }

    public static PayOrder order(String orderId) {
        PayOrder order = new PayOrder();
        order.setMid("M100");
        order.setmOrderId(orderId);
        order.setUid("u1001");
        order.setPayAmount("100.00");
        order.setPhoneNumber("9876543210");
        order.setCountry("in");
        order.setClientType("android");
        return order;
    }

    /** An installed app; one that answers upi://pay is a UPI app. */
    public static void install(String packageName, String label, boolean answersUpi) {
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

    public String orderId() {
        return order.getmOrderId();
    }

    /** The SDK checkout for this order, as the game opens it. */
    public CoreFlow open(String userSource, String token) {
        checkout = Robolectric.buildActivity(PayNativeActivity.class, checkoutIntent(order, userSource, token))
                .setup().get();
        return this;
    }

    public static Intent checkoutIntent(PayOrder order, String userSource, String token) {
        return new Intent(RuntimeEnvironment.getApplication(), PayNativeActivity.class)
                .putExtra("payOrder", order).putExtra("userSource", userSource).putExtra("token", token)
                .putExtra("requestCode", GAME_REQ);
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

    /** The next activity this one started for result. */
    public static ShadowActivity.IntentForResult awaitStarted(Activity activity) {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    /** The gateway checkout the channel opened for result with REQ_PAY (9919), from the checkout or else the host. */
    public Intent awaitGateway() {
        ShadowActivity.IntentForResult started = awaitStarted(checkout != null ? checkout : activity);
        assertEquals(9919, started.requestCode);
        return started.intent;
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

    /** Taps the checkout's home row with this text and opens the screen it starts for result. */
    public <T extends Activity> T openFromHome(String row, Class<T> screen, int requestCode) {
        tapHomeRow(row);
        return openFrom(checkout, screen, requestCode);
    }

    private void tapHomeRow(String row) {
        RecyclerView home = checkout.findViewById(R.id.recyclerView);
        await(() -> rows(home).contains(row));
        tap(home, rows(home).indexOf(row));
    }

    /**
     * Taps the checkout's home row with this text and closes the screen it starts, as
     * {@link #closeBeforeAnswer(Intent, Class)} does.
     */
    public <T extends Activity> T closeBeforeAnswer(String row, Class<T> screen) {
        tapHomeRow(row);
        return closeBeforeAnswer(shadowOf(checkout).getNextStartedActivityForResult().intent, screen);
    }

    /**
     * Opens the screen for this intent, closes it before the answer to its config/get reaches it,
     * then lets the answer in. Debug mode is on, so a failure in handling the answer is thrown, not
     * only logged.
     */
    public static <T extends Activity> T closeBeforeAnswer(Intent intent, Class<T> screen) {
        PayServiceNative.getInstance().setDebugMode(true);
        List<Runnable> held = holdPosts();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        await(() -> holds(held, "config/get"));
        controller.pause().stop().destroy();
        release(held);
        return controller.get();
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

    public static View row(RecyclerView list, int position) {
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

    /** Waits for the background list tasks (ThreadUtil's single worker) and their main-thread ends. */
    public static void drainTasks() {
        try {
            ThreadUtil.executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds what the SDK posts to the main thread, the answers to its requests among it, until
     * {@link #release}: a screen can then be closed before an answer reaches it.
     */
    private static List<Runnable> holdPosts() {
        List<Runnable> held = new CopyOnWriteArrayList<>();
        ThreadUtil.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                return held.add(msg.getCallback());
            }
        };
        return held;
    }

    /** True once the answer to a request for this path is held. */
    private static boolean holds(List<Runnable> held, String path) {
        for (Runnable post : held) {
            if (post instanceof SuccessTask && path.equals(((SuccessTask) post).request.params.path)) {
                return true;
            }
        }
        return false;
    }

    /** Hands the held posts to the main thread and runs them. */
    private static void release(List<Runnable> held) {
        ThreadUtil.mainHandler = new Handler(Looper.getMainLooper());
        for (Runnable post : held) {
            ThreadUtil.postToMain(post);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The only order the backend made. */
    public StubBackend.Order awaitOrder() {
        await(() -> !backend.orders().isEmpty());
        return backend.orders().get(0);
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

    /** The first request to this path, or null. */
    public StubBackend.Request request(String pathEnd) {
        List<StubBackend.Request> found = requests(pathEnd);
        return found.isEmpty() ? null : found.get(0);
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
        PaymentCache.cards.clear();
        PaymentCache.wallets.clear();
        PaymentCache.netBankingsByKey.clear();
        PaymentCache.netBankingsBackup.clear();
        ThreadUtil.mainHandler = new Handler(Looper.getMainLooper());
        instance.setDebugMode(false);
        stop(backend);
    }

    @Override
    public void onPaySuccess(String orderId) {
        heard.add("success " + orderId);
    }

    @Override
    public void onPayError(String orderId, PayError error) {
        heard.add("error " + orderId + " " + error.getCode() + " " + error.getMsg());
    }

    @Override
    public void onBackPressedCancel(String orderId) {
        heard.add("cancel " + orderId);
    }

    @Override
    public void onTranPending(String orderId, String message) {
        heard.add("pending " + orderId + " " + message);
    }
}
