package pay.sdk.core.impl.paytype;

import static org.junit.Assert.assertEquals;

import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.PaymentOptionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTypeFactoryTest {

    @Test
    public void payTypeComesFromOptionAndCodeThenOptionThenServerThenGame() {
        PayOrder order = new PayOrder();
        order.setPayType("game");
        assertEquals("game", order.getPayType(PaymentOption.WALLETS, "1007"));
        order.putExtInfo("order_pay_type", "server");
        assertEquals("server", order.getPayType(PaymentOption.WALLETS, "1007"));
        order.putExtPayType(new PaymentOptionInfo(PaymentOption.WALLETS, null), "option");
        assertEquals("option", order.getPayType(PaymentOption.WALLETS, "1007"));
        order.putExtPayType(new PaymentOptionInfo(PaymentOption.WALLETS, "1007"), "code");
        assertEquals("code", order.getPayType(PaymentOption.WALLETS, "1007"));
        assertEquals("option", order.getPayType(PaymentOption.WALLETS, "1006"));
    }
}
