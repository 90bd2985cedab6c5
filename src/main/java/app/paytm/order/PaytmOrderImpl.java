/*
 * Runs the Paytm payment channel from start to finish. startChannel posts the order to the backend
 * through PaytmOrderRequest and checks the reply, including that its uid matches the PayOrder uid.
 * It then creates a PaytmPaySession once and either goes straight to handleOrderResponse or first
 * fetches payment options with a Volley POST, whose OrderOptionsListener resumes the flow. The
 * fields paySession, payOrder and orderResponse are shared state that the payBy methods need. So
 * each of those methods fails early when no session exists, which means startChannel must succeed
 * first. onActivityResult turns the SDK result Intent into a session status report and a listener
 * callback, and release detaches the activity and SDK state.
 */
package app.paytm.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.inpay.paytm.network.response.CJPayMethodResponse;
import com.lanreza.paysdk.inpay.paytm.network.response.OrderPaytmResponse;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;
import com.lanreza.paysdk.pay.model.PaytmResponse;

import app.pay.class_.PayLog;

import app.paytm.status.PaytmOrderRequest;
import app.paytm.order2.PaymentStarter;
import app.paytm.order2.PaytmOrderFactory;

import pay.sdk.core.impl.paytype.PayTypeFactory;
import do_.do_.do_.this_.payment.PayFlowGate;
import do_.do_.do_.this_.payment.PayResultCallback;
import do_.do_.do_.this_.payment.task.PayChannel;
import do_.do_.do_.this_.payment.task.PayTask;

