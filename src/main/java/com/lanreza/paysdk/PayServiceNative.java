/*
 * Keeps one process-wide registry of in-flight payments, keyed by merchant order id, and drives a
 * payment from its start to its result. startPayTransaction validates the order. It then either
 * opens a preselected pay type directly or shows a loading dialog and requests the available pay
 * types. The PayOptionListener it builds receives this instance, the activity, the order, the
 * source, the token and the request code. registerPayment records the session and request code for
 * an order, and the getters and setPaymentOption read or update that record under the instance
 * lock. onActivityResult releases the session and maps the returned result code to one listener
 * callback.
 */
package com.lanreza.paysdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanreza.paysdk.login.WebLoginActivity;
import com.lanreza.paysdk.pancard.PanCardTipActivity;
import com.lanreza.paysdk.pay.IPayType;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.model.PaymentOption;

import pay.sdk.core.PayOptionListener;
import pay.sdk.core.PayService;
import pay.sdk.core.SdkConfig;
import pay.http.callback.ApiRequest;
import pay.sdk.core.common.ParamValidator;
import pay.util.PayHistoryUtil;
import pay.sdk.core.module.net.request.PayTypeRequest;
import pay.sdk.core.module.option.PayOptionLogic;
import pay.sdk.core.module.option.PayTypeCallback;
import app.ui.this_.goto_.dialog.LoadingDialog;
import app.pay.class_.FileCache;
import app.pay.class_.ListenerHolder;
import app.pay.class_.PayLog;
import app.pay.class_.PrefsStore;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.TreeMap;

public class PayServiceNative {
   public static final PayLog.LogTag logger = new PayLog.LogTag("PayServiceNative");
   /**
    * Single shared instance used by every static helper here; its monitor guards pendingPayments.
    */
   public static PayServiceNative instance = new PayServiceNative();
   /**
    * A plain HashMap, so each lookup or insert here is wrapped in synchronized on the instance.
    * Entries are added by registerPayment and removed only by onActivityResult, and only when a
    * session was stored.
    */
   public HashMap<String, PayServiceNative.PendingPayment> pendingPayments = new HashMap<>();
   /**
    * Picks the API base URL in startPayTransaction, is passed to the pan card and login screens,
    * and gates the error toast.
    */
   public boolean debugMode;

   /**
    * Returns null both for an unregistered order and for one registered without a session.
    */
   public static PayService getSession(String orderId) {
      PayServiceNative.PendingPayment pp = null;
      PayServiceNative service = instance;
      synchronized(service) {
         pp = service.pendingPayments.get(orderId);
      }

      return pp != null ? pp.session : null;
   }

   /**
    * Releases and forgets the order's session, then reports to the listener only when the request
    * code matches the registered one and the returned extras carry the same order id. An empty
    * order id, an unregistered order, a request code of -1, a null listener, a null intent,
    * missing extras or a different order id all end without any callback.
    */
   public static void onActivityResult(String orderId, int requestCode, int resultCode, Intent data, PayServiceListener listener) {
      StringBuilder sb = new StringBuilder();
      sb.append("onActivityResult orderId:");
      sb.append(orderId);
      sb.append(", requestCode:");
      sb.append(requestCode);
      sb.append(", resultCode:");
      sb.append(resultCode);
      PayLog.info(logger, sb.toString());
      if (!TextUtils.isEmpty(orderId)) {
         PayServiceNative.PendingPayment pp;
         synchronized(instance) {
            pp = instance.pendingPayments.get(orderId);
         }
         if (pp != null) {
            // Release and removal happen only when a session was stored; an entry without a
            // session stays in the map.
            PayService session = getSession(orderId);
            if (session != null) {
               session.release();
               PayServiceNative service = instance;
               synchronized(service) {
                  service.pendingPayments.remove(orderId);
               }
            }

            // pp is still held after removal, so its registered code is compared here; an incoming
            // -1 is rejected even if -1 was registered.
            int reqCode = pp.requestCode;
            if (requestCode != -1 && reqCode == requestCode) {
               if (listener == null) {
                  return;
               }

               if (data == null) {
                  return;
               }

               Bundle bundle = data.getExtras();
               if (bundle == null) {
                  return;
               }

               String returnOrderId = bundle.getString("orderId");
               if (TextUtils.isEmpty(returnOrderId)) {
                  return;
               }

               if (!returnOrderId.equals(orderId)) {
                  return;
               }

               String errMsg;
               // Example: 10001 with errCode and errMsg extras yields onPayError carrying both;
               // 10004 passes the errMsg extra as the transaction id to onTranPending; 10002
               // yields onPaySuccess.
               switch(resultCode) {
               case 10001:
                  errMsg = bundle.getString("errMsg");
                  int errCode = bundle.getInt("errCode");
                  listener.onPayError(returnOrderId, new PayError(errCode, errMsg));
                  sb = new StringBuilder();
                  sb.append("PayError:");
                  sb.append(errMsg);
                  Log.e(logger.tag, sb.toString());
                  break;
               case 10004:
                  String txnId = bundle.getString("errMsg");
                  listener.onTranPending(returnOrderId, txnId);
                  break;
               case 10002:
                  listener.onPaySuccess(returnOrderId);
                  break;
               default:
                  // Any other result code counts as a user cancel.
                  listener.onBackPressedCancel(returnOrderId);
               }
            }
         }

      }
   }

