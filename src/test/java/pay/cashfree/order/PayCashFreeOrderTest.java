/*
 * Checks the gateway channel of the payment SDK. Each test attaches a PayTask to an order opened
 * by CoreFlow and captures the intent the checkout sends to CFCheckoutActivity. It then scripts
 * the transaction status through that activity's static nextTxStatus and checks the result code,
 * the status the game sees and the report sent to the backend. Failures end in result 10001 with a
 * numeric errCode. setUp installs one UPI app and opens a fresh run, and tearDown resets the
 * static status so it cannot leak into the next test.
 */
package pay.cashfree.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cashfree.pg.CFCheckoutActivity;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.model.PaymentOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import do_.do_.do_.this_.payment.task.PayTask;
import pay.sdk.core.CoreFlow;
import pay.util.PaymentEvents.PaymentTarget.PayMode;
import stub.backend.StubBackend;

/** The Cashfree channel from a payment task in the checkout, against the stand-in backend and gateway. */
@RunWith(RobolectricTestRunner.class)
public class PayCashFreeOrderTest {
    /**
     * Per-test flow that owns the stub backend, the checkout activity, the order id and the
     * listener that records the outcome.
     */
    private CoreFlow run;

    @Before
    public void setUp() {
        // Only CoreFlow.UPI_APP is installed, so a task that names it finds it while
        // in.example.missing does not.
        CoreFlow.install(CoreFlow.UPI_APP, "Example UPI", true);
        run = new CoreFlow().open("no_vdm", "");
    }

    @After
    public void tearDown() {
        // Static gateway status; without resetting it, a later test would get this test's answer.
        CFCheckoutActivity.nextTxStatus = null;
        run.close();
    }

    private Intent attach(PayTask task) {
        // attach starts the task, and awaitGateway blocks until the checkout launches the gateway
        // and returns that launch intent.
        task.attach(run.orderId(), run.listener(), null);
        return run.awaitGateway();
    }

    private int answer(Intent gateway, String txStatus) {
        // Runs the gateway activity with the scripted status and returns the result code the
        // checkout passes to the listener.
        CFCheckoutActivity.nextTxStatus = txStatus;
        run.answer(CFCheckoutActivity.class, gateway);
        return run.awaitOutcome();
    }

    private String reportedStatus() {
        // The transaction report is sent after the outcome, so the test polls until the backend
        // has it.
        run.await(() -> run.request("pay/send_tran_param") != null);
        return run.request("pay/send_tran_param").fields.get("txStatus");
    }

    @Test
    public void newCardIsPaidAndSavedWhenAsked() {
        PayTask.CardPayTask task = new PayTask.CardPayTask("4111111111111111", "09", CoreFlow.NEXT_YEAR, "Asha Rao", "123");
        // Asking to save the card becomes card_save "1" in the gateway intent.
        task.saveCard = true;
        Intent gateway = attach(task);

        StubBackend.Order order = run.awaitOrder();
        assertEquals("cashfree", order.payType);
        assertEquals("card", gateway.getStringExtra("paymentOption"));
        assertEquals("4111111111111111", gateway.getStringExtra("card_number"));
        assertEquals("09", gateway.getStringExtra("card_expiryMonth"));
        assertEquals(CoreFlow.NEXT_YEAR, gateway.getStringExtra("card_expiryYear"));
        assertEquals("Asha Rao", gateway.getStringExtra("card_holder"));
        assertEquals("123", gateway.getStringExtra("card_cvv"));
        assertEquals("1", gateway.getStringExtra("card_save"));
        assertEquals(order.orderId, gateway.getStringExtra("orderId"));
        // The amount is sent formatted with two decimal places.
        assertEquals("100.00", gateway.getStringExtra("orderAmount"));
        assertEquals(order.token, gateway.getStringExtra(CFCheckoutActivity.EXTRA_TOKEN));
        assertEquals("PROD", gateway.getStringExtra(CFCheckoutActivity.EXTRA_STAGE));

        // SUCCESS maps to result 10002, with success shown to the game and reported to the
        // backend.
        assertEquals(10002, answer(gateway, "SUCCESS"));
        assertEquals("success", run.game());
        assertEquals("SUCCESS", reportedStatus());
        assertEquals(order.orderId, run.request("pay/send_tran_param").fields.get("order_id"));
        List<Map<String, Object>> cards = run.backend.savedCards().get("9876543210");
        // The saved card is stored under the order's phone number and masked to its first six and
        // last four digits.
        assertEquals("411111XXXXXX1111", cards.get(0).get("maskedCard"));

        Map<String, Object> event = run.awaitEvent("pay_order_transaction");
        assertEquals(order.orderId, event.get("order_id"));
        assertEquals("9876543210", event.get("phone"));
    }

    @Test
    public void savedCardPaysWithCvvAndCancelIsReported() {
        // A saved card needs only the CVV; the card id selects the savedCard option.
        PayTask.CardPayTask task = new PayTask.CardPayTask(null, null, null, null, "321");
        task.savedCardId = "card_7";
        Intent gateway = attach(task);
        assertEquals("savedCard", gateway.getStringExtra("paymentOption"));
        assertEquals("card_7", gateway.getStringExtra("card_id"));
        assertEquals("321", gateway.getStringExtra("card_cvv"));

        // A null gateway status is treated as a cancel: result 10005, with CANCELLED reported.
        assertEquals(10005, answer(gateway, null));
        assertEquals("cancel", run.game());
        assertEquals("CANCELLED", reportedStatus());
    }