import pay.http.callback.ApiRequest;
import pay.http.callback.ResponseListener;
import pay.util.PaymentEvents;
import pay.util.JsonUtils;
import pay.util.OrderUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.one97.paytm.nativesdk.Gtm.NativeSdkGtmLoader;
import net.one97.paytm.nativesdk.NetworkHandler.VolleyPostRequest;
import net.one97.paytm.nativesdk.NetworkHandler.VolleyRequestQueue;
import net.one97.paytm.nativesdk.PaytmSDK;
import net.one97.paytm.nativesdk.Utils.Server;
import net.one97.paytm.nativesdk.common.Constants.SDKConstants;
import net.one97.paytm.nativesdk.dataSource.models.UpiIntentRequestModel;
import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaytmOrderImpl extends PayChannel {
  /**
   * OrderOptionsListener also logs under this tag, so logs for the whole order flow share one tag.
   */
  public static final PayLog.LogTag TAG = new PayLog.LogTag("PaytmOrderImpl");

  /**
   * Created on the first successful order response and reused by later responses, which keep the
   * activity and listener captured at that first creation.
   */
  public PaytmPaySession paySession;
  public PayOrder payOrder;
  /**
   * The last order response. handleOrderResponse copies it into the session, and each payBy method
   * passes it to PaymentStarter.
   */
  public OrderPaytmResponse orderResponse;

  /**
   *  构造方法
   */
  public PaytmOrderImpl(Activity activity, PayResultCallback callback) {
    // The callback is assigned again here. The call after it runs only for its effect, because its
    // return value is discarded.
    super(activity, callback);
    this.resultCallback = callback;
    PaytmSDK.getPaymentsUtilRepository();
  }

  /**
   * PayMethodCache is cleared only when a session exists, so a channel released before any
   * successful order leaves that static cache as it is.
   */
  @Override public void release() {
    activity = null;

    if (paySession != null) {
      paySession.activity = null;
      paySession.listener = null;
      PaytmSDK paytmSdk = paySession.paytmSdk;
      if (paytmSdk != null) {
        paytmSdk.clear();
      }
      PayMethodCache.payMethodResponse = null;
    }
  }

  @Override public void startChannel(PayOrder payOrder, final PayTask task) {
    this.payOrder = payOrder;
    // The parameter and the field refer to the same object here, so the "paytm" pay type is set on
    // the order that the request parameters are built from.
    if (this.payOrder != null) payOrder.setPayType("paytm");

    PaymentEvents.PaymentTarget target = PaymentEvents.PaymentTarget.of(task);
    ResponseListener<OrderPaytmResponse> listener = new ResponseListener<OrderPaytmResponse>() {
          // Checks run in this order: the response exists, then it succeeded, then its uid is
          // non-empty, then it equals the PayOrder uid. For example, response uid "A" against
          // order uid "B" fails with LOGIC_ERROR. An empty response uid fails with SERVER_ERROR
          // instead.
          @Override public void onSuccess(OrderPaytmResponse response, Object params, boolean fromCache) {
            orderResponse = response;
            boolean hasError = false;
            if (orderResponse != null) {
              if (orderResponse.isSuc()) {
                if (!TextUtils.isEmpty(orderResponse.getUid())) {
                  if (PaytmOrderImpl.this.payOrder == null || TextUtils.isEmpty(
                      PaytmOrderImpl.this.payOrder.getUid())) {
                    PaytmOrderImpl.this.failWithCode(
                        PayError.LOGIC_ERROR,
                        "PayPaytmOrderImpl: the PayOrder obj uid is empty.");
                    hasError = true;
                  } else if (!orderResponse.getUid().equals(PaytmOrderImpl.this.payOrder.getUid())) {
                    PaytmOrderImpl.this.failWithCode(PayError.LOGIC_ERROR,
                        "PayPaytmOrderImpl: The uid of the payOrder not equal response's uid.");
                    hasError = true;
                  }
                } else {
                  PaytmOrderImpl.this.failWithCode(PayError.SERVER_ERROR,
                      "PayPaytmOrderImpl: The uid of the OrderPaytmResponse is empty.");
                  hasError = true;
                }
              } else {
                // An order error is reported with the server message. With no message the generic
                // server error is used. Any other failure passes the message on as SERVER_ERROR.
                String msg = orderResponse.getMsg();
                if (orderResponse.isOrderError()) {
                  PaytmOrderImpl.this.failWithCode(PayError.ORDER_ERROR, msg);
                } else if (TextUtils.isEmpty(msg)) {
                  notifyServerError();
                } else {
                  PaytmOrderImpl.this.failWithCode(PayError.SERVER_ERROR, msg);
                }
                hasError = true;
              }
            } else {
              notifyServerError();
              hasError = true;
            }
            if (!hasError) {
              // The session is built only once per channel. Its pay type is set only when the
              // factory returns a PaytmPayType, otherwise it stays unset.
              if (paySession == null) {
                PayResultCallback callback = resultCallback;

                PayFlowGate flowGate = new PayFlowGate();
                PayFlowGate.init(flowGate, false);
                flowGate.resultListener = callback;

                paySession = new PaytmPaySession();
                paySession.activity = activity;
                paySession.listener = flowGate.resultListener;
                IPayType payType =
                    PayTypeFactory.getPayType("paytm");
                if (payType != null && payType instanceof PaytmPayType) {
                  paySession.payType = (PaytmPayType) payType;
                }
              }

              if (paySession == null) {
                PaytmOrderImpl.this.failWithCode(PayError.LOGIC_ERROR,
                    "PayPaytmOrder: the PayImpl obj is null.");
              } else if (PaytmOrderImpl.this.payOrder == null) {
                PaytmOrderImpl.this.failWithCode(PayError.LOGIC_ERROR,
                    "PayPaytmOrder: the PayOrder obj is null.");
              } else {
                    // The merchant id from the PayOrder is written onto the response before either
                    // path, so the order later built from it carries the mid.
                    orderResponse.setmMid(PaytmOrderImpl.this.payOrder.getMid());
                  // SimplePay tasks, and WALLETS tasks with token "1006", go straight to
                  // handleOrderResponse without fetching options. Every other task waits for the
                  // options fetch.
                  boolean skipOptionsFetch = task.paymentOption == PaymentOption.SimplePay || (task.paymentOption == PaymentOption.WALLETS && "1006".equals(task.tokenId));
                  if (skipOptionsFetch) {
                      handleOrderResponse(task);
                  } else {
                      // The SDK server follows the same debug flag that picks the backend base URL
                      // further down.
                      PaytmSDK.setServer(PayServiceNative.getInstance().isDebugMode() ? Server.STAGING : Server.PRODUCTION);
                      // The fetch URL is built from the mid and order id of this response, and its
                      // txnToken goes into the request head.
                      String mid = response.getMid();
                      String orderId = response.getOrderId();
                      String txnToken = response.getToken();

                      String url = NativeSdkGtmLoader.getFetchPay(mid, orderId);


                      Map<String, String> headersNew = new HashMap<String, String>();

                      headersNew.put("Content-Type", "application/json");

                      JSONObject jsonObjectHead = new JSONObject();
                      JSONObject jsonObjectBody = new JSONObject();

                      JSONObject finalJson = new JSONObject();

                      // If any put throws, the exception is swallowed and whatever was already
                      // added to finalJson is still sent.
                      try {
                          jsonObjectHead.put("requestTimestamp", +System.currentTimeMillis() + "");
                          jsonObjectHead.put("txnToken", txnToken);
                          jsonObjectHead.put(SDKConstants.VERSION, "1.2.1");
                          jsonObjectHead.put("channelId", "WAP");
                          jsonObjectBody.put("sdkVersion", "Android_1.0");
                          JSONArray paymentModes = new JSONArray();
                          paymentModes.put("ALL");
                          finalJson.put(SDKConstants.HEAD, jsonObjectHead);
                          finalJson.put(SDKConstants.BODY, jsonObjectBody);
                      } catch (JSONException ignored) {

                      }

                      String requestBody = finalJson.toString();
                      // A success goes to OrderOptionsListener, which caches the options and calls
                      // handleOrderResponse with this task. Failures go to OrderErrorListener.
                      VolleyPostRequest fetchOptionsRequest = new VolleyPostRequest(Request.Method.POST, url, null, null, requestBody, new OrderOptionsListener(PaytmOrderImpl.this,task), new OrderErrorListener(PaytmOrderImpl.this), CJPayMethodResponse.class);
                      // Under Volley's DefaultRetryPolicy this means a 2500 ms initial timeout, up
                      // to 2 retries and the default backoff multiplier.
                      fetchOptionsRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                      // The queue is obtained with the application context, so it does not hold
                      // the Activity.
                      VolleyRequestQueue.getInstance(PaySdk.getApp()).addToRequestQueue(fetchOptionsRequest);
                      PayLog.info(TAG, "executeRequest");
                  }
              }
            }
          }

          // A non-empty exception message is reported as a SERVER_ERROR. A null error or an empty
          // message falls back to the generic server error.
          @Override public void onError(Exception error, Object params) {
            if (error != null) {
              String msg = error.getMessage();
              if (!TextUtils.isEmpty(msg)) {
                PaytmOrderImpl.this.failWithCode(PayError.SERVER_ERROR, msg);
                return;
              }
            }

            notifyServerError();
          }
        };

    ApiRequest<OrderPaytmResponse> request = new ApiRequest<>();
    boolean debugMode = PayServiceNative.getInstance().isDebugMode();
    // The debug flag picks between the two backends, and the same flag is passed on to the request
    // as its debug setting.
    request.baseUrl = debugMode ? "http://203.0.113.10:8001/api/pay/" : "https://pay.example/api/pay/";
    request.path = "pay/order";
    request.listener = listener;
    // A TreeMap keeps the parameters that fillOrderParams adds sorted by key.
    TreeMap<String, String> params = new TreeMap<>();
    OrderUtil.fillOrderParams(this.payOrder, target, "paytm", params);
    request.params = params;
    request.debug = debugMode;
    // Nothing else happens after execute, because the rest of the flow is driven by the listener
    // callbacks above.
    new PaytmOrderRequest(activity, request, "pay/order").execute();
  }

  /**
   * This is the shared fallback when neither a response message nor an exception message is
   * available.
   */
  public final void notifyServerError() {
    PaytmOrderImpl.this.failWithCode(PayError.SERVER_ERROR,
        "PayPaytmOrderImpl: server error. try it later.");
  }

  /**
   * paySession is dereferenced directly, so callers must have a session. Both of them, the direct
   * path in startChannel and OrderOptionsListener, run only after the session is created.
   */
  public final void handleOrderResponse(PayTask task) {
    PaytmPaySession session = paySession;
    OrderPaytmResponse response = session.orderResponse = orderResponse;
    try {
      session.paymentOrder = new PaytmOrderFactory().buildPaytmOrder(response);
      session.startOrderFlow();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    if (task != null) {
      task.onPayOrderFinish();
    }
  }

  /**
   * Card payment is always refused for this channel.
   */
  @Override public void payByCard(PayTask.CardPayTask task) {
    failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the paytm not support card");
  }

  @Override public void payBySimple(PayTask.SimplePayTask task) {
    // Without a session from startChannel there is no order to pay, so the call fails at once.
    if (paySession == null) {
      failWithCode(PayError.LOGIC_ERROR, "PaytmOrderImpl the PayImpl obj is null.");
      return;
    }

    paySession.bindTask(task);
    PaymentStarter.startPayment(activity, payOrder, orderResponse, PaymentEvents.PaymentTarget.of(task), task);
  }

  @Override public void payByOption(PayTask.OptionPayTask task) {
      if (paySession == null) {
          failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the PayImpl obj is null.");
          return;
      }
      // checkTask gates only the validation below. startPayment at the end of this method runs
      // whether or not checkTask passed and even after an error was reported.
      if (paySession.checkTask(task)) {
          try {
              if (PayMethodCache.payMethodResponse != null && PayMethodCache.payMethodResponse.getBody() != null) {
                  PayMethodCache.payMethodResponse.getBody();
                  // always fails; the error is ignored below
                  throw new NullPointerException();
              }
          } catch (NullPointerException ignored) {
          }
          // An empty token fails both the session and the task. The payment option is appended to
          // the message to help identify the case.
          if (TextUtils.isEmpty(task.tokenId)) {
              paySession.fail("PaytmServiceImpl. err task code is null.:" + task.paymentOption, PayError.LOGIC_ERROR);
              task.onError("PaytmServiceImpl. err task code is null." + task.paymentOption);
          } else {
              // The switch uses the enum's ordinal. The ordinal-3 branch checks wallet support for
              // the token, and only token "1006" binds the task. Any other supported token,
              // ordinal 2, and every other ordinal report an error to the session listener and the
              // task.
              switch (task.paymentOption.ordinal()) {
                  case 3:
                      if (!paySession.payType.isSupportOption(PaymentOption.WALLETS, task.tokenId)) {
                          paySession.fail("PaytmServiceImpl. err WALLETS is not support." + task.tokenId, PayError.LOGIC_ERROR);
                          task.onError("PaytmServiceImpl. err WALLETS is not support." + task.tokenId);
                      } else if ("1006".equals(task.tokenId)) {
                          paySession.bindTask(task);
                      } else {
                          if (paySession.listener != null) {
                              paySession.listener.onError(new PayError(PayError.LOGIC_ERROR, "PaytmServiceImpl. err paymentFlow is null."));
                          }
                          task.onError("PaytmServiceImpl. err paymentFlow is null.");
                      }
                      break;
                  case 2:
                      if (paySession.listener != null) {
                          paySession.listener.onError(new PayError(PayError.LOGIC_ERROR, "PaytmServiceImpl. err paymentFlow is null."));
                      }
                      task.onError("PaytmServiceImpl. err paymentFlow is null.");
                      break;
                  default:
                      if (paySession.listener != null) {
                          paySession.listener.onError(new PayError(PayError.LOGIC_ERROR, "PaytmServiceImpl. err paymentRequestModel is null."));
                      }
                      task.onError("PaytmServiceImpl. err paymentRequestModel is null.");
              }
          }
      }
    PaymentStarter.startPayment(activity, payOrder, orderResponse, PaymentEvents.PaymentTarget.of(task), task);
  }

    /**
     * Like payByOption, this method calls startPayment at the end whether or not checkTask passed
     * or an error was reported.
     */
    @Override public void payByUpi(PayTask.UpiPayTask task) {
      if (paySession == null) {
          failWithCode(PayError.LOGIC_ERROR, "PayOrderImpl the PayImpl obj is null.");
          return;
      }
      if (paySession.checkTask(task)) {
          PaytmPayType payType = paySession.payType;
          String tokenId = task.tokenId;
          UpiOptionsModel upiOptionsModel = null;
          if (!TextUtils.isEmpty(tokenId)) {
              // load the installed UPI apps on first use
              if (payType.upiOptions.size() == 0) {
                  // The UPI apps are loaded on first use only, and the loaded map is then reused
                  // for later token lookups.
                  payType.loadUpiOptions(PaySdk.getApp());
              }
              // The token is used as the key into the loaded UPI options. An empty token, or a
              // token that is not present, leaves the model null.
              upiOptionsModel = payType.upiOptions.get(tokenId);
          }
          if (upiOptionsModel == null) {
              if (paySession.listener != null) {
                  paySession.listener.onError(new PayError(PayError.LOGIC_ERROR, "PaytmServiceImpl. err upiOptionsModel is null."));
              }
              task.onError("PaytmServiceImpl. err upiOptionsModel is null.");
          } else {
              // The intent request targets the app found for the token, with "NONE" as its first
              // argument and that app's activity info.
              UpiIntentRequestModel upiIntentRequestModel = new UpiIntentRequestModel(
                      "NONE",
                      upiOptionsModel.getAppName(),
                      upiOptionsModel.getResolveInfo().activityInfo
              );

              // This uses the session's stored activity rather than the channel's.
              // task.onRequestDone only marks that the transaction was handed to the SDK.
              paySession.paytmSdk.startTransaction(paySession.activity, upiIntentRequestModel);
              task.onRequestDone();
          }
      }
    PaymentStarter.startPayment(activity, payOrder, orderResponse, PaymentEvents.PaymentTarget.of(task), task);
    }

  /**
   * Nothing happens without a session. The message extra is checked for a back-press cancel, and
   * otherwise the response JSON decides the result.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    PaytmPaySession session = paySession;
    if (session != null) {
      PaytmResponse paytmResponse = null;
      if (data != null) {
        String message = data.getStringExtra("nativeSdkForMerchantMessage");
        String responseJson = data.getStringExtra("response");
        PayLog.info(PaytmPaySession.TAG, "onActivityResult msg:" + message + ", response:" + responseJson);
        // A cancel with no listener is not returned from here, so control falls through to parsing
        // the response.
        if ("onBackPressedCancelTransaction".equals(message)) {
          session.reportStatus("Cancel");
          PayResultCallback listener = session.listener;
          if (listener != null) {
            listener.onCancel();
            return;
          }
        }
        if (!TextUtils.isEmpty(responseJson)) {
          try {
            paytmResponse = JsonUtils.gson.fromJson(responseJson, PaytmResponse.class);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // A response that cannot be parsed or parses to null is reported as UNKNOWN with an
          // error, without looking at its code.
          if (paytmResponse == null) {
            session.reportStatus("UNKNOWN");
            PayResultCallback listener = session.listener;
            if (listener != null) {
              PayError error = new PayError(PayError.UNKNOWN_ERROR, "PaytmServiceImpl: callback paytmResponse error");
              listener.onError(error);
            }
            return;
          }
          String respCode = paytmResponse.getRespcode();
          String respMsg = paytmResponse.getRespmsg();
          // If "01" succeeds but there is no listener, control falls through to the UNKNOWN report
          // below.
          if ("01".equals(respCode)) {
            session.reportStatus("Txn Success");
            PayResultCallback listener = session.listener;
            if (listener != null) {
              listener.onSuccess();
              return;
            }
          } else {
            // Codes "400" and "402" are reported as PENDING, and any other code is a failure. For
            // example, respCode "227" with respmsg "Declined" fails the session with "code:227,
            // status:Declined" as TRAN_FAIL.
            if (!"400".equals(respCode) && !"402".equals(respCode)) {
              String detail = "code:" + respCode + ", status:" + respMsg;
              session.reportStatus("TXN_FAILURE");
              session.fail(detail, PayError.TRAN_FAIL);
              return;
            }
            session.reportStatus("PENDING");
            PayResultCallback listener = session.listener;
            if (listener != null) {
              listener.onPending(respMsg);
              return;
            }
          }
        }
        // This is reached when the response extra is empty, or when the success or pending branch
        // had no listener.
        session.reportStatus("UNKNOWN");
        PayResultCallback listener = session.listener;
        if (listener != null) {
          PayError error = new PayError(PayError.UNKNOWN_ERROR, "PaytmServiceImpl: callback unknown error");
          listener.onError(error);
        }
      } else {
        // An Intent with no data is reported as UNKNOWN with a data error.
        session.reportStatus("UNKNOWN");
        PayResultCallback listener = session.listener;
        if (listener != null) {
          PayError error = new PayError(PayError.UNKNOWN_ERROR, "PaytmServiceImpl: callback data error");
          listener.onError(error);
        }
      }
    }
  }

}