   /**
    * Returns the amount captured at registration, or null for an unknown order.
    */
   public String getPayAmount(String orderId) {
      PayServiceNative.PendingPayment pp = null;
      synchronized(this) {
         pp = this.pendingPayments.get(orderId);
      }

      return pp != null ? pp.payAmount : null;
   }

   /**
    * Falls back to PaymentOption.NULL rather than null for an unknown order.
    */
   public PaymentOption getPaymentOption(String orderId) {
      PayServiceNative.PendingPayment pp = null;
      synchronized(this) {
         pp = this.pendingPayments.get(orderId);
      }

      return pp != null ? pp.paymentOption : PaymentOption.NULL;
   }

   public PayOrder getPayOrder(String orderId) {
      PayServiceNative.PendingPayment pp = null;
      synchronized(this) {
         pp = this.pendingPayments.get(orderId);
      }

      return pp != null ? pp.payOrder : null;
   }

   public static PayServiceNative getInstance() {
      return instance;
   }

   public boolean isDebugMode() {
      return this.debugMode;
   }

   /**
    * Throws RuntimeException off the main thread; a null activity is ignored without error.
    */
   public void openPanCardUploadUi(Activity activity, String userSource) {
      boolean isUiThread = Looper.myLooper() == Looper.getMainLooper();
      if (!isUiThread) {
         throw new RuntimeException("openPanCardUploadUi can only be called in the main thread");
      } else {
         if (activity != null) {
            PanCardTipActivity.start(activity, this.debugMode, userSource);
         }

      }
   }

   /**
    * Same main-thread rule as openPanCardUploadUi; the phone number, source and debug flag go to
    * the login screen.
    */
   public void openVdmLoginUi(Activity activity, String phoneNumber, String userSource) {
      boolean isUiThread = Looper.myLooper() == Looper.getMainLooper();
      if (!isUiThread) {
         throw new RuntimeException("OpenVdmLoginUi can only be called in the main thread");
      } else {
         if (activity != null) {
            WebLoginActivity.startLogin(activity, this.debugMode, phoneNumber, userSource);
         }

      }
   }

   /**
    * Logs, then delegates to PayService; no local state changes.
    */
   public void payBtnClickReport(Activity context, String mid, String uid, String orderId) {
      PayLog.info(logger, "payBtnClickReport");
      PayService.payBtnClickReport(context, mid, uid, orderId);
   }

   public void paySucIssuedReport(Activity context, String mid, String uid, String orderId, String channel) {
      PayLog.info(logger, "paySucIssuedReport");
      PayService.paySucIssuedReport(context, mid, uid, orderId, channel);
   }

   public void setDebugMode(boolean debug) {
      this.debugMode = debug;
   }

   /**
    * Stored in the shared ListenerHolder, so the last listener set replaces any earlier one.
    */
   public void setPanCardInfoListener(PanCardInfoListener listener) {
      ListenerHolder.instance.panCardListener = listener;
   }

   /**
    * Only updates an order already registered; for an unknown order id the option is dropped. The
    * write itself happens outside the lock.
    */
   public void setPaymentOption(String orderId, PaymentOption paymentOption) {
      PayServiceNative.PendingPayment pp = null;
      synchronized(this) {
         pp = this.pendingPayments.get(orderId);
      }

      if (pp != null) {
         pp.paymentOption = paymentOption;
      }

   }

