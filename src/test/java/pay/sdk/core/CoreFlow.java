package pay.sdk.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanreza.paysdk.PayServiceListener;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;

/**
 * Shared set-up of the core flow tests: the stand-in backend, the SDK pointed at it, a host
 * activity, and a listener that writes down what the game would hear.
 */
public class CoreFlow implements PayServiceListener {
    public final StubBackend backend = StubBackend.start();
    public final Activity activity;
    public final List<String> heard = new ArrayList<>();

    public CoreFlow() {
        SdkConfig.serverUrl = backend.baseUrl();
        if (PaySdk.getSupportPayAdapter().isEmpty()) {
            PaySdk.init(RuntimeEnvironment.getApplication());
        }
        // the registered pay types outlive a test; the SDK's app must be this test's
        PaySdk.app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static PayOrder order(String orderId) {
        PayOrder order = new PayOrder();
        order.setMid("M100");
        order.setmOrderId(orderId);
        order.setUid("10001");
        order.setPayAmount("100.00");
        order.setPhoneNumber("9000000001");
        return order;
    }

    /** Runs the main looper until the condition holds; the backend answers on its own threads. */
    public static void await(BooleanSupplier condition) {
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

    public StubBackend.Request awaitRequest(String pathEnd) {
        final StubBackend.Request[] found = new StubBackend.Request[1];
        await(() -> (found[0] = request(pathEnd)) != null);
        return found[0];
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
        SdkConfig.serverUrl = null;
        backend.stop();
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
