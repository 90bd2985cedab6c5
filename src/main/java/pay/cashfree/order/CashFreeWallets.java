package pay.cashfree.order;

import java.util.HashMap;
import java.util.Map;

/**
 * Cashfree's wallet paymentCode for each wallet code of the pay server's wallet list.
 */
public class CashFreeWallets {
    public static final Map<String, String> paymentCodes = new HashMap<>();

    static {
        paymentCodes.put("1001", "4002"); // Mobikwik
        paymentCodes.put("1002", "4001"); // Freecharge
        paymentCodes.put("1003", "4009"); // PhonePe
        paymentCodes.put("1004", "4003"); // Ola Money
        paymentCodes.put("1005", "4004"); // JioMoney
        paymentCodes.put("1006", "4007"); // Paytm
        paymentCodes.put("1007", "4008"); // Amazon Pay
        paymentCodes.put("1008", "4006"); // Airtel Money
    }
}
