/*
 * Runs a Cashfree payment for one order. startChannel posts the order to the pay server. On a
 * successful reply with a non-empty uid, it builds a PayCashFreeSession once, holding the
 * activity, callback, theme colours, pay type and order token, and then tells the task the order
 * is ready. Each payBy* method needs that session: it checks the token and activity, fills a
 * parameter map and launches the matching CFPaymentService flow. onActivityResult forwards the
 * gateway's extras to a transaction-status query and maps txStatus onto the result callback, so
 * startChannel must finish before any payBy* call.
 */
package pay.cashfree.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.cashfree.pg.CFPaymentService;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.inpay.cashfree.network.response.OrderCashfreeResponse;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import pay.cashfree.order.http.task.HttpRequestTask;
import pay.http.callback.ApiRequest;
import pay.http.callback.AppHelper;
import pay.http.callback.ResponseListener;
import pay.core.network.request.TxStatusRequest;
import do_.do_.do_.this_.payment.PayFlowGate;
import do_.do_.do_.this_.payment.PayResultCallback;
import do_.do_.do_.this_.payment.task.PayChannel;
import do_.do_.do_.this_.payment.task.PayTask;
import pay.sdk.core.impl.paytype.PayTypeFactory;
import pay.util.OrderUtil;
import pay.util.PaymentEvents.PaymentTarget;
import app.pay.class_.PayLog;
import app.paytm.order2.PaymentStarter;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

public class PayCashFreeOrder extends PayChannel {
    public static final PayLog.LogTag logger = new PayLog.LogTag("PayCashFreeOrder");

    /**
     * Stays null until the first successful order reply in startChannel. Every payBy* method fails
     * with LOGIC_ERROR while it is null.
     */
    public PayCashFreeSession session;
    public PayOrder payOrder;
    /**
     * Holds the latest order reply, kept even when that reply reported failure. onActivityResult
     * needs it to be non-null before it sends the status query.
     */
    public OrderCashfreeResponse orderResponse;

    public PayCashFreeOrder(Activity activity, PayResultCallback callback) {
        super(activity, callback);
    }

    @Override
    public void release() {
        // The session object itself is kept. Later payBy* calls reach the "mActivity is null"
        // branch instead of launching a payment screen.
        activity = null;
        if (null != session) {
            session.activity = null;
            session.resultCallback = null;
        }
    }

