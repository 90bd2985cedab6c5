/*
 * Fetches country, state and city for a mid value from the pay/get_city endpoint and reports them
 * through one CallBack. request stores the callback, checks its inputs, picks a debug or release
 * base URL from PayServiceNative, and runs an ApiTask whose listener casts the result to
 * LocationResponse. Every outcome ends in notifyCountry or notifyFail. Both read the stored
 * callBack field at the moment of the reply, so removeCallback silences a reply that arrives
 * later.
 */
package com.lanreza.paysdk.pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.network.response.LocationResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.ResponseListener;
import app.pay.class_.PayLog;
import pay.sdk.core.network.request.task.ApiTask;

import java.util.TreeMap;

public class LocationUtil {
    public static final PayLog.LogTag TAG = new PayLog.LogTag("LocationUtil");
    /**
     * Shared between request and the asynchronous listener and replaced on each request call, so
     * only the latest caller is notified.
     */
    public CallBack callBack = null;

    public interface CallBack {
        void onSuccess(String country, String province, String city);

        void onFail(String msg);
    }

    public void request(Context context, String mid, CallBack callBack) {
        // Stored before validation so the early failures below go to this same callback.
        this.callBack = callBack;
        if (TextUtils.isEmpty(mid)) {
            if (this.callBack != null) {
                callBack.onFail("mid isEmpty");
            }
            return;
        }

        if (context == null) {
            if (this.callBack != null) {
                this.callBack.onFail("context is null");
            }
            return;
        }

        boolean debugMode = PayServiceNative.getInstance().isDebugMode();
        String path = "pay/get_city";
        // Debug mode picks the plain-HTTP test host, otherwise the HTTPS host; the chosen base is
        // paired with path in the ApiRequest.
        String baseUrl = debugMode ? "http://203.0.113.10:8001/api/pay/" : "https://api.payments.example/api/pay/";

        ResponseListener listener = new ResponseListener() {
            @Override
            public void onSuccess(Object data, Object request, boolean fromCache) {
                // The cast expects ApiTask to hand back a LocationResponse; a null result falls to
                // the failure branch, where the caller gets "unknown error".
                LocationResponse response = (LocationResponse) data;
                //判断是否请求成功
                if (response != null && response.isSuc()) {
                    notifyCountry(response.getCountry(), response.getState(), response.getCity());
                    PayLog.info(TAG, "onSuccess :" + response.getCountry() + ", " + response.getState() + ", " + response.getCity());
                } else {
                    String msg = null;
                    if (response != null) {
                        msg = response.getMsg();
                        int status = response.getStatus();
                        PayLog.error(TAG, "onResponseSuccess fail, status:" + status + ", msg:" + msg);
                    } else {
                        PayLog.error(TAG, "onResponseSuccess fail");
                        msg = "unknown error";
                    }
                    notifyFail(msg);
                }
            }

            @Override
            public void onError(Exception error, Object request) {
                String msg = null;
                if (error != null) {
                    msg = error.getMessage();
                }
                PayLog.error(TAG, "onResponseFailure :" + msg);
                // The caller always receives "Network error"; the exception text only goes to the
                // log.
                notifyFail("Network error");
            }
        };

        //建立请求参数
        ApiRequest request = new ApiRequest();
        request.path = path;
        request.baseUrl = baseUrl;
        request.listener = listener;
        // TreeMap keeps the parameters sorted by key; the early return for an empty mid means mid
        // is always added here.
        TreeMap params = new TreeMap();
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        request.debug = debugMode;
        request.params = params;
        ApiTask task = new ApiTask(context, request, path);
        task.execute();
    }

    private void notifyCountry(String country, String province, String city) {
        if (callBack != null) {
            callBack.onSuccess(country, province, city);
        }
    }

    private void notifyFail(String msg) {
        if (callBack != null) {
            callBack.onFail(msg);
        }
    }

    /**
     * Clears the callback so a pending reply is dropped without notice; the running task is not
     * stopped.
     */
    public void removeCallback() {
        callBack = null;
    }

}
