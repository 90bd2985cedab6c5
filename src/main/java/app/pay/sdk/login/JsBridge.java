package app.pay.sdk.login;

import android.webkit.JavascriptInterface;

import com.lanreza.paysdk.login.WebLoginActivity;

/**
 * The "vdmLoginJs" interface of the login page: the page calls onLoginSuccess(code) once the user
 * has logged in. activity is cleared when the screen is destroyed.
 */
public class JsBridge {

    public WebLoginActivity activity;

    public JsBridge(WebLoginActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onLoginSuccess(String code) {
        if (activity != null) {
            WebLoginActivity.dispatchResult(activity, code);
        }
    }
}
