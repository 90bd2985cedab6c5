/*
 * Tests the web login flow. openVdmLoginUi starts WebLoginActivity, which loads the server's login
 * page into a WebView exposing a JsBridge named vdmLoginJs. The code the page passes to
 * onLoginSuccess reaches the VdmLoginTokenListener in ListenerHolder. When login is started
 * through PayServiceJs, the code reaches the host page's onVdmLoginSuccess callback instead.
 * Backing out reports onFail. setUp installs a listener that records each call as text, and
 * tearDown removes it so no later test writes into a stale list.
 */
package com.lanreza.paysdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanreza.paysdk.PayServiceJs;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.VdmLoginTokenListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.pay.class_.ListenerHolder;
import app.pay.sdk.login.JsBridge;
import pay.sdk.core.CoreFlow;

@RunWith(RobolectricTestRunner.class)
public class WebLoginActivityTest {

    private final CoreFlow flow = new CoreFlow();
    /**
     * Each listener call is appended as "success <token> <userId>" or "fail", so both order and
     * count can be asserted.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Kept so a test can drive pause, stop and destroy after the screen finishes; listener results
     * are asserted only after destroy.
     */
    private ActivityController<WebLoginActivity> controller;

    @Before
    public void setUp() {
        ListenerHolder.instance.loginTokenListener = new VdmLoginTokenListener() {
            @Override
            public void onSuccess(String loginToken, String userId) {
                results.add("success " + loginToken + " " + userId);
            }

            @Override
            public void onFail() {
                results.add("fail");
            }
        };
    }

    @After
    public void tearDown() {
        flow.close();
        ListenerHolder.instance.loginTokenListener = null;
    }

    @Test
    public void openVdmLoginUiLoadsTheLoginPageFromTheServer() {
        // With an empty phone the call starts no activity; open() then repeats it with a phone
        // number.
        PayServiceNative.getInstance().openVdmLoginUi(flow.activity, "", "src1");
        assertNull(shadowOf(flow.activity).getNextStartedActivity());

        WebLoginActivity login = open();
        // The loaded URL is the backend base plus /login with lib=local and the user source; the
        // phone number is not part of it.
        assertEquals(flow.backend.baseUrl() + "/login?lib=local&user_source=src1", shadowOf(login.webView).getLastLoadedUrl());
        assertEquals(login.getString(R.string.login_title), login.titleView.getText().toString());
        // the login page with its bridge takes no plain-transport resources
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, login.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void loginCodeFromThePageReachesTheListener() throws Exception {
        WebLoginActivity login = open();
        String code = codeFromLoginPage("9876543210");

        JsBridge bridge = (JsBridge) shadowOf(login.webView).getJavascriptInterface("vdmLoginJs");
        bridge.onLoginSuccess(code);
        // Runs the work posted by the bridge call on the main looper, which must happen before the
        // activity can be seen finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, results.size());
        assertEquals("success " + code + " 9876543210", results.get(0));
    }

    @Test
    public void loginCodeReachesTheHostPageThroughPayServiceJs() throws Exception {
        WebView page = new WebView(flow.activity);
        // Started through PayServiceJs, the login code is expected on the host page rather than
        // only on the listener.
        new PayServiceJs(flow.activity, page).openVdmLoginUi("9876543210", "src1");
        shadowOf(Looper.getMainLooper()).idle();
        // The login screen is built from the very intent PayServiceJs started.
        WebLoginActivity login = Robolectric.buildActivity(WebLoginActivity.class,
                shadowOf(flow.activity).getNextStartedActivity()).setup().get();
        String code = codeFromLoginPage("9876543210");

        ((JsBridge) shadowOf(login.webView).getJavascriptInterface("vdmLoginJs")).onLoginSuccess(code);
        shadowOf(Looper.getMainLooper()).idle();
        // The page callback receives the code first and then the phone number, both as
        // single-quoted strings.
        assertEquals("javascript:if(typeof(onVdmLoginSuccess) != 'undefined'){onVdmLoginSuccess('" + code
                + "','9876543210');}", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void backWithoutLoginReportsFailure() {
        WebLoginActivity login = open();
        // Tapping the back icon without logging in finishes the screen and reports exactly one
        // failure.
        login.findViewById(R.id.back_ic).performClick();
        assertTrue(login.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, results.size());
        assertEquals("fail", results.get(0));
    }

    private WebLoginActivity open() {
        // Starts login with a phone number, checks that the intent targets WebLoginActivity, and
        // builds the activity through setup so its WebView and title exist.
        PayServiceNative.getInstance().openVdmLoginUi(flow.activity, "9876543210", "src1");
        Intent intent = shadowOf(flow.activity).getNextStartedActivity();
        assertEquals(WebLoginActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(WebLoginActivity.class, intent).setup();
        return controller.get();
    }

    // The page runs no script under Robolectric: fetch it as the WebView would after the phone form.
    private String codeFromLoginPage(String phone) throws Exception {
        // Requests the page with the phone as a query parameter and reads the whole response (the
        // \A delimiter makes the stream one token). It then extracts the quoted argument of the
        // first vdmLoginJs.onLoginSuccess call, failing with the HTML as the message when there is
        // none.
        try (InputStream in = new URL(flow.backend.baseUrl() + "/login?lib=local&phone=" + phone).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            Matcher m = Pattern.compile("vdmLoginJs\\.onLoginSuccess\\('([^']+)'\\)").matcher(html);
            assertTrue(html, m.find());
            return m.group(1);
        }
    }
}
