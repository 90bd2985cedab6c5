/*
 * Robolectric tests that drive the Paytm channel from PayTask objects through CoreFlow. A task is
 * attached to the open order. The test waits for the order request and the gateway Intent, sets
 * the answer through the static PaytmPGActivity.nextRespCode, and checks the outcome code, the
 * error code and what the game receives. Other cases fail before any gateway: a missing UPI app,
 * an unsupported wallet, a server order error, a uid mismatch and an unreachable server.
 */
package app.paytm.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.paytm.pgsdk.PaytmPGActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import do_.do_.do_.this_.payment.task.PayTask;
import pay.util.PaymentEvents.PaymentTarget.PayMode;
import pay.sdk.core.CoreFlow;
import stub.backend.StubBackend;

/** The Paytm channel from a payment task in the checkout, against the stand-in backend and gateway. */
@RunWith(RobolectricTestRunner.class)
public class PaytmOrderImplTest {
    private CoreFlow run;

    @Before
    public void setUp() {
        // The UPI app is installed before the flow is built, and the order's pay type is set to
        // "paytm" before open.
        CoreFlow.install(CoreFlow.UPI_APP, "Example UPI", true);
        run = new CoreFlow();
        run.order.setPayType("paytm");
        run.open("no_vdm", "");
    }

    @After
    public void tearDown() {
        // nextRespCode is static, so it is cleared before the next test can read it.
        PaytmPGActivity.nextRespCode = null;
        run.close();
    }

    /**
     * Attaches a UPI task with the UPI_TARGET mode and returns the Intent the flow launches for
     * the gateway.
     */
    private Intent payWithUpiApp(String app) {
        new PayTask.UpiPayTask(app, PayMode.UPI_TARGET).attach(run.orderId(), run.listener(), null);
        return run.awaitGateway();
    }

    /**
     * The answer code is set only after the gateway Intent exists, then the gateway is answered
     * and the outcome returned.
     */
    private int payWithUpiAppAndAnswer(String respCode) {
        Intent gateway = payWithUpiApp(CoreFlow.UPI_APP);
        PaytmPGActivity.nextRespCode = respCode;
        run.answer(PaytmPGActivity.class, gateway);
        return run.awaitOutcome();
    }

    @Test
    public void upiAppPaymentRunsFromOrderToPaidOutcome() {
        Intent gateway = payWithUpiApp(CoreFlow.UPI_APP);

        // The order request must carry the pay type and uid, and fetchPaymentOptions must reuse
        // the order's token, with its answer held in PayMethodCache.
        StubBackend.Order order = run.awaitOrder();
        assertEquals("paytm", order.payType);
        assertEquals("u1001", order.fields.get("uid"));
        assertEquals(order.token, run.request("fetchPaymentOptions").fields.get("txnToken"));
        assertNotNull(PayMethodCache.payMethodResponse.getBody());
        // The gateway Intent carries the UPI package, the order id and the token from the order
        // answer.
        assertEquals(CoreFlow.UPI_APP, gateway.getStringExtra(PaytmPGActivity.EXTRA_UPI_PACKAGE));
        assertEquals(order.orderId, gateway.getStringExtra(PaytmPGActivity.EXTRA_ORDER_ID));
        assertEquals(order.token, gateway.getStringExtra(PaytmPGActivity.EXTRA_TXN_TOKEN));

        // Answer "01" is expected to give outcome 10002 and "success" in the game.
        PaytmPGActivity.nextRespCode = "01";
        run.answer(PaytmPGActivity.class, gateway);
        assertEquals(10002, run.awaitOutcome());
        assertEquals("success", run.game());

        // A successful payment also emits pay_order_transaction with the order id and a phone
        // field.
        Map<String, Object> event = run.awaitEvent("pay_order_transaction");
        assertEquals(order.orderId, event.get("order_id"));
        assertEquals("9876543210", event.get("phone"));
    }

