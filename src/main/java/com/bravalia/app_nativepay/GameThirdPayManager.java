/*
 * Connects game code to the payment and feedback SDKs. attachBaseContext initializes both SDKs,
 * startPay turns a JSON order into a transaction, and onActivityResult routes the returned result
 * back to that order. There is one shared instance, but the Activity that every call runs on is
 * static and is replaced by each getInstance call. startPay stores the order id, mid and uid in
 * static fields that onActivityResult and the success report read later, so startPay has to run
 * before the result arrives. Every SDK call is wrapped so that its exceptions are only printed.
 */
package com.bravalia.app_nativepay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.bravalia.app_comm.ApiCallback;
import com.lanreza.feedbacksdk.FeedbackService;
import com.lanreza.feedbacksdk.logic.model.User;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.PayServiceListener;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.model.PayError;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.util.LocationUtil;

import org.json.JSONObject;

public class GameThirdPayManager {
    private static GameThirdPayManager payManager;
    /**
     * Static, so every instance method uses the last Activity passed to getInstance, including for
     * toasts and location requests.
     */
    private static Activity mActivity;
    /**
     * Empty until startPay parses an order; onActivityResult passes this id to the SDK, and its
     * success callback reports with all three values.
     */
    public static String curOrderId = "";
    public static String curMid = "";
    public static String curUid = "";

    public static GameThirdPayManager getInstance(Activity activity) {
        // Only the first call creates the instance; later calls reuse it and only swap the
        // Activity.
        if (payManager == null) {
            payManager = new GameThirdPayManager();

        }
        mActivity = activity;
        return payManager;
    }

    public static void attachBaseContext(Context base) {
        try {

            // Both casts need an Application; any other Context throws ClassCastException before
            // PaySdk.init runs, and the catch leaves both SDKs uninitialized.
            PaySdk.init((Application) base);
            //初始化反馈sdk
            FeedbackService.initFeedback((Application) base);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void prePayReport(String mid, String uid) {
        try {
            PayServiceNative.getInstance().payBtnClickReport(mActivity, mid, uid, "no_vdm");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void paySucessReport(String mid, String uid, String tranId) {
        try {
            PayServiceNative.getInstance().payBtnClickReport(mActivity, mid, uid, "no_vdm");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestLocation(String mid, final ApiCallback callback) {
        try {
            // The result comes through the callback, not a return value; on success the three
            // place names become a JSON string such as {"s1":"C","s2":"P","s3":"T"}, while a
            // failure never calls the ApiCallback.
            new LocationUtil().request(mActivity, mid, new LocationUtil.CallBack() {
                @Override
                public void onSuccess(String country, String province, String city) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("s1", country);
                    jsonObject.addProperty("s2", province);
                    jsonObject.addProperty("s3", city);
                    System.out.println("the location:" + jsonObject.toString());
                    callback.onSuccess(jsonObject.toString());
                }

                @Override
                public void onFail(String errMsg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onActivityResult(Integer requestCode, Integer resultCode, Intent data) {
        try {
            PayServiceNative.onActivityResult(curOrderId, requestCode, resultCode, data, new PayServiceListener() {
                /**
                 * 支付成功
                 *
                 */
                @Override
                public void onPaySuccess(String mOrderId) {
                    // Reports with the stored curOrderId, not the mOrderId the SDK passes in.
                    paySucessReport(curMid, curUid, curOrderId);
                }

                /**
                 * 支付失败
                 *
                 * @param mOrderId 订单号
                 * @param error 错误信息
                 */
                @Override
                public void onPayError(String mOrderId, PayError error) {
                    // For error code 2 with message "timeout" this shows "code:2,msg：timeout",
                    // with a full-width colon after msg.
                    String msg = "code:" + error.getCode() + "," + "msg：" + error.getMsg();
                    Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onBackPressedCancel(String mOrderId) {

                }

                @Override
                public void onTranPending(String mOrderId, String payErrType) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void startPay(String orderInfo) {

        try {
            // orderInfo must be a JSON object with string values for mid, mOrderId, uid, phoneNum,
            // channel_id, payAmount, callbackUrl, clientType and checksum; a missing key makes
            // getString throw, the catch prints it, and no transaction starts.
            JSONObject jsonObject = new JSONObject(orderInfo);
            System.out.println("the order info:" + orderInfo);
            PayOrder mOrder = new PayOrder();
            mOrder.setMid(jsonObject.getString("mid"));
            mOrder.setmOrderId(jsonObject.getString("mOrderId"));
            // These statics are set before phoneNum and the later keys are read, so if one of
            // those keys is missing they already hold the new order's values although no payment
            // started.
            curOrderId = jsonObject.getString("mOrderId");
            curMid = jsonObject.getString("mid");
            curUid = jsonObject.getString("uid");
            String phoneNum = jsonObject.getString("phoneNum");
            String channelId = jsonObject.getString("channel_id");
            // An empty phoneNum marks the phone as not real, yet the empty string is still set as
            // the number below.
            if (phoneNum.isEmpty()) {
                mOrder.setRealPhone(false);
            } else {
                mOrder.setRealPhone(true);
            }
            // An empty channel_id leaves the order's channel id untouched.
            if (!channelId.isEmpty()) {
                mOrder.setChannelId(channelId);
            }
            mOrder.setPhoneNumber(jsonObject.getString("phoneNum"));
            mOrder.setUid(jsonObject.getString("uid"));
            mOrder.setPayAmount(jsonObject.getString("payAmount"));
            mOrder.setCallbackUrl(jsonObject.getString("callbackUrl"));
            mOrder.setClientType(jsonObject.getString("clientType"));
            mOrder.setChecksum(jsonObject.getString("checksum"));
            //调用支付接口，payType传“no_vdm”
            PayServiceNative.getInstance().startPayTransaction(mActivity, mOrder, "no_vdm", "", 3000);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public void startFeedBack(String mid, String uid, String nickName, String language) {
        try {
            // The four strings build the feedback user, and the feedback screen opens on the
            // current static Activity.
            User user = new User.Builder(mid,uid,nickName,language).build();
            FeedbackService.startFeedback(user, mActivity);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
