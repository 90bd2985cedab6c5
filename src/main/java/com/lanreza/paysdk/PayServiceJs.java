/*
 * Bridges a WebView page and a PayService. Page script calls the @JavascriptInterface methods,
 * which are posted to the UI thread through runOnUi and there set the order, change its pay
 * channel, start the payment or open the login and PAN card screens. Results come back through
 * three listener fields handed to PayService in the constructor. Each listener builds a
 * javascript: call to a global page function, guarded by typeof so that a page without that
 * function sees no error. The host Activity must forward onActivityResult, and after destroy the
 * bridge calls and callbacks do nothing.
 */
package com.lanreza.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lanreza.paysdk.login.WebLoginActivity;
import com.lanreza.paysdk.pancard.PanCardTipActivity;
import com.lanreza.paysdk.pancard.model.PanCardInfo;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;

import pay.sdk.core.PayService;
import pay.util.JsonUtils;
import do_.do_.do_.this_.payment.PayController;
import do_.do_.do_.this_.payment.task.PayTask;
import app.pay.class_.PayLog;
import app.pay.class_.WebJs;

public class PayServiceJs {

    /**
     * Cleared by destroy; runOnUi checks it, so no bridge work runs after that.
     */
    public Activity activity;

    public PayService payService;

    /**
     * Cleared by destroy; every listener checks it before calling into the page.
     */
    public WebView webView;

    public PayServiceJs(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        // Field initializers run before the constructor body, so payListener and the other
        // listener fields are already set when they are passed here.
        PayConfig payConfig = new PayConfig.Builder()
                .setPayServiceListener(payListener)
                .build();
        payService = new PayService(activity, payConfig);
        payService.setVdmLoginListener(vdmLoginListener);
        payService.setPanCardInfoListener(panCardInfoListener);
    }

    public void destroy() {
        if (payService != null) {
            // PayService is released first; the payService field itself is kept, so
            // onActivityResult still forwards after destroy.
            payService.release();
        }
        activity = null;
        webView = null;
    }

