package pay.util;

import static org.junit.Assert.assertEquals;

import com.cashfree.pg.CFCheckoutActivity;
import com.lanreza.paysdk.pay.model.PaymentOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import do_.do_.do_.this_.payment.task.PayTask;
import pay.sdk.core.CoreFlow;

@RunWith(RobolectricTestRunner.class)
public class PaymentEventsTest {

    private final CoreFlow run = new CoreFlow();

    @After
    public void tearDown() {
        // nextTxStatus is static and consumed only when a checkout is created, so a value no
        // checkout used would otherwise reach the next test.
        CFCheckoutActivity.nextTxStatus = null;
        run.close();
    }

    @Test
    public void paymentOutcomeIsReportedWithOrderAndChosenBank() {
        run.open("no_vdm", "");
        new PayTask.OptionPayTask("HDFC Bank", "3021", PaymentOption.NET_BANKING,
                PaymentEvents.PaymentTarget.PayMode.LIST, "").attach(run.orderId(), run.listener(), null);
        // This must be set before answer builds the gateway screen, since that screen's onCreate
        // reads nextTxStatus and then clears it.
        CFCheckoutActivity.nextTxStatus = "FAILED";
        run.answer(CFCheckoutActivity.class, run.awaitGateway());

        Map<String, Object> content = run.awaitEvent("pay_result");
        assertEquals("M100", content.get("game_pay_mid"));
        assertEquals(run.orderId(), content.get("m_order_id"));
        // For a FAILED answer, pay_result is "2" and error_code is "4". The bank name and code
        // come from the task, and pay_type_name comes from the NET_BANKING option.
        assertEquals("2", content.get("pay_result"));
        assertEquals("4", content.get("error_code"));
        assertEquals("HDFC Bank", content.get("pay_order_name"));
        assertEquals("3021", content.get("pay_order_code"));
        assertEquals("Net Banking", content.get("pay_type_name"));
        assertEquals("2", content.get("pay_order_level"));
    }
}