   public void setVdmLoginListener(VdmLoginTokenListener listener) {
      ListenerHolder.instance.loginTokenListener = listener;
   }

   /**
    * Invalid input only yields an error log and, in debug mode, a toast; no listener callback
    * fires for it.
    */
   public void startPayTransaction(Activity activity, PayOrder payOrder, String userSource, String token, int reqCode) {
      StringBuilder sb = new StringBuilder();
      sb.append("startPayTransaction isDebug：");
      sb.append(this.debugMode);
      PayLog.info(logger, sb.toString());
      if (payOrder != null) {
         sb = new StringBuilder();
         sb.append("payOrder:");
         sb.append(payOrder.printString());
         PayLog.info(logger, sb.toString());
      }

      String errorMsg = null;
      boolean error = true;
      String currentVersion = SdkConfig.versionCode;
      // Loads the stored version into SdkConfig when none is set in memory; after the wipe below
      // the stored value exists, so later runs skip it.
      if (currentVersion == null || currentVersion.length() == 0) {
         String versionCode = PrefsStore.getString(PaySdk.getApp(), "version_code", null);
         SdkConfig.versionCode = versionCode;
         // No stored SDK version yet: wipe pay history and cached files, then store the current version.
         if (versionCode == null || versionCode.length() == 0) {
            PayHistoryUtil.clearHistory(PaySdk.getApp());
            FileCache.LruDiskCache diskCache = FileCache.getInstance(PaySdk.getApp()).diskCache;
            diskCache.fileTimes.clear();
            diskCache.totalSize.set(0L);
            diskCache.fileCount.set(0);
            File[] files = diskCache.cacheDir.listFiles();
            if (files != null) {
               for (File file : files) {
                  file.delete();
               }
            }
            PrefsStore.putValue(PaySdk.getApp(), "version_code", String.valueOf(13));
         }
      }

      // Checks run in order and only the first failure is reported, e.g. an order with an empty
      // mid and an empty uid reports only the mid message.
      if (payOrder == null) {
         errorMsg = "the PayOrder obj is null.";
      } else if (TextUtils.isEmpty(payOrder.getMid())) {
         errorMsg = "The mid can not be empty.";
      } else if (TextUtils.isEmpty(payOrder.getmOrderId())) {
         errorMsg = "The m_order_id can not be empty.";
      } else if (TextUtils.isEmpty(payOrder.getUid())) {
         errorMsg = "The uid can not be empty.";
      } else if (TextUtils.isEmpty(payOrder.getPayAmount())) {
         errorMsg = "The amount can not be empty.";
      } else if (!ParamValidator.isValidSource(userSource)) {
         errorMsg = "The user source value is invalid";
      } else if (!PayOptionLogic.isValidCountry(payOrder.getCountry())) {
         errorMsg = "The country value is invalid";
      } else {
         error = false;
      }

      if (error) {
         this.showErrorToast(errorMsg);
      } else {
         // A global error from PayOptionLogic is shown but does not stop the flow.
         errorMsg = PayOptionLogic.getErrorMessage();
         if (!TextUtils.isEmpty(errorMsg)) {
            this.showErrorToast(errorMsg);
         }

         // A SoftReference means the listener holds no strong reference to the activity while the
         // request is pending.
         SoftReference<Activity> activityRef = new SoftReference<>(activity);
         PayOptionLogic optionLogic = new PayOptionLogic(payOrder, new PayOptionListener(this, activityRef, payOrder, userSource, token, reqCode));
         boolean debug = this.debugMode;
         PayOrder logicOrder = optionLogic.payOrder;
         PayOptionLogic.Callback callback;
         String failMsg;
         // Without an order or a mid, the failure goes to the toast of the listener's service;
         // with no listener the call ends silently.
         if (logicOrder == null) {
            callback = optionLogic.listener;
            if (callback == null) {
               return;
            }
            failMsg = "PayOptionLogic: mPayOrder null";
         } else {
            String mid = logicOrder.getMid();
            String country = optionLogic.payOrder.getCountry();
            String selectPayType = optionLogic.payOrder.getSelectPayType();
            // Defaulting to "in" means the location parameter below is always sent.
            if (TextUtils.isEmpty(country)) {
               country = "in";
            }
            String channelId = optionLogic.payOrder.getChannelId();
            if (!TextUtils.isEmpty(mid)) {
               if (!TextUtils.isEmpty(selectPayType)) {
                  optionLogic.payOrder.putExtInfo(PayConstant.KEY_ORDER_PAY_TYPE, selectPayType);
               }
               // A preselected pay type that supports direct opening skips the pay type request.
               IPayType payType = PayOptionLogic.getPayType(selectPayType);
               // The direct path needs both the pay type's own support flag and the country check
               // in PayOptionLogic.
               if ((payType != null && payType.isSupportOpenPay()) && PayOptionLogic.isOpenPaySupported(country, selectPayType)) {
                  optionLogic.openPayType(selectPayType);
                  return;
               }
               // The dialog is shown only when its context is valid and it is not already showing;
               // PayTypeCallback receives it along with the logic.
               LoadingDialog loadingDialog = new LoadingDialog(activity);
               if (loadingDialog.isContextValid()) {
                  Dialog dialog = loadingDialog.dialog;
                  if (dialog != null && !dialog.isShowing()) {
                     loadingDialog.dialog.show();
                  }
               }
               PayTypeCallback payTypeCallback = new PayTypeCallback(optionLogic, loadingDialog);
               ApiRequest request = new ApiRequest<>();
               // Debug mode selects the alternate base URL.
               request.baseUrl = debug ? "http://203.0.113.10:8001/api/pay/" : "https://pay.example/api/pay/";
               request.path = "pay/get_pay_type_v2";
               request.listener = payTypeCallback;
               // TreeMap keeps parameters sorted by key: channel_id, location, mid; channel_id is
               // added only when present.
               TreeMap<String, String> params = new TreeMap<>();
               params.put("mid", mid);
               if (!TextUtils.isEmpty(channelId)) {
                  params.put("channel_id", channelId);
               }
               if (!TextUtils.isEmpty(country)) {
                  params.put("location", country);
               }
               request.params = params;
               new PayTypeRequest(activity, request, "pay/get_pay_type_v2").execute();
               return;
            }
            callback = optionLogic.listener;
            if (callback == null) {
               return;
            }
            failMsg = "PayOptionLogic: mid null";
         }
         // The callback is cast to PayOptionListener to reach the service it holds.
         showError(((PayOptionListener) callback).service, failMsg);
      }
   }

