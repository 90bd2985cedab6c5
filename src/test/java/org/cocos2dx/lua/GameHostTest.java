/*
 * Runs the Lua-facing game host under Robolectric and drives AppInfo's static entry points the way
 * Lua script does. It checks the intents, toasts, permission requests, backend requests and Lua
 * bridge callbacks those calls produce. One stub backend is started for the whole class. Before
 * each test, the recorded bridge calls are cleared and a fresh AppActivity is built, so callback
 * assertions see only that test's calls. State is shared through the static backend and GameConfig
 * fields, and asynchronous results are polled with CoreFlow.await or released by idling the main
 * looper.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import chat.backend.ChatBackend;

import com.lanreza.feedbacksdk.FeedbackService;
import com.lanreza.paysdk.PaySdk;
import com.lanreza.paysdk.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pay.sdk.core.CoreFlow;
import stub.backend.StubBackend;

/**
 * The game host as MyApplication and AppActivity build it, driven the way Lua drives AppInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostTest {

    /**
     * Native order JSON as Lua sends it. ptype 1 is the value that leads requestPay to the
     * checkout activity in nativePayStartsCheckoutAndErrorResultShowsToast. mid 1001 is matched
     * later in the backend's get_pay_type_v2 request, and mOrderId G-7 is echoed back in the
     * simulated result.
     */
    private static final String ORDER = "{\"ptype\":1,\"mid\":\"1001\",\"mOrderId\":\"G-7\",\"uid\":\"u42\","
            + "\"phoneNum\":\"9876543210\",\"channel_id\":\"\",\"payAmount\":\"100\","
            + "\"callbackUrl\":\"https://game.example/cb\",\"clientType\":\"android\",\"checksum\":\"c1\"}";

    /**
     * Shared by all tests and never reset between them, so tests search its request log with
     * anyMatch instead of reading it by position.
     */
    private static StubBackend backend;
    /**
     * Rebuilt for every test; AppInfo calls act on it because building a task-root AppActivity
     * makes it GameConfig.appContext.
     */
    private AppActivity activity;

    @BeforeClass
    public static void startBackend() {
        // Started before the application: MyApplication.onCreate already calls the servers.
        backend = CoreFlow.serve();
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped only after every test has run, because the application and each activity keep
        // calling it.
        CoreFlow.stop(backend);
    }

    @Before
    public void setUp() {
        // The bridge recorder is static, so without this clear, assertions on calls.get(0) and
        // calls.size() would see earlier tests' callbacks.
        Cocos2dxLuaJavaBridge.calls.clear();
        // setup() runs create, start and resume, so the host is fully set up before any AppInfo
        // call.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void processStartSetsUpPayAndFeedbackSdks() {
        Application app = RuntimeEnvironment.getApplication();
        // The Robolectric application is MyApplication, and both SDKs must hold that same
        // instance.
        assertTrue(app instanceof MyApplication);
        assertSame(app, PaySdk.getApp());
        assertSame(app, FeedbackService.application);
        // The feedback key is filled in asynchronously after start, so the test polls instead of
        // asserting at once.
        CoreFlow.await(() -> FeedbackService.key != null);
    }

    @Test
    public void gameScreenSetsUpHostOnlyAsTaskRoot() {
        // Deep-link intent whose URI should end up stored as GameConfig.install_refer.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rummy://invite?from=7"))
                .setClass(RuntimeEnvironment.getApplication(), AppActivity.class);
        AppActivity linked = Robolectric.buildActivity(AppActivity.class, link).setup().get();
        assertSame(linked, GameConfig.appContext);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, linked.getRequestedOrientation());
        assertEquals("rummy://invite?from=7", GameConfig.install_refer);
        // No permission is requested at setup; the request appears only after the main looper
        // advances one second, with request code 300.
        assertNull(shadowOf(linked).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(300, shadowOf(linked).getLastRequestedPermission().requestCode);

        // A second screen that is not the task root must leave appContext pointing at the first
        // one, so host setup runs only for the root.
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertSame(linked, GameConfig.appContext);
    }

    @Test
    public void nativePayStartsCheckoutAndErrorResultShowsToast() throws Exception {
        AppInfo.requestPay(ORDER);
        // Waits until the checkout is started for result, which happens only after the backend
        // answers get_pay_type_v2 for mid 1001.
        ShadowActivity.IntentForResult started = CoreFlow.awaitStarted(activity);
        assertEquals(3000, started.requestCode);
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.endsWith("pay/get_pay_type_v2")
                && "1001".equals(r.fields.get("mid"))));
        // the checkout registers the order for its result
        Class<? extends Activity> checkout = Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Creating the checkout is what registers order G-7, so the result delivered next can be
        // matched to it.
        Robolectric.buildActivity(checkout, started.intent).setup();

        Intent result = new Intent().putExtra("orderId", "G-7").putExtra("errMsg", "timeout").putExtra("errCode", 5);
        // Result code 10001 with errCode and errMsg extras is the error path; the toast joins them
        // as code:5,msg：timeout, with a full-width colon after msg that must match exactly.
        shadowOf(activity).callOnActivityResult(3000, 10001, result);
        assertEquals("code:5,msg：timeout", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestPayOpensPayPageOrBrowserAndIgnoresBadJson() {
        // ptype 0 opens PayActivity and passes payurl in the data extra.
        AppInfo.requestPay("{\"ptype\":0,\"payurl\":\"https://pay.example/p/1\",\"returnurl\":\"\"}");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pay.example/p/1", page.getStringExtra("data"));

        // ptype 2 hands payurl to the system with ACTION_VIEW instead of opening PayActivity.
        AppInfo.requestPay("{\"ptype\":2,\"payurl\":\"https://pay.example/p/2\"}");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pay.example/p/2", browser.getDataString());

        // This call differs from the first only in lacking the returnurl key; like the unparsable
        // string after it, it starts nothing, which the null from getNextStartedActivity proves.
        AppInfo.requestPay("{\"ptype\":0,\"payurl\":\"https://pay.example/p/3\"}");
        AppInfo.requestPay("not json");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void webViewHandsIndiaObjcUrlToLuaAndOpensOtherSchemesOutside() {
        // Listener id 7 is the Lua function that should later receive the special-scheme URL.
        AppInfo.showAppWebViewByCallResult("Pay", "https://pay.example/page", 7);
        PayActivity page = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        assertEquals("Pay", ((TextView) page.findViewById(R.id.textView2)).getText().toString());
        WebView web = page.findViewById(R.id.pay_web);
        assertEquals("https://pay.example/page", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A non-web scheme is overridden and sent out as an ACTION_VIEW intent, while the page
        // stays open.
        assertTrue(client.shouldOverrideUrlLoading(web, "upi://pay?pa=game@bank"));
        assertEquals("upi://pay?pa=game@bank", shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(page.isFinishing());

        // The india_objc scheme is handled through the main looper, so the idle below is needed
        // before the page finishes and Lua function 7 receives the full URL.
        client.shouldOverrideUrlLoading(web, "india_objc://paid?order=1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(7, Cocos2dxLuaJavaBridge.calls.get(0).functionId);
        assertEquals("india_objc://paid?order=1", Cocos2dxLuaJavaBridge.calls.get(0).value);

        // the colour variant tints the header and clears the listener id
        AppInfo.showAppWebViewByColor("Help", "https://pay.example/help", "#FF0000");
        PayActivity help = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        // The colour string #FF0000 is parsed into the ARGB value 0xFFFF0000 on the header
        // background.
        assertEquals(0xFFFF0000, ((ColorDrawable) help.findViewById(R.id.header_root).getBackground()).getColor());
        WebView helpWeb = help.findViewById(R.id.pay_web);
        // With no listener id, this india_objc URL still closes the page but adds no bridge call,
        // so the count stays at 1.
        shadowOf(helpWeb).getWebViewClient().shouldOverrideUrlLoading(helpWeb, "india_objc://close");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(help.isFinishing());
        assertEquals(1, Cocos2dxLuaJavaBridge.calls.size());
    }

    @Test
    public void clipboardAndSharing() {
        // Copy and paste go through the real clipboard service, so the round trip returns the same
        // text.
        AppInfo.copyContent("invite-42");
        assertEquals("invite-42", AppInfo.getPasteBoard());

        AppInfo.shareWebPage("https://game.example/i/42");
        // shareWebPage wraps a send intent in a chooser, and the URL is carried inside
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://game.example/i/42", send.getStringExtra(Intent.EXTRA_TEXT));

        // Nothing starts while the target package is absent; after it is installed on the shadow
        // package manager, the same call starts an intent limited to that package.
        AppInfo.shareTextToApp("com.whatsapp", "hi");
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.whatsapp";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(chat);
        AppInfo.shareTextToApp("com.whatsapp", "hi");
        Intent toApp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", toApp.getPackage());
        assertEquals("hi", toApp.getStringExtra(Intent.EXTRA_TEXT));

    }

    @Test
    public void deviceAndAppInfoForLua() throws Exception {
        assertEquals("1", AppInfo.getOsVersion()); // the manifest's versionCode
        assertEquals(activity.getResources().getConfiguration().locale.getCountry(), AppInfo.getCountry());
        assertEquals(android.os.Build.MODEL, AppInfo.getPhoneDeviceType());
        // The cash model value Lua reads is 1.
        assertEquals(1, AppInfo.getCashModel());
        assertTrue(AppInfo.getAndroidId() != null);
        // GameConfig statics are written and read directly, so AppInfo only relays them.
        GameConfig.thirdClientInfo = "vip-3";
        assertEquals("vip-3", AppInfo.getThirdInfo());
        AppInfo.setInputType(2);
        assertEquals(2, GameConfig.keyInputType);
    }

    @Test
    public void filesAndNetIp() throws Exception {
        // With mode 2, readFile reads back what writeFile stored, and a missing file yields an
        // empty string instead of an exception.
        AppInfo.writeFile("save.json", "{\"level\":3}");
        assertEquals("{\"level\":3}", AppInfo.readFile("save.json", 2));
        assertEquals("", AppInfo.readFile("missing.json", 2));
        // Mode 1 returns a config.json this test never wrote, so it reads from a different place
        // than writeFile's.
        assertEquals("{\"game\":\"rummy\"}", AppInfo.readFile("config.json", 1));

        MockWebServer page = new MockWebServer();
        // getNetIp returns the JSON object cut out of the surrounding text, and returns an empty
        // string for a non-200 reply even when that reply holds JSON.
        page.enqueue(new MockResponse().setBody("ip: {\"ip\":\"10.1.2.3\"} end"));
        page.enqueue(new MockResponse().setResponseCode(404).setBody("{\"ip\":\"x\"}"));
        page.start();
        try {
            assertEquals("{\"ip\":\"10.1.2.3\"}", AppInfo.getNetIp(page.url("/ip").toString()));
            assertEquals("", AppInfo.getNetIp(page.url("/ip").toString()));
        } finally {
            // Shut down in finally so a failed assertion does not leave the server running.
            page.shutdown();
        }
    }

    @Test
    public void gpsLocationAfterPermissionResult() throws Exception {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off and no location permission granted, checkLocationPermission reports 0.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals(0, AppInfo.checkLocationPermission());
        // Lua calls on the GL thread, which has no Looper
        Thread gl = new Thread(() -> AppInfo.getLocationInfo(9));
        gl.start();
        gl.join();
        // The call from the looper-less thread posts its toast to the main looper, which must be
        // idled before the toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please open location service", ShadowToast.getTextOfLatestToast());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        AppInfo.getLocationInfo(9);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Once GPS is on, getLocationInfo asks for location permission with request code 500.
        assertEquals(500, asked.requestCode);
        // denied: asked again
        answer(asked, PackageManager.PERMISSION_DENIED);
        // A denial triggers a new request, which is a different object from the answered one.
        assertTrue(asked != shadowOf(activity).getLastRequestedPermission());
        // other codes are only logged
        answer(new ShadowActivity.PermissionsRequest(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100),
                PackageManager.PERMISSION_GRANTED);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        // Every provider gets the same fix, so the result does not depend on which provider the
        // host queries.
        for (String provider : lm.getAllProviders()) {
            shadowOf(lm).setLastKnownLocation(provider, fix);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant alone is not enough: Lua hears nothing until the permission result arrives.
        assertEquals(1, AppInfo.checkLocationPermission());
        assertTrue(Cocos2dxLuaJavaBridge.calls.isEmpty());
        answer(shadowOf(activity).getLastRequestedPermission(), PackageManager.PERMISSION_GRANTED);
        shadowOf(Looper.getMainLooper()).idle();
        // After a granted result, Lua function 9 receives the latitude and longitude as JSON
        // strings.
        assertEquals(9, Cocos2dxLuaJavaBridge.calls.get(0).functionId);
        assertEquals("{\"lat\":\"12.5\",\"lon\":\"77.25\"}", Cocos2dxLuaJavaBridge.calls.get(0).value);
    }

    @Test
    public void serverLocationGoesToLuaOnce() {
        // mid 1001 gets a location that goes to Lua function 11, followed by a release of that
        // function; mid 9999 reaches the backend, yet function 12 never fires, so the call count
        // stays 2.
        AppInfo.getLocation("1001", 11);
        AppInfo.getLocation("9999", 12);
        CoreFlow.await(() -> Cocos2dxLuaJavaBridge.calls.size() >= 2);
        assertEquals("function 11 <- {\"s1\":\"in\",\"s2\":\"Karnataka\",\"s3\":\"Bengaluru\"}",
                Cocos2dxLuaJavaBridge.calls.get(0).toString());
        assertEquals("release function 11", Cocos2dxLuaJavaBridge.calls.get(1).toString());
        CoreFlow.await(() -> backend.requests().stream().anyMatch(r -> "9999".equals(r.fields.get("mid"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Cocos2dxLuaJavaBridge.calls.size());
    }

    @Test
    public void feedbackFromLuaOpensChatForTheUser() {
        // Feedback needs the SDK key, so the test waits for it before starting the chat.
        CoreFlow.await(() -> FeedbackService.key != null);
        ChatBackend.sessions.clear();
        AppInfo.startFeedBack_Vdm("1001", "u42", "Ravi", "hi");
        CoreFlow.await(() -> !ChatBackend.sessions.isEmpty());
        // The service code comes from the backend's feedback/get_service_code reply for this uid
        // and mid.
        assertEquals("CS_HI", ChatBackend.sessions.get(0).serviceCode);
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.endsWith("feedback/get_service_code")
                && "u42".equals(r.fields.get("uid")) && "1001".equals(r.fields.get("mid"))));
    }

    private void answer(ShadowActivity.PermissionsRequest request, int result) {
        // Delivers a simulated permission result to this activity through GameHostStart, as the
        // system would.
        GameHostStart.answer(activity, request.requestedPermissions, request.requestCode, result);
    }
}
