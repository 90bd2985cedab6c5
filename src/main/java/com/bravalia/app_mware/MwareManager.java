package com.bravalia.app_mware;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bravalia.app_comm.ApiCallback;
import com.bravalia.app_nativepay.GameThirdPayManager;

/**
 * The game's one entry to the SDKs it links.
 *
 * The nativepay and vdm methods route to GameThirdPayManager (pay SDK and feedback SDK).
 *
 * STAND-INS: the vungo (audit switch, user message, event reports), adjust (attribution),
 * facebook (social login) and kochava (attribution) methods stand in for those outside services,
 * which are not part of this build: they do nothing, report no result (onFail) or return "".
 */
public class MwareManager {

    private static final String TAG = "MwareManager";

    public static void attachBaseContext_vdm(Application app) {
        GameThirdPayManager.attachBaseContext(app);
    }

    public static void startPay_nativepay(Activity activity, String orderJson) {
        GameThirdPayManager.getInstance(activity).startPay(orderJson);
    }

    public static void onActivityResult_nativepay(Activity activity, int requestCode, int resultCode, Intent data) {
        GameThirdPayManager.getInstance(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void getLocation_vdm(Activity activity, String mid, ApiCallback callback) {
        GameThirdPayManager.getInstance(activity).requestLocation(mid, callback);
    }

    public static void startFeedBack_nativePay(Activity activity, String mid, String uid, String nickName, String language) {
        GameThirdPayManager.getInstance(activity).startFeedBack(mid, uid, nickName, language);
    }

    // ---- stand-ins for the outside SDKs (see the class comment) ----

    public static void attachBaseContext_vungo(Application app) {
    }

    public static void attachBaseContext_adjust(Application app, String appToken) {
    }

    public static void attachBaseContext_kochava(Context context, String kochavaId) {
    }

    public static void initSdk_facebook(Activity activity) {
    }

    public static void doLogin_facebook(Activity activity, ApiCallback callback, String callKey) {
        callback.onFail("facebook unavailable");
    }

    public static void onActivityResult_facebook(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void getCheckResult_vungo(Activity activity, ApiCallback callback) {
        callback.onFail("vungo unavailable");
    }

    public static void getUserMsg_vungo(Activity activity, ApiCallback callback) {
        callback.onFail("vungo unavailable");
    }

    public static void reportData_vungo(Context context, String eventName, String eventValue) {
        Log.i(TAG, "reportData " + eventName + "=" + eventValue);
    }

    public static String getAdid_adjust() {
        return "";
    }
}