    @Test
    public void invalidNewCardIs6WithoutCheckout() {
        // This number differs from the accepted one only in its last digit; it is rejected before
        // any gateway launch, with errCode 6.
        new PayTask.CardPayTask("4111111111111112", "09", CoreFlow.NEXT_YEAR, "Asha Rao", "123")
                .attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(6, run.errCode());
        assertTrue(run.errMsg(), run.errMsg().contains("add card data error"));
        assertNull(shadowOf(run.checkout).getNextStartedActivityForResult());
    }

    @Test
    public void upiWithCashfreeChooserIsPending() {
        // With no app chosen, the UPI flow is sent without a client, leaving the choice to the
        // gateway; PENDING gives 10004.
        Intent gateway = attach(new PayTask.UpiPayTask(null, PayMode.UPI_TARGET));
        assertEquals("upi", gateway.getStringExtra(CFCheckoutActivity.EXTRA_FLOW));
        assertEquals("upi", gateway.getStringExtra("paymentModes"));
        assertNull(gateway.getStringExtra(CFCheckoutActivity.EXTRA_UPI_CLIENT));

        assertEquals(10004, answer(gateway, "PENDING"));
        assertEquals("pending", run.game());
    }

    @Test
    public void upiWithChosenAppFailsWith4() {
        // A chosen installed app is passed as EXTRA_UPI_CLIENT; FAILED ends in 10001 with errCode
        // 4 and error 4 shown to the game.
        Intent gateway = attach(new PayTask.UpiPayTask(CoreFlow.UPI_APP, PayMode.UPI_TARGET));
        assertEquals(CoreFlow.UPI_APP, gateway.getStringExtra(CFCheckoutActivity.EXTRA_UPI_CLIENT));

        assertEquals(10001, answer(gateway, "FAILED"));
        assertEquals(4, run.errCode());
        assertEquals("error 4", run.game());
    }

    @Test
    public void upiAppThatIsNotInstalledIs6() {
        new PayTask.UpiPayTask("in.example.missing", PayMode.UPI_TARGET).attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(6, run.errCode());
        assertTrue(run.errMsg(), run.errMsg().contains("can not find upi client"));
    }

    @Test
    public void netBankingPaysWithBankCodeAndUnknownStatusIs7() {
        // The bank code passes through unchanged as paymentCode; an unrecognised status such as
        // INCOMPLETE gives errCode 7.
        Intent gateway = attach(new PayTask.OptionPayTask("HDFC Bank", "3021", PaymentOption.NET_BANKING, PayMode.LIST, ""));
        assertEquals("nb", gateway.getStringExtra("paymentOption"));
        assertEquals("3021", gateway.getStringExtra("paymentCode"));

        assertEquals(10001, answer(gateway, "INCOMPLETE"));
        assertEquals(7, run.errCode());
        assertTrue(run.errMsg(), run.errMsg().contains("unknown err"));
    }

    @Test
    public void walletsUseTheirCashfreeCalls() {
        // Wallet code 1001 is translated to gateway code 4002, while codes 1009 and 1007 select
        // dedicated flows through EXTRA_FLOW; all three reuse the same run's order.
        Intent wallet = attach(new PayTask.OptionPayTask("Mobikwik", "1001", PaymentOption.WALLETS, PayMode.LIST, ""));
        assertEquals("wallet", wallet.getStringExtra("paymentOption"));
        assertEquals("4002", wallet.getStringExtra("paymentCode"));

        Intent googlePay = attach(new PayTask.OptionPayTask("Google Pay", "1009", PaymentOption.WALLETS, PayMode.LIST, ""));
        assertEquals("gpay", googlePay.getStringExtra(CFCheckoutActivity.EXTRA_FLOW));

        Intent amazonPay = attach(new PayTask.OptionPayTask("Amazon Pay", "1007", PaymentOption.WALLETS, PayMode.LIST, ""));
        assertEquals("amazonpay", amazonPay.getStringExtra(CFCheckoutActivity.EXTRA_FLOW));
    }

    @Test
    public void walletCashfreeDoesNotServeIs6() {
        // A wallet code with no gateway mapping fails with errCode 6 before any payment.
        new PayTask.OptionPayTask("Unknown", "1999", PaymentOption.WALLETS, PayMode.LIST, "")
                .attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(6, run.errCode());
        assertTrue(run.errMsg(), run.errMsg().contains("no support error"));
    }

    @Test
    public void orderErrorFromServerIs8() {
        // A negative amount on the SDK's copy of the order makes the server reject the order,
        // which surfaces as errCode 8.
        PayServiceNative.getInstance().getPayOrder(run.orderId()).setPayAmount("-5");
        new PayTask.UpiPayTask(null, PayMode.UPI_TARGET).attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(8, run.errCode());
    }

    @Test
    public void unreachableServerIs5() {
        // With the backend stopped, the failed connection surfaces as errCode 5.
        run.backend.stop();
        new PayTask.UpiPayTask(null, PayMode.UPI_TARGET).attach(run.orderId(), run.listener(), null);
        assertEquals(10001, run.awaitOutcome());
        assertEquals(5, run.errCode());
    }
}
