// Stand-in for the Cashfree checkout screen (outside SDK, not served by any registry).
package com.cashfree.pg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

/**
 * The gateway checkout that CFPaymentService opens. It answers unpaid: txStatus CANCELLED. Only a
 * test sets {@link #nextTxStatus} (SUCCESS, FAILED, PENDING, FLAGGED, ...) to have the next
 * checkout answer with it; it is used once. The answer carries Cashfree's result extras.
 */
public class CFCheckoutActivity extends Activity {
    /** How the checkout was opened: checkout (doPayment), upi, gpay or amazonpay. */
    public static final String EXTRA_FLOW = "cf_flow";
    public static final String EXTRA_TOKEN = "cf_token";
    public static final String EXTRA_STAGE = "cf_stage";
    public static final String EXTRA_COLOR1 = "cf_color1";
    public static final String EXTRA_COLOR2 = "cf_color2";
    public static final String EXTRA_UPI_CLIENT = "cf_upi_client";

    /** Set by tests only: the txStatus of the next checkout; null means the user cancels. */
    public static String nextTxStatus;

    private static int referenceId = 100000;

    /** The checkout intent: every payment parameter as a String extra, plus the flow extras. */
    static Intent intent(Context context, String flow, Map<String, String> params, String token, String stage) {
        Intent intent = new Intent(context, CFCheckoutActivity.class);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        intent.putExtra(EXTRA_FLOW, flow);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_STAGE, stage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String txStatus = nextTxStatus;
        nextTxStatus = null;
        Intent in = getIntent();
        Intent data = new Intent();
        data.putExtra("orderId", in.getStringExtra("orderId"));
        data.putExtra("orderAmount", in.getStringExtra("orderAmount"));
        data.putExtra("txTime", String.valueOf(System.currentTimeMillis()));
        if (txStatus == null) {
            data.putExtra("txStatus", "CANCELLED");
            data.putExtra("txMsg", "Transaction cancelled by user");
            setResult(RESULT_CANCELED, data);
            finish();
            return;
        }
        data.putExtra("txStatus", txStatus);
        data.putExtra("txMsg", "SUCCESS".equals(txStatus) ? "Transaction Successful" : "Transaction " + txStatus.toLowerCase());
        data.putExtra("referenceId", String.valueOf(++referenceId));
        data.putExtra("paymentMode", paymentMode(in));
        String cardNumber = in.getStringExtra("card_number");
        if ("1".equals(in.getStringExtra("card_save")) && !TextUtils.isEmpty(cardNumber)) {
            data.putExtra("card_save", "1");
            data.putExtra("card_number", mask(cardNumber.replace(" ", "")));
            data.putExtra("card_holder", in.getStringExtra("card_holder"));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private static String paymentMode(Intent in) {
        String flow = in.getStringExtra(EXTRA_FLOW);
        String option = in.getStringExtra("paymentOption");
        if ("upi".equals(flow) || "gpay".equals(flow)) {
            return "UPI";
        } else if ("amazonpay".equals(flow) || "wallet".equals(option)) {
            return "WALLET";
        } else if ("nb".equals(option)) {
            return "NET_BANKING";
        } else if ("card".equals(option) || "savedCard".equals(option)) {
            return "CREDIT_CARD";
        }
        return "";
    }

    /** First six and last four digits, X between. */
    private static String mask(String number) {
        if (number.length() <= 10) {
            return number;
        }
        StringBuilder b = new StringBuilder(number.substring(0, 6));
        for (int i = 6; i < number.length() - 4; i++) {
            b.append('X');
        }
        return b.append(number.substring(number.length() - 4)).toString();
    }
}