    public final void runOnUi(Runnable runnable) {
        // Calls are dropped silently once destroyed or while the Activity is finishing; on the UI
        // thread runOnUiThread runs the block at once, otherwise it posts the block.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payService != null) {
            // The host Activity has to forward its results here for PayService to handle them.
            payService.handleResult(requestCode, resultCode, data);
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(Object value) {
        // String.valueOf turns null into "null". Backslashes are escaped first, because doing it
        // after the quote step would turn each \' just added into \\', which closes the string;
        // for example a'b followed by a newline becomes a\'b\n.
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    public PayServiceListener payListener = new PayServiceListener() {
        @Override
        public void onPaySuccess(String orderId) {
            if (webView != null) {
                // For order id O1 this runs onPaySuccess('O1') in the page.
                WebJs.evaluateScript(webView, "javascript:if(typeof(onPaySuccess) != 'undefined'){onPaySuccess('" + escapeJs(orderId) + "');" + "}");
            }
        }

        @Override
        public void onPayError(String orderId, PayError payError) {
            if (webView != null) {
                // The int code is put inside quotes, so the page receives it as a string, for
                // example onPayError('O1','3','failed').
                int code = payError.getCode();
                String msg = payError.getMsg();
                WebJs.evaluateScript(webView, "javascript:if(typeof(onPayError) != 'undefined'){onPayError('" + escapeJs(orderId) + "','" + code + "','" + escapeJs(msg) + "');" + "}");
            }
        }

        @Override
        public void onBackPressedCancel(String orderId) {
            if (webView != null) {
                // A user backing out reaches the page as onPayCancel.
                WebJs.evaluateScript(webView, "javascript:if(typeof(onPayCancel) != 'undefined'){onPayCancel('" + escapeJs(orderId) + "');" + "}");
            }
        }

        @Override
        public void onTranPending(String orderId, String errMsg) {
            if (webView != null) {
                WebJs.evaluateScript(webView, "javascript:if(typeof(onPayPending) != 'undefined'){onPayPending('" + escapeJs(orderId) + "','" + escapeJs(errMsg) + "');" + "}");
            }
        }
    };

    public VdmLoginTokenListener vdmLoginListener = new VdmLoginTokenListener() {
        @Override
        public void onSuccess(String token, String phoneNumber) {
            if (webView != null) {
                WebJs.evaluateScript(webView, "javascript:if(typeof(onVdmLoginSuccess) != 'undefined'){onVdmLoginSuccess('" + escapeJs(token) + "','" + escapeJs(phoneNumber) + "');" + "}");
            }
        }

        @Override
        public void onFail() {
            if (webView != null) {
                // Unlike the success call, onVdmLoginFail receives no arguments.
                WebJs.evaluateScript(webView, "javascript:if(typeof(onVdmLoginFail) != 'undefined'){onVdmLoginFail();" + "}");
            }
        }
    };

    public PanCardInfoListener panCardInfoListener = new PanCardInfoListener() {
        @Override
        public void onGetInfo(PanCardInfo info) {
            // A null info reaches the page as an empty string; otherwise info is serialized to
            // JSON by JsonUtils and passed, escaped, as one string argument.
            if (info == null) {
                if (webView != null) {
                    WebJs.evaluateScript(webView, "javascript:if(typeof(onGetPanCardInfo) != 'undefined'){onGetPanCardInfo('');" + "}");
                }
            } else {
                if (webView != null) {
                    WebJs.evaluateScript(webView, "javascript:if(typeof(onGetPanCardInfo) != 'undefined'){onGetPanCardInfo('" + escapeJs(JsonUtils.toJson(info)) + "');" + "}");
                }
            }
        }
    };

    @JavascriptInterface
    public void paySucIssuedReport(final String mid, final String uid, final String orderId, final String channel) {

        // The report runs on the UI thread with the current activity and is skipped after destroy.
        runOnUi(new Runnable() {
            @Override
            public void run() {
                PayService.paySucIssuedReport(activity, mid, uid, orderId, channel);
            }
        });
    }

    @JavascriptInterface
    public void payBtnClickReport(final String mid, final String uid, final String orderId) {

        runOnUi(new Runnable() {
            @Override
            public void run() {
                PayService.payBtnClickReport(activity, mid, uid, orderId);
            }
        });
    }

    @JavascriptInterface
    public void startPayTransaction() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Does nothing until a setPayOrderInfo call has given the controller an order; it
                // registers the payment under the order id with PayConstant.REQ_PAY, then starts a
                // simple pay task for the same id.
                if (payService != null && payService.payController.order != null) {
                    PayOrder order = payService.payController.order;
                    PayServiceNative.getInstance().registerPayment(order.getmOrderId(), payService, order, PayConstant.REQ_PAY);
                    new PayTask.SimplePayTask().startSimplePay(order.getmOrderId());
                }
            }
        });
    }

    @JavascriptInterface
    public void setPayOrderInfo(final PayOrder payOrder) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (payService != null && payOrder != null) {
                    // This overload takes the user source and token from the order itself.
                    payService.setup(payOrder, payOrder.getUserSource(), payOrder.getToken());
                }
            }
        });
    }

    @JavascriptInterface
    public void setPayOrderInfo(final String json, final String userSource, final String token) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (payService != null) {
                    // Gson maps the JSON keys onto PayOrder fields by name; here userSource and
                    // token come from the page, not from the order.
                    PayOrder payOrder = JsonUtils.gson.fromJson(json, PayOrder.class);
                    payService.setup(payOrder, userSource, token);
                }
            }
        });
    }

    @JavascriptInterface
    public void setPayChannel(final String payType) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (payService != null) {
                    // runOnUi already runs this on the UI thread; if the check still fails, only
                    // an error is logged and nothing changes.
                    if (!PayService.isUiThread()) {
                        PayLog.error(PayService.logger, "Err -> Method must be called in UI thread.");
                    } else {
                        PayController controller = payService.payController;
                        if (controller != null) {
                            PayOrder payOrder = controller.order;
                            if (payOrder != null) {
                                // Only an existing order is changed; with no order yet, the chosen
                                // channel is not kept.
                                payOrder.setPayType(payType);
                            }
                        }
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void openVdmLoginUi(final String phoneNumber, final String userSource) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (payService != null) {
                    if (!PayService.isUiThread()) {
                        PayLog.error(PayService.logger, "Err -> Method must be called in UI thread.");
                    } else {
                        PayController controller = payService.payController;
                        if (controller != null) {
                            Activity controllerActivity = controller.activity;
                            if (controllerActivity != null) {
                                // The login screen starts from the controller's Activity, not this
                                // bridge's, with the SDK debug flag and the page's phone number
                                // and user source.
                                WebLoginActivity.startLogin(controllerActivity, PayServiceNative.getInstance().isDebugMode(), phoneNumber, userSource);
                            }
                        }
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void openPanCardUploadUi(final String userSource) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (payService != null) {
                    if (!PayService.isUiThread()) {
                        PayLog.error(PayService.logger, "Err -> Method must be called in UI thread.");
                    } else {
                        PayController controller = payService.payController;
                        if (controller != null) {
                            // Same UI thread guard as above; the PAN card screen opens from the
                            // controller's Activity with the debug flag and the user source.
                            PanCardTipActivity.start(controller.activity, PayServiceNative.getInstance().isDebugMode(), userSource);
                        }
                    }
                }
            }
        });
    }
}