    @Test
    public void paytmWalletOpensPaytmCheckoutWithoutFetchAndBackCancels() {
        // A wallets task with code "1006" must reach the gateway without a UPI package and without
        // calling fetchPaymentOptions.
        new PayTask.OptionPayTask("Paytm", "1006", PaymentOption.WALLETS, PayMode.LIST, "")
                .attach(run.orderId(), run.listener(), null);
        Intent gateway = run.awaitGateway();
        assertEquals(run.awaitOrder().orderId, gateway.getStringExtra(PaytmPGActivity.EXTRA_ORDER_ID));
        assertNull(gateway.getStringExtra(PaytmPGActivity.EXTRA_UPI_PACKAGE));
        assertNull(run.request("fetchPaymentOptions"));

        // With no answer code set, the gateway reply gives outcome 10005 and "cancel".
        run.answer(PaytmPGActivity.class, gateway);
        assertEquals(10005, run.awaitOutcome());
        assertEquals("cancel", run.game());
    }

    @Test
    public void pendingAnswerReachesTheGame() {
        // Answer "402" gives outcome 10004 and "pending".
        assertEquals(10004, payWithUpiAppAndAnswer("402"));
        assertEquals("pending", run.game());
    }

    @Test
    public void failedAnswerIs4() {
        // Answer "227" gives outcome 10001 with error code 4.
        assertEquals(10001, payWithUpiAppAndAnswer("227"));
        assertEquals(4, run.errCode());
        assertEquals("error 4", run.game());
    }

    @Test
    public void unreadableGatewayAnswerIsError7() {
        Intent gateway = payWithUpiApp(CoreFlow.UPI_APP);
        // Result -1 with a non-JSON response extra gives error code 7 and a message naming
        // paytmResponse.
        run.deliver(gateway, -1, new Intent().putExtra("response", "<html>502</html>"));
        assertEquals(10001, run.awaitOutcome());
        assertEquals(7, run.errCode());
        assertTrue(run.errMsg(), run.errMsg().contains("paytmResponse error"));
    }

    @Test
    public void upiAppThatIsNotInstalledFailsWith6() {
        // A package that is not installed fails with code 6 before any gateway opens.
        new PayTask.UpiPayTask("in.example.missing", PayMode.UPI_TARGET).attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(6, run.errCode());
        assertTrue(run.errMsg(), run.errMsg().contains("upiOptionsModel is null"));
    }

    @Test
    public void walletOtherThanPaytmFailsWith6() {
        // A wallets task with another code fails with code 6 and a message naming WALLETS.
        new PayTask.OptionPayTask("Mobikwik", "1001", PaymentOption.WALLETS, PayMode.LIST, "")
                .attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(6, run.errCode());
        assertTrue(run.errMsg(), run.errMsg().contains("WALLETS is not support"));
    }

    @Test
    public void orderErrorFromServerIs8WithDialog() {
        // An amount of "0" makes the server reply with an order error: code 8, and a dialog is
        // shown.
        PayServiceNative.getInstance().getPayOrder(run.orderId()).setPayAmount("0");
        new PayTask.UpiPayTask(CoreFlow.UPI_APP, PayMode.UPI_TARGET).attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(8, run.errCode());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void orderForAnotherUidIs6() {
        new PayTask.UpiPayTask(CoreFlow.UPI_APP, PayMode.UPI_TARGET).attach(run.orderId(), run.listener(), null);
        // the answer names the uid the request carried; the order now holds another one
        PayServiceNative.getInstance().getPayOrder(run.orderId()).setUid("u2002");
        assertEquals(10001, run.awaitOutcome());
        assertEquals(6, run.errCode());
        assertTrue(run.errMsg(), run.errMsg().contains("not equal"));
    }

    @Test
    public void unreachableServerIs5() {
        // With the backend stopped, the order request fails with code 5.
        run.backend.stop();
        new PayTask.UpiPayTask(CoreFlow.UPI_APP, PayMode.UPI_TARGET).attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(5, run.errCode());
    }
}
