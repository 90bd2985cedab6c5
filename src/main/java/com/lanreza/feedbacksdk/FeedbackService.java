/*
 * Opens a customer-service chat in two network steps. initFeedback keeps the Application and asks
 * the feedback server for chat credentials. A status-1 answer is stored in key and used to
 * initialise ChatBackend. startFeedback then sends the user's profile and order fields. A status-1
 * answer with data opens the chat on the given activity with the returned service code and staff
 * service. The second step depends on the first: if key is still null when the service code
 * arrives, nothing opens. Every failure or refusal only writes a warning to the log.
 */
package com.lanreza.feedbacksdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lanreza.feedbacksdk.logic.model.DataBean;
import com.lanreza.feedbacksdk.logic.model.KeyResponse;
import com.lanreza.feedbacksdk.logic.model.ServiceCodeResponse;
import com.lanreza.feedbacksdk.logic.model.User;

import chat.backend.ChatBackend;
import pay.http.callback.ApiRequest;
import pay.http.callback.HttpRequest;
import pay.http.callback.ResponseListener;

import java.util.TreeMap;

/**
 * Customer-service feedback: initFeedback fetches the chat credentials once at start;
 * startFeedback asks for the user's service code and opens the conversation with the chat
 * back-end. The requests go through HttpRequest, which points BASE_URL at the configured server
 * (SdkConfig.redirect). A failed fetch opens nothing and is logged.
 */
public class FeedbackService {

    public static final String TAG = "FeedbackService";
    public static final String BASE_URL = "https://feedback.api.example/";

    /**
     * Kept so the get_key listener can pass it to ChatBackend.init; it is set before the request
     * starts.
     */
    public static Application application;
    /**
     * Null until a get_key answer with status 1 arrives; startFeedback checks it before opening
     * the chat.
     */
    public static KeyResponse key;

    public static void initFeedback(Application app) {
        application = app;
        ApiRequest<KeyResponse> request = new ApiRequest<>();
        request.baseUrl = BASE_URL;
        request.path = "feedback/get_key";
        request.params = new TreeMap<>();
        request.listener = new ResponseListener<KeyResponse>() {
            @Override
            public void onError(Exception error, Object req) {
                Log.w(TAG, "get_key failed: " + error);
            }

            @Override
            public void onSuccess(KeyResponse data, Object req, boolean fromCache) {
                // getStatus is compared to null first, so a missing status counts as a refusal
                // instead of being unboxed; only status 1 is accepted, so 0 or 2 leave key
                // unchanged.
                if (data == null || data.getStatus() == null || data.getStatus() != 1) {
                    Log.w(TAG, "get_key refused: " + data);
                    return;
                }
                key = data;
                ChatBackend.init(application, data.getAppId(), data.getAppKey(), data.getDomain());
            }
        };
        new KeyTask(app, request).execute();
    }

    public static void startFeedback(final User user, final Activity activity) {
        // TreeMap keeps the parameters sorted by name; every value is read straight from user, so
        // user must be non-null.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mid", user.getMid());
        params.put("uid", user.getUid());
        params.put("nickName", user.getNickName());
        params.put("language", user.getLanguage());
        params.put("module", user.getModule());
        params.put("state", user.getState());
        params.put("channelId", user.getChannelId());
        params.put("versionCode", user.getVersionCode());
        params.put("realName", user.getRealName());
        params.put("isPanCard", user.isPanCard());
        params.put("email", user.getEmail());
        params.put("isVip", user.isVip());
        params.put("productOrderId", user.getProductOrderId());
        params.put("paymentOrderId", user.getPaymentOrderId());
        params.put("amount", user.getAmount());
        ApiRequest<ServiceCodeResponse> request = new ApiRequest<>();
        request.baseUrl = BASE_URL;
        request.path = "feedback/get_service_code";
        request.params = params;
        request.listener = new ResponseListener<ServiceCodeResponse>() {
            @Override
            public void onError(Exception error, Object req) {
                Log.w(TAG, "get_service_code failed: " + error);
            }

            @Override
            public void onSuccess(ServiceCodeResponse data, Object req, boolean fromCache) {
                DataBean bean = data == null ? null : data.getData();
                // The answer is accepted only with status exactly 1 and a data object; otherwise
                // msg is logged, or null when there was no body.
                if (data == null || data.getStatus() == null || data.getStatus() != 1 || bean == null) {
                    Log.w(TAG, "get_service_code refused: " + (data == null ? null : data.getMsg()));
                    return;
                }
                // A service code without stored credentials is dropped, so calling startFeedback
                // before initFeedback has answered opens nothing and a later call is needed.
                if (key == null) {
                    Log.w(TAG, "no chat credentials: initFeedback has not succeeded");
                    return;
                }
                ChatBackend.open(activity, user, bean.getServiceCode(), bean.getStaffService());
            }
        };
        new ServiceCodeTask(activity, request).execute();
    }

    public static class KeyTask extends HttpRequest<KeyResponse> {
        public KeyTask(Context context, ApiRequest<KeyResponse> request) {
            // Only passes the event name feedback_key; parsing is the inherited one.
            super(context, request, "feedback_key");
        }
    }

    /**
     * The service code answer keeps status and msg beside data, so the whole body is the model.
     */
    public static class ServiceCodeTask extends HttpRequest<ServiceCodeResponse> {
        public ServiceCodeTask(Context context, ApiRequest<ServiceCodeResponse> request) {
            super(context, request, "feedback_service_code");
        }

        @Override
        public ServiceCodeResponse parseBody(String jsonstr) {
            // Any Gson failure yields null, which the startFeedback listener logs as a refusal.
            try {
                return gson.fromJson(jsonstr, ServiceCodeResponse.class);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
