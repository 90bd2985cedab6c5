// Stand-in for the Paytm checkout screen (Paytm app / payment page; outside SDK, not served by any registry).
package com.paytm.pgsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gateway checkout. It answers unpaid: the user backs out ("onBackPressedCancelTransaction").
 * Only a test sets {@link #nextRespCode} to have the next checkout answer with that Paytm RESPCODE
 * ("01" paid, "400"/"402" pending, any other failed); it is used once.
 */
public class PaytmPGActivity extends Activity {
    public static final String EXTRA_MID = "mid";
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_TXN_TOKEN = "txnToken";
    public static final String EXTRA_AMOUNT = "amount";
    public static final String EXTRA_CALLBACK_URL = "callbackUrl";
    public static final String EXTRA_PAYMENT_FLOW = "paymentFlow";
    public static final String EXTRA_UPI_APP_NAME = "upiAppName";
    public static final String EXTRA_UPI_PACKAGE = "upiPackage";

    /** Set by tests only: the RESPCODE of the next checkout; null means the user cancels. */
    public static String nextRespCode;

    public static Intent intent(Context context, String mid, String orderId, String txnToken, String amount,
                         String callbackUrl) {
        Intent intent = new Intent(context, PaytmPGActivity.class);
        intent.putExtra(EXTRA_MID, mid);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_TXN_TOKEN, txnToken);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_CALLBACK_URL, callbackUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String respCode = nextRespCode;
        nextRespCode = null;
        Intent data = new Intent();
        if (respCode == null) {
            data.putExtra("nativeSdkForMerchantMessage", "onBackPressedCancelTransaction");
            setResult(RESULT_CANCELED, data);
        } else {
            Intent in = getIntent();
            JSONObject response = new JSONObject();
            try {
                response.put("ORDERID", in.getStringExtra(EXTRA_ORDER_ID));
                response.put("MID", in.getStringExtra(EXTRA_MID));
                response.put("TXNAMOUNT", in.getStringExtra(EXTRA_AMOUNT));
                response.put("RESPCODE", respCode);
                if ("01".equals(respCode)) {
                    response.put("STATUS", "TXN_SUCCESS");
                    response.put("RESPMSG", "Txn Success");
                } else if ("400".equals(respCode) || "402".equals(respCode)) {
                    response.put("STATUS", "PENDING");
                    response.put("RESPMSG", "Transaction status is pending");
                } else {
                    response.put("STATUS", "TXN_FAILURE");
                    response.put("RESPMSG", "Txn Failure");
                }
            } catch (JSONException ignored) {
            }
            data.putExtra("nativeSdkForMerchantMessage", "");
            data.putExtra("response", response.toString());
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
