/*
 * Shows a web login page in a WebView built in code and reports the outcome to the SDK's login
 * token listener. startLogin puts the uid and a test or live login URL on the intent. onCreate
 * builds the view, attaches the login clients, applies the settings, then registers the JavaScript
 * bridge and loads the page. dispatchResult hands a result code to LoginResultTask on the main
 * thread. On destroy the WebView is torn down, the bridge drops its activity, and if loginDone is
 * still false the listener from ListenerHolder is told onFail.
 */
package com.lanreza.paysdk.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.VdmLoginTokenListener;
import com.lanreza.paysdk.base.BaseFragmentActivity;
import com.lanreza.paysdk.login.web.WebViewE;

import app.pay.sdk.login.JsBridge;
import app.pay.sdk.login.LoginResultTask;
import app.pay.sdk.login.web.LoginWebChromeClient;
import app.pay.sdk.login.web.LoginWebViewClient;
import app.pay.class_.ListenerHolder;
import app.pay.class_.ThreadUtil;
import pay.sdk.core.SdkConfig;

public class WebLoginActivity extends BaseFragmentActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleView;
    public WebViewE webView;
    public FrameLayout webContainer;
    public JsBridge jsBridge;

    public boolean loginDone = false;

    /**
     * An empty or null uid makes this a no-op, with no activity started and no listener called.
     */
    public static void startLogin(Context context, boolean inTest, String uid, String userSource) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        Intent intent = new Intent(context, WebLoginActivity.class);
        // LoginResultTask hands the uid back with the token.
        intent.putExtra("uid", uid);
        // inTest picks the host; both URLs already carry a query, which is why user_source is
        // joined with "&" below.
        String loginUrl = inTest ? "http://test.app.example/login?lib=local"
                : "https://app.example/login?lib=local";
        if (TextUtils.isEmpty(userSource)) {
            intent.putExtra("url", loginUrl);
        } else {
            // The caller's user source rides along on the login page's query.
            intent.putExtra("url", loginUrl + "&user_source=" + Uri.encode(userSource));
        }
        context.startActivity(intent);
    }

    /**
     * Attached to the WebViewClient below; this anonymous implementation adds no behaviour of its
     * own.
     */
    public LoginWebViewClient.PageListener pageListener = new LoginWebViewClient.PageListener() {

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nemo_pay_act_web_vdm_login);
        backButton = findViewById(R.id.back_ic);
        titleView = findViewById(R.id.top_title);
        webContainer = findViewById(R.id.web_container_vdm_login);

        backButton.setOnClickListener(this);
        titleView.setText(R.string.login_title);
        // The WebView is created in code rather than inflated, and clearing the container first
        // keeps exactly one WebView in it.
        webView = new WebViewE(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.removeAllViews();
        webContainer.addView(webView);

        LoginWebViewClient client = new LoginWebViewClient();
        client.pageListener = pageListener;
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new LoginWebChromeClient());

        // A failure while applying settings is only logged, so the page still loads with whatever
        // settings had been applied before the exception.
        try {
            configureWebView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                // The bridge is registered before loadUrl so that scripts on the login page can
                // reach it as "vdmLoginJs" from the first load; without a url the page and bridge
                // are skipped and the screen stays blank.
                jsBridge = new JsBridge(WebLoginActivity.this);
                webView.addJavascriptInterface(jsBridge, "vdmLoginJs");
                webView.loadUrl(SdkConfig.redirect(url));
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The WebView is detached from its parent before destroy() and then nulled, so nothing
            // touches it afterwards.
            if (webView != null) {
                webView.removeAllViews();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.setTag(null);
                webView.clearHistory();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Clearing the bridge's activity field drops its reference to this activity, which is
        // being destroyed.
        if (jsBridge != null) {
            jsBridge.activity = null;
        }

        // Closing without a completed login reports a failure
        if (!loginDone) {
            VdmLoginTokenListener listener = ListenerHolder.instance.loginTokenListener;
            if (listener != null) {
                listener.onFail();
            }
        }

        super.onDestroy();
    }

    /**
     * JavaScript and DOM storage are enabled for the login page, while file access, file-URL cross
     * access, mixed content, and saving passwords and form data are all turned off.
     */
    public final void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setAllowFileAccess(false);
        // Each setting below is applied only on the API level where its setter first exists: 16,
        // 21 and 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Removing this named interface leaves only the vdmLoginJs bridge added in onCreate.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; with loginDone still false, onDestroy then reports onFail.
        if (v.getId() == R.id.back_ic) {
            finish();
        }
    }

    /**
     * A null activity fails at once; otherwise the result goes to the main thread, so
     * LoginResultTask runs there whatever thread calls this.
     */
    public static void dispatchResult(WebLoginActivity activity, String code) {
        if (activity == null) {
            throw new NullPointerException();
        }
        ThreadUtil.postToMain(new LoginResultTask(activity, code));
    }
}
