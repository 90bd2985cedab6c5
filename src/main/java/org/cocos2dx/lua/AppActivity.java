/*
 * Main Cocos2d-x Lua activity: when it is the root of its task, onCreate publishes itself as
 * GameConfig.appContext, fixes landscape orientation, sets up deep links and Facebook, runs two
 * remote checks that fill GameConfig.cashModel and GameConfig.thirdClientInfo, fetches the
 * advertising id on a worker thread and starts crash reporting. Runtime permissions are requested
 * about one second later from the main looper. AppInfo, the Lua-facing helper, gets a main-thread
 * Handler from here and relies on the context set here for all its UI, Lua and intent calls.
 * Activity results fan out to the Facebook, native-pay and image-crop handlers.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import app.pay.class_.AdvertisingIdUtil;

import com.bravalia.app_comm.ApiCallback;
import com.bravalia.app_mware.MwareManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Main-thread handler built in initOutHandler and handed to AppInfo; it stays null when the
     * activity is not the task root.
     */
    private static Handler sHandler;

    /**
     * On Android 6.0 and later, asks for write-storage, read-storage and phone-state access as
     * three separate requests with codes 100, 200 and 300, each only if not yet granted. Earlier
     * versions return at once. One try covers all three, so an exception prints its trace and
     * skips the requests after it.
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            return;

        }

        try {

            String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 100);

            }


            String[] PERMISSIONS_READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

            permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity, PERMISSIONS_READ, 200);

            }

            String[] phone_read = {Manifest.permission.READ_PHONE_STATE};

            permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);

            if (permission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity, phone_read, 300);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Image cropping is bound to this activity before the base onCreate runs; onActivityResult
        // later forwards results to the same singleton.
        ImageCrop.getInstance().init(this);

        super.setEnableVirtualButton(false);

        super.onCreate(savedInstanceState);

        // When this activity is not the task root, none of the setup below runs, so
        // GameConfig.appContext, the handler and the SDKs keep whatever an earlier instance set.
        if (isTaskRoot()) {

            initOutHandler();

            // This Handler binds to the main looper, so the permission prompts come about 1000 ms
            // after onCreate returns.
            new Handler().postDelayed(new Runnable() {

                public void run() {

                    verifyStoragePermissions(AppActivity.this);

                }

            }, 1000);

            // AppInfo reaches the activity only through this field, for runOnUiThread,
            // runOnGLThread, startActivity and finish, so its methods depend on this assignment
            // having run.
            GameConfig.appContext = this;

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            GameConfig.initDeepLinkApp(this);

            MwareManager.initSdk_facebook(this);

            MwareManager.getCheckResult_vungo(this, new ApiCallback() {

                @Override

                public void onSuccess(String msg) {

                    // A reply of "on" in any letter case gives cash model 1 and reports "cash";
                    // any other text, such as "off", gives 0 and reports "gold". A failure leaves
                    // cashModel at its previous value.
                    if (msg.equalsIgnoreCase("on")) {

                        GameConfig.cashModel = 1;

                        AppInfo.reportData("AUDIT_MODE_SWITCH", "cash");

                    } else {

                        GameConfig.cashModel = 0;

                        AppInfo.reportData("AUDIT_MODE_SWITCH", "gold");

                    }

                }

                @Override

                public void onFail(String msg) {


                }

            });

            MwareManager.getUserMsg_vungo(this, new ApiCallback() {

                @Override

                public void onSuccess(String msg) {

                    // Cached for AppInfo.getThirdInfo, which falls back to the Adjust id only
                    // while this is null or empty.
                    GameConfig.thirdClientInfo = msg;


                }

                @Override

                public void onFail(String msg) {


                }

            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                initPhotoError();

            }

            checkGoogleAdId();

            dealCrashSdk();

        }

    }

    protected void dealCrashSdk() {

        initCrashSdk("YOUR_CRASH_SDK_APP_ID");

        // Crash reports are tagged with whatever channel id GameConfig holds at this point.
        setCrashAppChannel(GameConfig.channelId);

    }

    /**
     * Runs the advertising-id lookup on a one-off worker thread so onCreate does not wait for it.
     * Until it ends, GameConfig.google_ad_id keeps its earlier value, which AppInfo.getGoogleAdId
     * may return in the meantime.
     */
    protected void checkGoogleAdId() {

        try {

            ExecutorService executors = Executors.newSingleThreadExecutor();

            executors.execute(new Runnable() {

                @Override

                public void run() {

                    try {

                        String adId = AdvertisingIdUtil.fetchGaid(AppActivity.this.getApplicationContext());

                        // A null or empty first result falls back to the helper lookup, whose
                        // result is stored even if it is also null or empty.
                        if (adId == null || adId.length() == 0) {

                            adId = AdvertisingIdUtil.fetchGaidViaHelper(AppActivity.this.getApplicationContext());

                        }

                        System.out.println("the ad id is" + adId);

                        GameConfig.google_ad_id = adId;

                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }

            });

            // The lookup already queued still runs; the thread ends after it.
            executors.shutdown();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * handleMessage is empty, so messages sent to this handler are dropped; it binds to the main
     * looper because onCreate calls this method.
     */
    protected void initOutHandler() {

        sHandler = new Handler() {

            public void handleMessage(android.os.Message msg) {

            };

        };

        AppInfo.init(sHandler);

    }

    /**
     * Replaces the process VM policy with one built from a fresh builder.
     */
    private void initPhotoError() {

        try {

            android.os.StrictMode.VmPolicy.Builder builder = new android.os.StrictMode.VmPolicy.Builder();

            android.os.StrictMode.setVmPolicy(builder.build());

            builder.detectFileUriExposure();

        } catch (Exception e) {
        }

    }

    @Override

    protected void onActivityResult(int req, int result, Intent data) {

        // All three forwarders share one try, so an exception from the Facebook handler keeps
        // native pay and image crop from seeing the result.
        try {
            super.onActivityResult(req, result, data);

            MwareManager.onActivityResult_facebook(AppActivity.this, req, result, data);

            MwareManager.onActivityResult_nativepay(AppActivity.this, req, result, data);

            ImageCrop.getInstance().onActivityResult(req, result, data);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.e("Permisssion", "onRequestPermissionsResult:" + requestCode);

        // Only request code 500 is handled; codes 100, 200 and 300 from verifyStoragePermissions
        // reach only the base class. An empty or denied result calls LocationUtil.showGPSContacts,
        // a grant reads the location.
        if (requestCode == 500) {

            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                LocationUtil.showGPSContacts();

                Log.e("Permisssion", "onRequestPermissionsResult: " + "请求权限");

            } else {

                LocationUtil.getLocation();

            }

        }

    }
    /**
     * Each reservedHook method is an empty static no-op.
     */
    public static void reservedHookAppActivity01() {
    }
    public static void reservedHookAppActivity02() {
    }
    public static void reservedHookAppActivity03() {
    }
    public static void reservedHookAppActivity04() {
    }
    public static void reservedHookAppActivity05() {
    }
    public static void reservedHookAppActivity06() {
    }
    public static void reservedHookAppActivity07() {
    }
    public static void reservedHookAppActivity08() {
    }
    public static void reservedHookAppActivity09() {
    }
    public static void reservedHookAppActivity10() {
    }
    public static void reservedHookAppActivity11() {
    }
    public static void reservedHookAppActivity12() {
    }
    public static void reservedHookAppActivity13() {
    }
    public static void reservedHookAppActivity14() {
    }
    public static void reservedHookAppActivity15() {
    }
    public static void reservedHookAppActivity16() {
    }
    public static void reservedHookAppActivity17() {
    }
    public static void reservedHookAppActivity18() {
    }
    public static void reservedHookAppActivity19() {
    }
    public static void reservedHookAppActivity20() {
    }
    public static void reservedHookAppActivity21() {
    }
    public static void reservedHookAppActivity22() {
    }
    public static void reservedHookAppActivity23() {
    }
    public static void reservedHookAppActivity24() {
    }
    public static void reservedHookAppActivity25() {
    }
    public static void reservedHookAppActivity26() {
    }
    public static void reservedHookAppActivity27() {
    }
    public static void reservedHookAppActivity28() {
    }
    public static void reservedHookAppActivity29() {
    }
    public static void reservedHookAppActivity30() {
    }
    public static void reservedHookAppActivity31() {
    }
    public static void reservedHookAppActivity32() {
    }
    public static void reservedHookAppActivity33() {
    }
    public static void reservedHookAppActivity34() {
    }
}
