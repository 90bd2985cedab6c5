/*
 * Builds analytics events and posts them to a log endpoint. logEvent turns an action and caller
 * key/value pairs into a flat string list with buildParams, prints it with debugPrint and converts
 * it to a one-element JSON array with toJson. buildLogData then wraps the encoded JSON with a
 * request time and a random id, and sendLog posts those three values asynchronously. retryCount is
 * a single field on the instance: logEvent resets it before each send, and the error callback of
 * any in-flight send increments it.
 */
package app.log.this_.for_;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.network.response.LogReportResponse;

import app.pay.sdk.core.network.task.NetworkTask;
import pay.http.callback.ApiRequest;
import pay.http.callback.AppHelper;
import pay.http.callback.ResponseListener;
import app.pay.class_.DeviceInfo;
import app.pay.class_.PayLog;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LogReporter {
    public static final PayLog.LogTag logTag = new PayLog.LogTag("Analytics");
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static LogReporter instance;
    /**
     * Counts failed sends since the last logEvent and is compared against 3 in onError.
     */
    public int retryCount = 0;

    // Layout: action, network type, log time, then alternating keys and values.
    public final ArrayList<String> buildParams(Context context, String action, Object[] pairs) {
        // The first three slots are fixed, so debugPrint and toJson read them by index 0 to 2.
        ArrayList<String> params = new ArrayList<>();
        params.add(action);
        params.add(DeviceInfo.getNetworkType(context));
        params.add("" + (System.currentTimeMillis() / 1000));
        // pairs holds alternating keys and values
        for (int i = 0; i < pairs.length; i++) {
            Object key = pairs[i];
            // Steps past the key so the value comes from the next slot; an odd-length pairs array
            // overruns here and the exception ends in logEvent's catch.
            i++;
            Object value = pairs[i];
            // A null value is sent as the text "null" rather than skipped.
            if (value == null) {
                value = "null";
            }
            // Keys are cast, so a non-String key throws ClassCastException.
            params.add((String) key);
            if (value instanceof String) {
                params.add((String) value);
            } else {
                params.add(value.toString());
            }
        }
        // The SDK version pairs follow the caller's pairs, so the list always has more than three
        // items.
        params.add("pay_sdk_ver_name");
        params.add("1.2.1");
        params.add("pay_sdk_ver_code");
        params.add(String.valueOf(13));
        String versionName = null;
        String gameName;
        try {
            // If the label lookup throws, gameName is null and the game_name pair is left out.
            gameName = String.valueOf(context.getApplicationContext().getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            e.printStackTrace();
            gameName = null;
        }
        if (!TextUtils.isEmpty(gameName)) {
            params.add("game_name");
            params.add(gameName);
        }
        String packageName;
        try {
            packageName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            packageName = null;
        }
        if (!TextUtils.isEmpty(packageName)) {
            params.add("game_pkg");
            params.add(packageName);
        }
        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(versionName)) {
            params.add("game_ver_name");
            params.add(versionName);
        }
        int versionCode;
        try {
            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        // versionCode falls back to 0 and String.valueOf of an int is never empty, so
        // game_ver_code is always added, as "0" when the lookup fails.
        String versionCodeText = String.valueOf(versionCode);
        if (!TextUtils.isEmpty(versionCodeText)) {
            params.add("game_ver_code");
            params.add(versionCodeText);
        }
        String gaid = DeviceInfo.gaid;
        if (!TextUtils.isEmpty(gaid)) {
            params.add("gaid");
            params.add(gaid);
        }
        // For pairs ("k", 5) the result is [action, network, seconds, "k", "5",
        // "pay_sdk_ver_name", "1.2.1", "pay_sdk_ver_code", "13", …], followed by whichever app
        // pairs were found.
        return params;
    }


    public final LogEntryList buildLogData(String json) {
        LogEntryList logEntryList = new LogEntryList();
        // Uses epoch seconds, which is the same unit as log_time.
        String requestTime = String.valueOf(System.currentTimeMillis() / 1000L);
        logEntryList.add(new LogEntry("request_time", requestTime));
        String uuid;
        // The UUID is generated while holding the AppHelper class lock.
        synchronized (AppHelper.class) {
            uuid = UUID.randomUUID().toString();
        }
        logEntryList.add(new LogEntry("log_id", uuid));
        try {
            // If encoding throws, the log_data entry is not added, so getValue returns null for it
            // and sendLog posts a null log_data.
            json = AppHelper.encodeLogData(json);
            logEntryList.add(new LogEntry("log_data", json));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return logEntryList;
    }


    public void logEvent(Context context, final String action, String tag, Object... pairs) {


        // Read once per event, and passed unchanged to every retry.
        boolean isDebugMode = PayServiceNative.getInstance().isDebugMode();
        try {
            // Holding the instance lock keeps each event's build step and retry reset from
            // interleaving with another thread's.
            synchronized (this) {
                final ArrayList<String> params = buildParams(context, action, pairs);
                debugPrint(params);
                String json = toJson(params);

                // toJson returns null on any JSON failure, and in that case nothing is sent.
                if (json != null) {
                    final LogEntryList logData = buildLogData(json);

                    // Resets the counter so each event gets its own retry budget.
                    this.retryCount = 0;
                    sendLog(context, isDebugMode, tag, logData);
                }
            }
        } catch (Exception ignored) {
            // reporting failures are ignored
        }
    }

    public final void sendLog(final Context context, final boolean debugMode, final String tag, final LogEntryList logEntryList) {
        // Does nothing when the context or the entry list is null.
        if (context != null) {
            if (logEntryList != null) {
                ResponseListener listener = new ResponseListener() {
                    @Override
                    public void onError(Exception exception, Object request) {
                        LogReporter.this.retryCount++;
                        // retry up to three times with the same entries
                        if (LogReporter.this.retryCount < 3) {
                            LogReporter.this.sendLog(context, debugMode, tag, logEntryList);
                        }
                    }

                    @Override
                    public void onSuccess(Object response, Object request, boolean fromCache) {
                        // The cast assumes the network layer hands back a LogReportResponse.
                        LogReportResponse logReportResponse = (LogReportResponse) response;

                        PayLog.info(LogReporter.logTag, "res ->" + logReportResponse);
                    }
                };
                ApiRequest apiRequest = new ApiRequest();
                // The debug flag selects the test host.
                apiRequest.baseUrl = debugMode ? "http://log.test.paysdk.example" : "https://log.paysdk.example";
                apiRequest.path = "/log";
                // The caller's tag is sent as the request uid.
                apiRequest.uid = tag;
                apiRequest.listener = listener;
                // A TreeMap keeps the parameters ordered by key: log_data, log_id, request_time.
                TreeMap params = new TreeMap();
                params.put("log_data", logEntryList.getValue("log_data"));
                params.put("log_id", logEntryList.getValue("log_id"));
                params.put("request_time", logEntryList.getValue("request_time"));
                apiRequest.params = params;
                apiRequest.debug = debugMode;
                // The request runs asynchronously, and its outcome arrives only through the
                // listener.
                new NetworkTask(context, apiRequest, "/log").execute();
            }
        }
    }


    public static LogReporter getInstance() {
        if (instance == null) {
            instance = new LogReporter();
        }
        return instance;
    }

    // Prints the event to logcat when logging is enabled.
    public final void debugPrint(ArrayList<String> params) {
        if (PayLog.isDebugMode()) {
            // Slots 0 to 2 are action, network and time. Every later slot pair is one key and its
            // value, which buildParams guarantees by adding items two at a time.
            Log.w("Analytics", "---action[" + params.get(0) + "][" + params.get(1) + "][" + params.get(2) + "]");
            for (int i = 3; i < params.size(); i += 2) {
                Log.w("Analytics", "---add:" + params.get(i) + "=" + params.get(i + 1));
            }
            Log.w("Analytics", "--------");
        }
    }

    /**
     * The result looks like
     * [{"action_code":a,"network_type":n,"log_time":t,"log_content":{k:v,…}}], and every value in
     * it is a string.
     */
    public final String toJson(ArrayList<String> params) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action_code", params.get(0));
            jsonObject.put("network_type", params.get(1));
            jsonObject.put("log_time", params.get(2));
            if (params.size() > 3) {
                JSONObject content = new JSONObject();
                for (int i = 3; i < params.size(); i += 2) {
                    // put replaces an existing key, so a duplicate key keeps its last value.
                    content.put(params.get(i), params.get(i + 1));
                }
                jsonObject.put("log_content", content);
            }
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
