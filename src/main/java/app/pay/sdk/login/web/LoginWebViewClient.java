package app.pay.sdk.login.web;

import android.webkit.WebViewClient;

/**
 * The login page's WebViewClient: links of the page open inside the WebView.
 */
public class LoginWebViewClient extends WebViewClient {

    /**
     * Page events of the login screen; it needs none so far.
     */
    public interface PageListener {
    }

    public PageListener pageListener;
}
