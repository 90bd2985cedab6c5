package pay.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import do_.do_.do_.this_.payment.task.PayTask;
import pay.sdk.core.SdkConfig;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePaymentTaskTest {

    private StubBackend backend;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        SdkConfig.serverUrl = backend.baseUrl();
    }

    @After
    public void tearDown() {
        backend.stop();
        SdkConfig.serverUrl = null;
    }

    @Test
    public void paymentOutcomeIsReportedWithOrderAndChosenBank() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayOrder order = new PayOrder();
        order.setMid("1001");
        order.setUid("u1001");
        order.setmOrderId("m-1");
        PayTask task = new PayTask.OptionPayTask("HDFC Bank", "3021", PaymentOption.NET_BANKING,
                BasePaymentTask.PaymentTarget.PayMode.LIST, "");

        BasePaymentTask.reportResult(activity, order, 2, new PayError(6, "declined"),
                BasePaymentTask.PaymentTarget.of(task), task);
        long end = System.currentTimeMillis() + 10000;
        while (backend.events().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        Map<String, Object> event = backend.events().get(0);
        assertEquals("pay_result", event.get("action_code"));
        Map<?, ?> content = (Map<?, ?>) event.get("log_content");
        assertEquals("1001", content.get("game_pay_mid"));
        assertEquals("m-1", content.get("m_order_id"));
        assertEquals("2", content.get("pay_result"));
        assertEquals("6", content.get("error_code"));
        assertEquals("HDFC Bank", content.get("pay_order_name"));
        assertEquals("3021", content.get("pay_order_code"));
        assertEquals("Net Banking", content.get("pay_type_name"));
        assertEquals("2", content.get("pay_order_level"));
    }
}
