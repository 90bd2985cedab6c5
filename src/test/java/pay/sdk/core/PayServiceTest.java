/*
 * Drives PayService against CoreFlow's stub backend, with the flow itself as the listener that
 * records what the game would hear. Each test builds a session order, registers it with
 * PayServiceNative, attaches a PayTask by order id, and then checks the backend's recorded
 * requests together with flow.heard and flow.taskEvents.
 */
package pay.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanreza.paysdk.PayConfig;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.PaymentOptionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import do_.do_.do_.this_.payment.task.PayTask;
import pay.util.PaymentEvents;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {
    private CoreFlow flow;
    private PayService service;

    @Before
    public void setUp() {
        flow = new CoreFlow();
        // Passing the flow as the PayServiceListener makes the service's outcomes land in
        // flow.heard as "success id", "error id code msg" and so on.
        service = new PayService(flow.activity, new PayConfig.Builder().setPayServiceListener(flow).build());
    }

    @After
    public void tearDown() {
        // Stops the stub backend, clears the payment caches and restores the main handler and
        // debug mode, so the next test starts fresh.
        flow.close();
    }

    /**
     * Starts from CoreFlow's base order, then overrides uid and phone and maps only the CARD
     * option to cashfree. The token becomes "tok-" plus the uid. Registering under request code
     * 3000 is what lets a task attached by order id find this service.
     */
    private PayOrder session(String orderId, String uid, String phone, String userSource) {
        PayOrder order = CoreFlow.order(orderId);
        order.setUid(uid);
        order.setPhoneNumber(phone);
        order.putExtPayType(new PaymentOptionInfo(PaymentOption.CARD, null), "cashfree");
        service.setup(order, userSource, "tok-" + uid);
        PayServiceNative.getInstance().registerPayment(orderId, service, order, 3000);
        return order;
    }

    /**
     * Expiry month 12 of NEXT_YEAR keeps the card unexpired whenever the test runs. The flow's
     * listener writes start, error, done and order into taskEvents.
     */
    private void payByCard(String orderId) {
        new PayTask.CardPayTask("4111111111111111", "12", CoreFlow.NEXT_YEAR, "Asha Rao", "123")
                .attach(orderId, flow.listener(), null);
    }

    @Test
    public void cardTaskLooksUpVdmPhoneAndPaysThroughItsChannel() {
        PayOrder order = session("T-card", "10001", "", "vdm");
        payByCard("T-card");
        // Blocks until the gateway was started for result with request code 9919, so by then both
        // backend calls have been made.
        flow.awaitGateway();

        // An empty phone with source vdm makes the service look the phone up with the session
        // token; that phone is then sent to pay/order as vdm_phone_number.
        StubBackend.Request phone = flow.request("pay/get_phone");
        assertEquals("tok-10001", phone.fields.get("token"));
        StubBackend.Request payOrder = flow.request("pay/order");
        assertEquals("cashfree", payOrder.fields.get("pay_type"));
        assertEquals("9876543210", payOrder.fields.get("vdm_phone_number"));
        assertTrue(order.isRealPhone());

        // Feeds the gateway answer straight to the service with request code 9919, without
        // starting a gateway screen.
        service.handleResult(9919, Activity.RESULT_OK, new Intent().putExtra("txStatus", "SUCCESS"));
        assertEquals(Collections.singletonList("success T-card"), flow.heard);
        assertEquals(Arrays.asList("start", "order", "done"), flow.taskEvents);
    }

    @Test
    public void failedPhoneLookupPaysWithPlaceholderPhone() {
        // Here the lookup for uid 55555 yields no phone, so pay/order carries the placeholder
        // 7777777777 and isRealPhone turns false.
        PayOrder order = session("T-noph", "55555", "", "vdm");
        payByCard("T-noph");
        flow.awaitGateway();
        assertEquals("7777777777", flow.request("pay/order").fields.get("vdm_phone_number"));
        assertFalse(order.isRealPhone());
    }

    @Test
    public void userWithoutPhoneOutsideVdmIsRefused() {
        // Outside vdm an empty phone is refused with error code 6. The assertions run without
        // waiting, and the backend shows no request at all.
        session("T-nonvdm", "10001", "", "no_vdm");
        payByCard("T-nonvdm");
        assertEquals(Collections.singletonList("error T-nonvdm 6 PayOrderImpl: the phone number can not be empty."),
                flow.heard);
        assertEquals(Arrays.asList("start", "error"), flow.taskEvents);
        assertEquals(Collections.emptyList(), flow.backend.requests());
    }

    @Test
    public void optionNoPayTypeSupportsIsRefused() {
        // The session mapped only CARD to a pay type, so this wallet option has none and is
        // refused before any pay/order request.
        session("T-wallet", "10001", "9000000001", "no_vdm");
        new PayTask.OptionPayTask("Nowhere Wallet", "9999", PaymentOption.WALLETS,
                PaymentEvents.PaymentTarget.PayMode.LIST, null).attach("T-wallet", flow.listener(), null);
        assertEquals(Collections.singletonList("error T-wallet 6 PayOrderImpl: the payType obj is error. :null"),
                flow.heard);
        assertNull(flow.request("pay/order"));
    }

    @Test
    public void payButtonAndIssuedReportsReachTheLogServer() {
        PayServiceNative.getInstance().payBtnClickReport(flow.activity, "M100", "10001", "no_vdm");
        PayServiceNative.getInstance().paySucIssuedReport(flow.activity, "M100", "10001", "no_vdm", "100.00");
        // awaitEvent polls the backend's events until one has this action code and returns its
        // log_content map.
        Map<String, Object> click = flow.awaitEvent("pay_btn_click");
        Map<String, Object> issued = flow.awaitEvent("pay_suc_issued");
        assertEquals("M100", click.get("game_pay_mid"));
        assertEquals("10001", issued.get("uid"));
    }
}
