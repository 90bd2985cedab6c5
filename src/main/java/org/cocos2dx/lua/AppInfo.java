/*
 * Static bridge between Lua game scripts and Android: Lua calls these methods, which read and
 * write shared GameConfig fields, start intents, use the clipboard and cache files, and wrap calls
 * into MwareManager. Every Android action goes through GameConfig.appContext, which
 * AppActivity.onCreate sets. Work that needs the UI thread is posted with runOnUiThread, and
 * answers to Lua are posted with runOnGLThread, where a Lua function id is called and then
 * released. Many methods catch and print their own exceptions and return a fallback such as the
 * empty string or 1.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bravalia.app_comm.ApiCallback;
import com.bravalia.app_mware.MwareManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class AppInfo {

    /**
     * Main-thread handler given by AppActivity.initOutHandler through init.
     */
    private static Handler mHandler;

    public static String TAG = "AppInfo";

    /**
     * Set from Lua by resetSetWritePath; starts as the empty string.
     */
    public static String writePath = "";

    public static int GameDataManager_listenAvatar_FunId;

    public static void init(Handler handler) {

        mHandler = handler;

    }

    /**
     * Lua function id stored by blindThirdPlatform; this class only saves it and never calls it.
     */
    public static int GameDataManager_listenThirdResult_FunId;

    static void blindThirdPlatform(int funId) {

        GameDataManager_listenThirdResult_FunId = funId;

    }

    static void resetSetWritePath(String path) {

        AppInfo.writePath = path;

        Log.d(TAG, "the path:" + writePath);

    }

    static String getChannelId() {

        return GameConfig.getChannelId();

    }

    static String getSubChannel() {

        return GameConfig.sub_channel;

    }

    static String getInstallRefer() {

        return GameConfig.install_refer;

    }

    static String getPhoneDeviceType() {

        return Build.MODEL;

    }

    /**
     * Joins the text of every clip item with no separator, so items "ab" and "cd" give "abcd".
     * With no primary clip the result is the empty string; an exception or error returns whatever
     * was joined before it.
     */
    public static String getPasteBoard() {

        String ret = "";

        try {

            try {

                ClipboardManager clipboard = (ClipboardManager) GameConfig.appContext.getSystemService(Context.CLIPBOARD_SERVICE);

                if (clipboard.hasPrimaryClip()) {

                    ClipData data = clipboard.getPrimaryClip();

                    for (int i = 0, count = data.getItemCount(); i < count; ++i) {

                        ret += data.getItemAt(i).coerceToText(GameConfig.appContext);

                    }

                }

            } catch (Exception e) {

                e.printStackTrace();

            }

        } catch (Throwable ex) {


        }

        return ret;

    }

    /**
     * Returns the cash model set by AppActivity's remote check: 1 after an "on" reply, 0 after any
     * other reply.
     */
    static int getCashModel() {

        try {

            return GameConfig.cashModel;

        } catch (Exception e) {


        }

        return 1;

    }

    /**
     * A null from the settings provider becomes the empty string.
     */
    static String getAndroidId() {

        String androidId = Settings.Secure.getString(

                GameConfig.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (androidId != null) {

            return androidId;

        } else {

            return "";

        }


    }

    static boolean hasKyc() {

        if (GameConfig.Has_Kyc) {

            return true;

        }

        return false;

    }

    static boolean hasThirdLogin() {

        return GameConfig.Has_Third_Login;

    }

    static boolean hasThirdLogout() {

        return GameConfig.Has_Third_Logout;

    }

    /**
     * Only stores the type in GameConfig.keyInputType; nothing is applied to any view here.
     */
    static void setInputType(final int type) {

        Log.d(TAG, "the type is " + type);

        GameConfig.keyInputType = type;


    }

    /**
     * A missing file is only logged; the gallery insert is still tried and any exception from it
     * is printed. On success the file is also sent to the media scanner as a file Uri.
     */
    static void savePhoto(final String picturePath) {

        File file = new File(picturePath);

        if (!file.exists()) {

            Log.v("debug", "xiangcedizhibuzai");

        }

        try {

            MediaStore.Images.Media.insertImage(GameConfig.appContext.getContentResolver(),

                    picturePath, "shareImag", "shareImag");

            Uri uri = Uri.fromFile(file);

            GameConfig.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    static void reportData(String eventName, String eventValue) {

        try {

            MwareManager.reportData_vungo(GameConfig.appContext, eventName, eventValue);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * payMsg must be JSON with an int "ptype". With 0, payurl opens in PayActivity, and returnurl
     * must be present because getString throws without it. With 1, the whole message goes to
     * nativepay on the UI thread. With 2, payurl opens in an external viewer. Any other ptype does
     * nothing. Bad JSON or a missing key is caught and logged.
     */
    static void requestPay(final String payMsg) {

        try {

            JSONObject payJson = new JSONObject(payMsg);

            final int payType = payJson.getInt("ptype");

            if (payType == 0) {

                String payUrl = payJson.getString("payurl");

                String returnUrl = payJson.getString("returnurl");

                // The context is an activity, so PayActivity opens in the current task without
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(GameConfig.appContext, PayActivity.class);

                intent.putExtra("data", payUrl);

                GameConfig.appContext.startActivity(intent);

            } else if (payType == 1) {

                // The payment SDK is started on the UI thread with the original JSON text, not the
                // parsed object.
                GameConfig.appContext.runOnUiThread(new Runnable() {

                    @Override

                    public void run() {

                        MwareManager.startPay_nativepay(GameConfig.appContext, payMsg);

                    }

                });

            } else if (payType == 2) {

                String payUrl = payJson.getString("payurl");

                openURL(payUrl);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Throws ActivityNotFoundException when no app can view the Uri; requestPay catches it, but a
     * direct caller must.
     */
    static void openURL(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri content_url = Uri.parse(url);

        intent.setData(content_url);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        GameConfig.appContext.startActivity(intent);

    }

    /**
     * Finishes the activity and then ends the whole process with status 0; any exception is
     * ignored.
     */
    static void logout() {

        try {

            GameConfig.appContext.finish();

            System.exit(0);

        } catch (Exception e) {

        }

    }

    /**
     * The clipboard write is posted to the UI thread, so it happens after this method returns.
     */
    static void copyContent(final String msg) {

        try {

            GameConfig.appContext.runOnUiThread(new Runnable() {

                @Override

                public void run() {

                    ClipboardManager clipboard = (ClipboardManager) GameConfig.appContext.getSystemService(Context.CLIPBOARD_SERVICE);

                    clipboard.setText(msg);

                }

            });

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Shows a system chooser titled "share to" for plain text; unlike copyContent, nothing here is
     * caught.
     */
    public static void shareWebPage(final String url) {

        GameConfig.appContext.runOnUiThread(new Runnable() {

            @Override

            public void run() {

                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_SEND);

                intent.putExtra(Intent.EXTRA_TEXT, url);

                intent.setType("text/plain");

                GameConfig.appContext.startActivity(Intent.createChooser(intent, "share to"));

            }

        });

    }

    /**
     * Returns the value from AppActivity's user-message check or, while that is null or empty, the
     * Adjust id. That id is stored back so later calls skip the lookup; an empty Adjust id is
     * requested again next time.
     */
    public static String getThirdInfo() {

        if (GameConfig.thirdClientInfo == null || GameConfig.thirdClientInfo.length() == 0) {

            GameConfig.thirdClientInfo = MwareManager.getAdid_adjust();

        }


        return GameConfig.thirdClientInfo;

    }

    static int getChannelType() {

        try {

            return GameConfig.channelType;

        } catch (Exception e) {

            e.printStackTrace();

        }

        return 1;

    }

    static int getThirdControllFlag() {

        try {

            return GameConfig.third_gameMode;

        } catch (Exception e) {

            e.printStackTrace();

        }

        return 1;

    }

    /**
     * Lua function id for the pending Facebook login; each new call overwrites it.
     */
    public static int GameDataManager_listenThirdLogin_FunId;

    static void doFaceBookLogin(int funId, String callKey) {

        try {

            GameDataManager_listenThirdLogin_FunId = funId;

            MwareManager.doLogin_facebook(GameConfig.appContext, new ApiCallback() {

                @Override

                public void onSuccess(String msg) {

                    // The callback calls the id the static field holds when it runs but releases
                    // the funId captured by this call, so with two overlapping logins the first
                    // success calls the second function and releases the first. A failure calls
                    // nothing in Lua.
                    GameConfig.appContext.runOnGLThread(new Runnable() {

                        @Override

                        public void run() {

                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(

                                    GameDataManager_listenThirdLogin_FunId, msg);

                            Cocos2dxLuaJavaBridge.releaseLuaFunction(funId);

                        }

                    });

                }

                @Override

                public void onFail(String msg) {

                }

            }, callKey);

        } catch (Exception e) {

        }

    }

    /**
     * Lua callback id for the web view: the plain and colour variants set it to 0, while
     * showAppWebViewByCallResult stores the given id.
     */
    public static int GameDataManager_listenWebView_FunId;

    static void showAppWebView(String title, String url) {

        try {

            GameDataManager_listenWebView_FunId = 0;

            // PayActivity gets the url as "data" and the title as "title"; the colour variant also
            // adds "color".
            Intent intent = new Intent(GameConfig.appContext, PayActivity.class);

            intent.putExtra("data", url);

            intent.putExtra("title", title);

            GameConfig.appContext.startActivity(intent);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    static void showAppWebViewByColor(String title, String url, String color) {

        try {

            GameDataManager_listenWebView_FunId = 0;

            Intent intent = new Intent(GameConfig.appContext, PayActivity.class);

            intent.putExtra("data", url);

            intent.putExtra("title", title);

            intent.putExtra("color", color);

            GameConfig.appContext.startActivity(intent);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    static void showAppWebViewByCallResult(String title, String url, int funId) {

        try {

            GameDataManager_listenWebView_FunId = funId;

            Intent intent = new Intent(GameConfig.appContext, PayActivity.class);

            intent.putExtra("data", url);

            intent.putExtra("title", title);

            GameConfig.appContext.startActivity(intent);

        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    static String getGoogleAdId() {

        return GameConfig.google_ad_id;

    }

    static String getMobileBrand() {

        return android.os.Build.BRAND;

    }

    static String getMobileModel() {

        return android.os.Build.MODEL;

    }

    /**
     * Returns this app's own versionCode from its package info as text, for example "57", or "0"
     * if the package lookup fails.
     */
    static String getOsVersion() {

        int versionCode = 0;

        try {

            versionCode = GameConfig.appContext.getApplicationContext().getPackageManager().getPackageInfo(GameConfig.appContext.getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        return String.valueOf(versionCode);

    }

    /**
     * Type 1 reads the asset at res/<fileName>, type 2 reads <cache dir>/<fileName> as written by
     * writeFile, and any other type returns the empty string. Lines are joined without their line
     * breaks, so "a\nb" comes back as "ab"; a read error returns the lines read before it.
     */
    public static String readFile(String fileName, int type) {

        Log.e(TAG, "fileName = " + fileName);

        String res = "";

        if (type == 1) {

            try {

                InputStream is = GameConfig.appContext.getResources().getAssets().open("res/" + fileName);

                InputStreamReader isr = new InputStreamReader(is);

                BufferedReader bf = new BufferedReader(isr);

                String line;

                while ((line = bf.readLine()) != null) {

                    res += line;

                }

                bf.close();

            } catch (Exception e) {

                e.printStackTrace();

            }

        } else if (type == 2) {

            try {

                FileInputStream fd = new FileInputStream(getCachePath(GameConfig.appContext) + "/" + fileName);

                InputStreamReader isr = new InputStreamReader(fd);

                BufferedReader bf = new BufferedReader(isr);

                String line;

                while ((line = bf.readLine()) != null) {

                    res += line;

                }

                bf.close();

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

        return res;

    }

    /**
     * Picks the external cache directory when external storage is mounted or not removable,
     * otherwise the internal cache directory.
     */
    public static String getCachePath(Context context) {

        String cachePath = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())

                || !Environment.isExternalStorageRemovable()) {

            cachePath = context.getExternalCacheDir().getPath();

        } else {

            cachePath = context.getCacheDir().getPath();

        }

        return cachePath;

    }

    /**
     * The path is taken relative to getCachePath, so readFile with type 2 and the same name reads
     * it back. An existing file is overwritten, and the text is encoded with the platform default
     * charset.
     */
    public static void writeFile(String filePath, String content) {

        Log.e(TAG, "filePath = " + filePath);

        Log.e(TAG, "content = " + content);

        filePath = getCachePath(GameConfig.appContext) + "/" + filePath;

        try {

            try (FileOutputStream fop = new FileOutputStream(new File(filePath))) {

                fop.write(content.getBytes());

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Returns only the text from the first "{" to the first "}", inclusive. For example, body
     * x{"ip":"1"}y gives {"ip":"1"}. A nested object is cut at its first "}". A non-200 response,
     * a body without braces or a failed request returns "".
     */
    public static String getNetIp(String targetAddr) {

        Log.e(TAG, "targetAddr = " + targetAddr);

        String line = "";

        try {

            URL url = new URL(targetAddr);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            if (connection.getResponseCode() == 200) {

                InputStream is = connection.getInputStream();

                BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));

                StringBuilder sb = new StringBuilder();

                while ((line = br.readLine()) != null) {

                    sb.append(line + "\n");

                }

                is.close();

                return sb.substring(sb.indexOf("{"), sb.indexOf("}") + 1);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return "";

    }

    /**
     * Any failure from the Kochava attach is swallowed without a log.
     */
    public static void initKovhavaSdk(String kochavaId) {

        try {

            MwareManager.attachBaseContext_kochava(GameConfig.appContext, kochavaId);

        } catch (Exception e) {

        }

    }

    /**
     * Returns 0 when the GPS provider is off, or on Android 6.0 and later when fine location is
     * not granted. Returns 1 otherwise, including below 6.0 and when any exception is thrown.
     */
    static int checkLocationPermission() {

        try {

            LocationManager locationManager = (LocationManager) GameConfig.appContext.getSystemService(Context.LOCATION_SERVICE);

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                return 0;

            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&

                        ContextCompat.checkSelfPermission(GameConfig.appContext,

                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    return 0;

                } else {

                    return 1;

                }

            }

        } catch (Exception e) {

        }

        return 1;

    }

    /**
     * Lua function id saved by getLocationInfo; this class only stores it.
     */
    public static int GameDataManager_permission_FunId;

    /**
     * Always returns the empty string at once, before the posted prompt has run.
     */
    public static String getLocationInfo(int funId) {

        try {

            GameDataManager_permission_FunId = funId;

            // Lua calls arrive on the GL thread, which has no Looper for the toast and the
            // location updates.
            GameConfig.appContext.runOnUiThread(LocationUtil::showGPSContacts);

        } catch (Exception e) {

        }

        return "";

    }

    /**
     * Region code of the resources' configuration locale, such as "US"; it is the empty string
     * when the locale has no region.
     */
    public static String getCountry() {

        try {

            try {

                Locale locale = GameConfig.appContext.getResources().getConfiguration().locale;

                return locale.getCountry();

            } catch (Exception e) {

                e.printStackTrace();

            }

        } catch (Throwable ex) {


        }

        return "";

    }

    /**
     * Unlike doFaceBookLogin, the callback uses the funId captured for this call, so overlapping
     * requests each call and release their own function. A failure calls nothing in Lua.
     */
    public static void getLocation(String mid, final int funId) {

        try {

            MwareManager.getLocation_vdm(GameConfig.appContext, mid, new ApiCallback() {

                @Override

                public void onSuccess(String msg) {

                    GameConfig.appContext.runOnGLThread(new Runnable() {

                        @Override

                        public void run() {

                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funId, msg);

                            Cocos2dxLuaJavaBridge.releaseLuaFunction(funId);

                        }

                    });

                }

                @Override

                public void onFail(String msg) {

                }

            });

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Language of the JVM default locale, which can differ from the resources locale that
     * getCountry reads.
     */
    public static String getLanguage() {

        try {

            try {

                return Locale.getDefault().getLanguage();

            } catch (Exception e) {

                e.printStackTrace();

            }

        } catch (Throwable ex) {


        }

        return "";

    }

    /**
     * Collects the names of all installed packages and checks for an exact match; any exception
     * gives false.
     */
    static boolean isAppAvilible(Context context, String pkgName) {

        try {

            PackageManager packageManager = context.getPackageManager();

            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

            List<String> pName = new ArrayList<String>();

            if (pinfo != null) {

                for (int i = 0; i < pinfo.size(); i++) {

                    pName.add(pinfo.get(i).packageName);

                }

            }

            return pName.contains(pkgName);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return false;

    }

    /**
     * Does nothing when the package is not found; otherwise sends the plain text to that package
     * alone, from the UI thread.
     */
    static void shareTextToApp(String pkgname, String shareText) {

        try {

            if (AppInfo.isAppAvilible(GameConfig.appContext, pkgname) == true) {

                GameConfig.appContext.runOnUiThread(new Runnable() {

                    @Override

                    public void run() {

                        Intent intent = new Intent();

                        intent.setAction(Intent.ACTION_SEND);

                        intent.putExtra(Intent.EXTRA_TEXT, shareText);

                        intent.setType("text/plain");

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent.setPackage(pkgname);

                        GameConfig.appContext.startActivity(intent);

                    }

                });

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * The feedback screen is opened on the UI thread with the given mid, uid, nickname and
     * language.
     */
    public static void startFeedBack_Vdm(final String mid, String uid, String nickName, String language) {

        try {

            GameConfig.appContext.runOnUiThread(new Runnable() {

                @Override

                public void run() {

                    MwareManager.startFeedBack_nativePay(GameConfig.appContext, mid, uid, nickName, language);

                }

            });

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public static int hasAdjustSdk() {

        return GameConfig.has_adjust_sdk;

    }

    /**
     * Each reservedHookAppInfo method is an empty static no-op.
     */
    public static void reservedHookAppInfo01() {
    }

    public static void reservedHookAppInfo02() {
    }

    public static void reservedHookAppInfo03() {
    }

    public static void reservedHookAppInfo04() {
    }

    public static void reservedHookAppInfo05() {
    }

    public static void reservedHookAppInfo06() {
    }

    public static void reservedHookAppInfo07() {
    }

    public static void reservedHookAppInfo08() {
    }

    public static void reservedHookAppInfo09() {
    }

    public static void reservedHookAppInfo10() {
    }

    public static void reservedHookAppInfo11() {
    }

    public static void reservedHookAppInfo12() {
    }

    public static void reservedHookAppInfo13() {
    }

    public static void reservedHookAppInfo14() {
    }

    public static void reservedHookAppInfo15() {
    }

    public static void reservedHookAppInfo16() {
    }

    public static void reservedHookAppInfo17() {
    }

    public static void reservedHookAppInfo18() {
    }

    public static void reservedHookAppInfo19() {
    }

    public static void reservedHookAppInfo20() {
    }

    public static void reservedHookAppInfo21() {
    }

    public static void reservedHookAppInfo22() {
    }

    public static void reservedHookAppInfo23() {
    }

    public static void reservedHookAppInfo24() {
    }

    public static void reservedHookAppInfo25() {
    }

    public static void reservedHookAppInfo26() {
    }

    /**
     * This method and hasVdmChatService both return true on every call.
     */
    public static boolean hasSGameTcpLink() {
        return true;
    }

    public static boolean hasVdmChatService() {
        return true;
    }

    public static void reservedHookAppInfo27() {
    }

    public static void reservedHookAppInfo28() {
    }

    public static void reservedHookAppInfo29() {
    }

    public static void reservedHookAppInfo30() {
    }

    public static void reservedHookAppInfo31() {
    }

    public static void reservedHookAppInfo32() {
    }

    public static void reservedHookAppInfo33() {
    }

    public static void reservedHookAppInfo34() {
    }

    public static void reservedHookAppInfo35() {
    }

    public static void reservedHookAppInfo36() {
    }
}