   /**
    * Creates the entry under the lock if absent, then fills it only while it has no session. A
    * repeated registration for the same order keeps the first session, order, amount and request
    * code.
    */
   public void registerPayment(String orderId, PayService session, PayOrder payOrder, int requestCode) {
      PayServiceNative.PendingPayment pp;
      synchronized(this) {
         pp = this.pendingPayments.get(orderId);
         if (pp == null) {
            pp = new PayServiceNative.PendingPayment(orderId);
            this.pendingPayments.put(orderId, pp);
         }
      }

      if (pp.session == null) {
         pp.requestCode = requestCode;
         pp.session = session;
         pp.payOrder = payOrder;
         pp.payAmount = payOrder.getPayAmount();
      }

   }

   /**
    * Shared by validation failures in startPayTransaction and by failures routed through
    * showError.
    */
   public final void showErrorToast(String message) {
      StringBuilder sb = new StringBuilder();
      sb.append("showErrorToast :");
      sb.append(message);
      PayLog.errorAlways(logger, sb.toString());
      // Always logs; the toast appears only in debug mode with an application context.
      if (PaySdk.getApp() != null) {
         if (!this.debugMode) {
            return;
         }

         Toast.makeText(PaySdk.getApp(), message, Toast.LENGTH_LONG).show();
      }

   }

   /**
    * Static entry point to show an error through a given instance.
    */
   public static void showError(PayServiceNative service, String message) {
      service.showErrorToast(message);
   }

   /**
    * Per-order record; requestCode starts at -1 and paymentOption at PaymentOption.NULL until
    * registerPayment or setPaymentOption fill them. The order id passed in is not stored.
    */
   public class PendingPayment {
      public String payAmount;
      public PayOrder payOrder;
      public PayService session;
      public PaymentOption paymentOption;
      public int requestCode;

      public PendingPayment(String orderId) {
         this.requestCode = -1;
         this.paymentOption = PaymentOption.NULL;
      }
   }
}