    @Override
    public void payByCard(final PayTask.CardPayTask task) {
        // This is the only early return: it skips the PaymentStarter call at the end of the
        // method.
        if (null == session) {
            failWithCode(PayError.LOGIC_ERROR, "PayCashFreeOrder the PayImpl obj is null.");
            return;
        }
        if (null == session.orderResponse) {
            String err = "CashFreeServiceImpl. err orderResponse is null.";
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, err));
            }
            if (null != task) {
                task.onError(err);
            }
        } else if (null == session.activity) {
            String err = "CashFreeServiceImpl. err mActivity is null.";
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, err));
            }
            if (null != task) {
                task.onError(err);
            }
        } else {
            HashMap<String, String> map = new HashMap<>();
            session.fillParams(map);
            // An empty savedCardId selects the new-card path, which passes all five card fields to
            // validateNewCard. A non-empty one selects the saved-card path, which needs only the
            // card id and cvv.
            if (TextUtils.isEmpty(task.savedCardId)) {
                if (!AppHelper.validateNewCard(task.cardNumber, task.cardHolder, task.expiryMonth, task.expiryYear, task.cvv)) {
                    if (null != session.resultCallback) {
                        session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, "CashFreeServiceImpl. err add card data error."));
                    }
                    task.onError("CashFreeServiceImpl. err add card data error.");
                } else {
                    map.put("paymentOption", "card");
                    map.put("card_number", task.cardNumber);
                    map.put("card_expiryMonth", task.expiryMonth);
                    map.put("card_expiryYear", task.expiryYear);
                    map.put("card_holder", task.cardHolder);
                    map.put("card_cvv", task.cvv);
                    map.put("paymentModes", "card");
                    // card_save is added only when saveCard is set; otherwise the key is absent
                    // from the map.
                    if (task.saveCard) {
                        map.put("card_save", "1");
                    }
                    // The environment is "TEST" in debug mode and "PROD" otherwise. The token
                    // comes from the session's order reply, and the colours were set when the
                    // session was built.
                    CFPaymentService.getCFPaymentServiceInstance().doPayment(session.activity, map, session.orderResponse.getToken(),
                            PayServiceNative.getInstance().isDebugMode() ? "TEST" : "PROD",
                            session.themeColor, session.buttonTextColor);
                    task.onRequestDone();
                }
            } else {
                if (!AppHelper.checkSavedCard(task.cardNumber, task.savedCardId, task.cvv)) {
                    if (null != session.resultCallback) {
                        session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, "CashFreeServiceImpl. err save card data error."));
                    }
                    task.onError("CashFreeServiceImpl. err save card data error.");
                } else {
                    map.put("paymentOption", "savedCard");
                    map.put("card_id", task.savedCardId);
                    map.put("card_cvv", task.cvv);
                    CFPaymentService.getCFPaymentServiceInstance().doPayment(session.activity, map, session.orderResponse.getToken(),
                            PayServiceNative.getInstance().isDebugMode() ? "TEST" : "PROD",
                            session.themeColor, session.buttonTextColor);
                    task.onRequestDone();
                }
            }
        }
        // Runs after every branch that had a session, error branches included. It uses this
        // object's activity, payOrder and orderResponse rather than the session's copies.
        PaymentStarter.startPayment(activity, payOrder, orderResponse, PaymentTarget.of(task), task);
    }

    @Override
    public void payByUpi(PayTask.UpiPayTask task) {
        if (null == session) {
            failWithCode(PayError.LOGIC_ERROR, "PayCashFreeOrder the PayImpl obj is null.");
            return;
        }
        if (null == session.orderResponse) {
            String err = "CashFreeServiceImpl. err orderResponse is null.";
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, err));
            }
            if (null != task) {
                task.onError(err);
            }
        } else if (null == session.activity) {
            String err = "CashFreeServiceImpl. err mActivity is null.";
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, err));
            }
            if (null != task) {
                task.onError(err);
            }
        } else {
            HashMap<String, String> map = new HashMap<>();
            session.fillParams(map);
            map.put("paymentModes", "upi");
            // With no tokenId, the UPI flow starts without choosing a client. Otherwise tokenId
            // must equal one of the package names returned for "cashfree" before selectUpiClient
            // is called.
            if (TextUtils.isEmpty(task.tokenId)) {
                CFPaymentService.getCFPaymentServiceInstance().upiPayment(session.activity, map,
                        session.orderResponse.getToken(), PayServiceNative.getInstance().isDebugMode() ? "TEST" : "PROD");

                task.onRequestDone();

            } else {
                // A linear, exact match. If no packages come back, match stays false and the task
                // gets the "can not find upi client" error.
                boolean match = false;
                String[] upis = AppHelper.getUpiPackages(session.activity, "cashfree");
                for (String upi : upis) {
                    if (TextUtils.equals(upi, task.tokenId)) {
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    if (null != session.resultCallback) {
                        session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, "CashFreeServiceImpl. err can not find upi client."));
                    }
                    task.onError("CashFreeServiceImpl. err can not find upi client.");
                } else {
                    CFPaymentService.getCFPaymentServiceInstance().selectUpiClient(task.tokenId);
                    CFPaymentService.getCFPaymentServiceInstance().upiPayment(session.activity, map,
                            session.orderResponse.getToken(), PayServiceNative.getInstance().isDebugMode() ? "TEST" : "PROD");
                    task.onRequestDone();
                }
            }
        }
        // Reached after both the launch branches and the error branches, as in payByCard.
        PaymentStarter.startPayment(activity, payOrder, orderResponse, PaymentTarget.of(task), task);

    }

    @Override
    public void payByOption(PayTask.OptionPayTask task) {
        if (null == session) {
            failWithCode(PayError.LOGIC_ERROR, "PayCashFreeOrder the PayImpl obj is null.");
            return;
        }
        if (null == session.orderResponse) {
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, "CashFreeServiceImpl. err orderResponse is null."));
            }
            if (null != task) {
                task.onError("CashFreeServiceImpl. err orderResponse is null");
            }
        } else if (null == session.activity) {
            String err = "CashFreeServiceImpl. err mActivity is null.";
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, err));
            }
            if (null != task) {
                task.onError(err);
            }
        } else if (null == task || null == task.paymentOption || TextUtils.isEmpty(task.tokenId)) {
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, "CashFreeServiceImpl. err task info error."));
            }
            if (null != task) {
                task.onError("CashFreeServiceImpl. err task info error.");
            }
        } else if (null == session.payType) {
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, "CashFreeServiceImpl. err mPayImpl error."));
            }
            task.onError("CashFreeServiceImpl. err mPayImpl error.");
        } else {
            boolean debugMode = PayServiceNative.getInstance().isDebugMode();
            HashMap<String, String> map = new HashMap<>();
            session.fillParams(map);

            // the option's ordinal selects net banking (2) or wallet (3) payment
            switch (task.paymentOption.ordinal()) {
                case 2:
                    map.put("paymentOption", "nb");
                    map.put("paymentCode", task.tokenId);
                    CFPaymentService.getCFPaymentServiceInstance().doPayment(session.activity, map, session.orderResponse.getToken(),
                            debugMode ? "TEST" : "PROD",
                            session.themeColor, session.buttonTextColor);
                    task.onRequestDone();
                    break;
                case 3:
                    // The code is looked up by tokenId before the support check. It is read only
                    // in the generic wallet branch below.
                    String paymentCode = CashFreeWallets.paymentCodes.get(task.tokenId);
                    // Unsupported wallets are reported through session.reportError together with
                    // the task's name, and no payment is launched.
                    if (!session.payType.isSupportOption(PaymentOption.WALLETS, task.tokenId)) {
                        String err = "CashFreeServiceImpl. err no support error:" + task.name;
                        session.reportError(err, PayError.LOGIC_ERROR);
                        task.onError(err);
                    } else {
                        // Token "1009" goes to gPayPayment and "1007" to doAmazonPayment; neither
                        // call takes the theme colours. Any other supported token goes through
                        // doPayment with paymentOption "wallet".
                        if ("1009".equals(task.tokenId)) {
                            CFPaymentService.getCFPaymentServiceInstance().gPayPayment(session.activity, map,
                                    session.orderResponse.getToken(), debugMode ? "TEST" : "PROD");
                        } else if ("1007".equals(task.tokenId)) {
                            CFPaymentService.getCFPaymentServiceInstance().doAmazonPayment(session.activity, map,
                                    session.orderResponse.getToken(), debugMode ? "TEST" : "PROD");
                        } else {
                            map.put("paymentOption", "wallet");
                            map.put("paymentCode", paymentCode);

                            CFPaymentService.getCFPaymentServiceInstance().doPayment(session.activity, map, session.orderResponse.getToken(),
                                    debugMode ? "TEST" : "PROD",
                                    session.themeColor, session.buttonTextColor);
                        }
                        task.onRequestDone();
                    }
                    break;
                // Any other ordinal launches nothing but still calls onRequestDone on the task.
                default:
                    task.onRequestDone();
                    break;
            }
        }
        PaymentStarter.startPayment(activity, payOrder, orderResponse, PaymentTarget.of(task), task);
    }

    @Override
    public void payBySimple(PayTask.SimplePayTask task) {
        if (null == session) {
            failWithCode(PayError.LOGIC_ERROR, "PayCashFreeOrder the PayImpl obj is null.");
            return;
        }
        if (null == session.orderResponse) {
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, "CashFreeServiceImpl. err orderResponse is null."));
            }
            if (null != task) {
                task.onError("CashFreeServiceImpl. err orderResponse is null.");
            }
        } else if (null == session.activity) {
            String err = "CashFreeServiceImpl. err mActivity is null.";
            if (null != session.resultCallback) {
                session.resultCallback.onError(new PayError(PayError.LOGIC_ERROR, err));
            }
            if (null != task) {
                task.onError(err);
            }
        } else {
            // No paymentOption or paymentModes is set here, so the gateway receives only what
            // fillParams adds.
            HashMap<String, String> map = new HashMap<>();
            session.fillParams(map);
            CFPaymentService.getCFPaymentServiceInstance().doPayment(session.activity, map, session.orderResponse.getToken(),
                    PayServiceNative.getInstance().isDebugMode() ? "TEST" : "PROD",
                    session.themeColor, session.buttonTextColor);
            if (null != task) {
                task.onRequestDone();
            }
        }
        PaymentStarter.startPayment(activity, payOrder, orderResponse, PaymentTarget.of(task), task);
    }

    @Override
    public void startChannel(PayOrder order, final PayTask task) {
        // The order is stored and tagged "cashfree" before the request, so fillOrderParams sends
        // that pay type.
        this.payOrder = order;
        if (payOrder != null) {
            payOrder.setPayType("cashfree");
        }
        PaymentTarget target = PaymentTarget.of(task);
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onError(Exception error, Object request) {
                if (null != error) {
                    String errStr = error.getMessage();
                    if (!TextUtils.isEmpty(errStr)) {
                        PayCashFreeOrder.this.failWithCode(PayError.SERVER_ERROR, errStr);
                        return;
                    }
                }
                PayCashFreeOrder.this.notifyServerError();
            }

            @Override
            public void onSuccess(Object result, Object request, boolean isLocalCache) {
                // The reply is stored on the field before any check, so a failed reply is still
                // there later for onActivityResult.
                OrderCashfreeResponse orderCashfreeResponse = (OrderCashfreeResponse) result;
                PayCashFreeOrder.this.orderResponse = orderCashfreeResponse;
                boolean hasError = false;
                if (null == PayCashFreeOrder.this.orderResponse) {
                    hasError = true;
                    PayCashFreeOrder.this.notifyServerError();
                } else if (!PayCashFreeOrder.this.orderResponse.isSuc()) {
                    hasError = true;
                    String msg = PayCashFreeOrder.this.orderResponse.getMsg();
                    // An order error maps to ORDER_ERROR. Otherwise an empty message gives the
                    // generic server error, and any other message, for example "amount invalid",
                    // gives SERVER_ERROR with that text.
                    if (orderResponse.isOrderError()) {
                        PayCashFreeOrder.this.failWithCode(PayError.ORDER_ERROR, msg);
                    } else if (TextUtils.isEmpty(msg)) {
                        PayCashFreeOrder.this.notifyServerError();
                    } else {
                        PayCashFreeOrder.this.failWithCode(PayError.SERVER_ERROR, msg);
                    }
                } else if (null != PayCashFreeOrder.this.payOrder && !TextUtils.isEmpty(PayCashFreeOrder.this.payOrder.getUid())) {
                    hasError = false;
                } else {
                    hasError = true;
                    PayCashFreeOrder.this.failWithCode(PayError.LOGIC_ERROR, "PayCashFreeOrder the PayOrder obj uid is empty.");
                }
                if (!hasError) {
                    // The session is built only once. A later successful startChannel reuses it
                    // and only replaces its orderResponse.
                    if (null == session) {
                        PayResultCallback callback = resultCallback;
                        // The result callback reaches the session through the gate's
                        // resultListener after PayFlowGate.init.
                        PayFlowGate gate = new PayFlowGate();
                        PayFlowGate.init(gate, false);
                        gate.resultListener = callback;
                        PayCashFreeSession newSession = new PayCashFreeSession();
                        session = newSession;
                        Activity sessionActivity = activity;
                        newSession.activity = sessionActivity;
                        newSession.resultCallback = gate.resultListener;
                        if (null != sessionActivity) {
                            // Colours are "#" followed by the hex of the ARGB int, alpha included.
                            // Color.WHITE is -1, so buttonTextColor becomes "#ffffffff". With no
                            // activity, both colours stay unset.
                            newSession.themeColor = "#"
                                    + Integer.toHexString(sessionActivity.getResources().getColor(R.color.pay_colorPrimary));
                            newSession.buttonTextColor = "#" + Integer.toHexString(Color.WHITE);
                        }
                        // If the factory returns anything other than CashFreePayType, payType
                        // stays null, and payByOption later fails with "mPayImpl error".
                        IPayType type = PayTypeFactory.getPayType("cashfree");
                        if (type instanceof CashFreePayType) {
                            newSession.payType = (CashFreePayType) type;
                        }
                    }
                    if (null == session) {
                        PayCashFreeOrder.this.failWithCode(PayError.LOGIC_ERROR, "PayCashFreeOrder the PayImpl obj is null.");
                    } else {
                        // payBy* reads the token from the session, so it is copied there before
                        // onPayOrderFinish tells the caller that payment may start.
                        session.orderResponse = orderCashfreeResponse;

                        if (null != task) {
                            task.onPayOrderFinish();
                        }
                    }
                }
            }
        };
        ApiRequest config = new ApiRequest<>();
        // The debug flag chooses both the server base URL and whether the request runs in debug
        // mode.
        config.baseUrl = PayServiceNative.getInstance().isDebugMode() ? "http://203.0.113.10:8001/api/pay/"
                : "https://pay.example/api/pay/";
        config.path = "pay/order";
        config.listener = listener;
        // TreeMap keeps the order parameters sorted by key.
        TreeMap<String, String> params = new TreeMap<>();
        OrderUtil.fillOrderParams(payOrder, target, "cashfree", params);
        config.params = params;
        config.debug = PayServiceNative.getInstance().isDebugMode();
        // The request runs as an HttpRequestTask tied to the activity, and its reply or error
        // reaches the listener above.
        new HttpRequestTask(activity, config, "pay/order").execute();
    }

    /**
     * Defaults to "transaction pending." and uses the txMsg extra instead when it is non-empty.
     * Nothing happens when there is no result callback.
     */
    public final void showPending(Intent intent) {
        String err = "transaction pending.";
        if (null != resultCallback) {
            String txMsg = intent.getStringExtra("txMsg");
            if (!TextUtils.isEmpty(txMsg)) {
                err = txMsg;
            }
            resultCallback.onPending(err);
        }
    }

    /**
     * Uses failWithCode, whereas notifyError below goes straight to resultCallback and does
     * nothing when that is null.
     */
    public final void notifyServerError() {
        failWithCode(PayError.SERVER_ERROR, "PayCashFreeOrder server error. try it later.");
    }

    public final void notifyError(int code, String err) {
        if (null != resultCallback) {
            resultCallback.onError(new PayError(code, err));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PayLog.info(logger, "request code:" + requestCode + ", result code:" + resultCode + ", data:" + data);
        // Only results for CFPaymentService.REQ_CODE are handled; any other request code is logged
        // and ignored.
        if (requestCode == CFPaymentService.REQ_CODE) {
            // The status query is sent only when the order reply, activity and payOrder are all
            // present. getString with a default of "" turns missing, null or non-string extras
            // into empty strings.
            if (null != orderResponse && null != activity && null != payOrder) {
                HashMap<String, String> map = new HashMap<>();
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Set<String> keys = bundle.keySet();
                        if (keys != null)
                            for (String key : keys) {
                                map.put(key, bundle.getString(key, ""));
                            }
                    }
                }
                // The query uses the merchant's mid and the server order id, and its reply goes to
                // SendTranParamCallback.
                TxStatusRequest.query(activity, payOrder.getMid(), orderResponse.getOrderId(), map,
                        new SendTranParamCallback(this)).execute();
            }

            // The result is reported from txStatus whether or not the status query above was sent.
            if (data != null && data.getExtras() != null) {
                String txStatus = data.getStringExtra("txStatus");
                // In debug mode every non-null string extra is logged as "key : value".
                if (PayServiceNative.getInstance().isDebugMode()) {
                    PayLog.info(logger, "ReqCode : " + CFPaymentService.REQ_CODE);
                    PayLog.info(logger, "API Response : ");

                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        for (String key : bundle.keySet()) {
                            if (bundle.getString(key) != null) {
                                PayLog.info(logger, "onActivityResult:" + key + " : " + bundle.getString(key));
                            }
                        }
                    }
                }
                // txStatus is compared case-insensitively, so "success" and "SUCCESS" both call
                // onSuccess.
                if ("SUCCESS".equalsIgnoreCase(txStatus)) {
                    if (null != resultCallback) {
                        resultCallback.onSuccess();
                    }
                } else if ("FAILED".equalsIgnoreCase(txStatus)) {
                    // A failed transaction uses the txMsg extra when it is non-empty, otherwise
                    // "transaction fail.", and reports TRAN_FAIL.
                    String err = "transaction fail.";
                    String txMsg = data.getStringExtra("txMsg");
                    if (!TextUtils.isEmpty(txMsg)) {
                        err = txMsg;
                    }
                    notifyError(PayError.TRAN_FAIL, err);

                } else if ("CANCELLED".equalsIgnoreCase(txStatus)) {
                    if (null != resultCallback) {
                        resultCallback.onCancel();
                    }
                } else if ("PENDING".equalsIgnoreCase(txStatus) || "FLAGGED".equalsIgnoreCase(txStatus)) {
                    showPending(data);
                } else {
                    // Any other status, including a missing one, gives UNKNOWN_ERROR; for example,
                    // a missing status yields "unknown err. :null".
                    String err = "unknown err. :" + txStatus;
                    notifyError(PayError.UNKNOWN_ERROR, err);
                }

            } else {
                // An absent intent or one without extras is also reported as UNKNOWN_ERROR.
                notifyError(PayError.UNKNOWN_ERROR, "PayCashFreeOrder. onActivityResult data is null.");

            }
        }
    }
}
