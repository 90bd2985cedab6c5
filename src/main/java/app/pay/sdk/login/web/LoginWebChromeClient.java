package app.pay.sdk.login.web;

import android.webkit.WebChromeClient;

/**
 * The login page's WebChromeClient.
 */
public class LoginWebChromeClient extends WebChromeClient {
}
