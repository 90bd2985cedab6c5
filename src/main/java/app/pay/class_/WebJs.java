package app.pay.class_;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Runs a script string in a WebView. On KitKat and later, strings prefixed "javascript:" go to
 * evaluateJavascript, which logs the result. Every other string goes to loadUrl, and a null view
 * does nothing.
 */
public class WebJs
{
    public static final PayLog.LogTag logTag = new PayLog.LogTag("BrowserJsHelper");

    public static void evaluateScript(WebView webView, String jsCode)
    {

        if (webView == null)
        {
            // nothing to do without a view
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !jsCode.startsWith("javascript:"))
        {
            // A string without the prefix is loaded as an ordinary URL.
            webView.loadUrl(jsCode);
        }
        else
        {
            webView.evaluateJavascript(jsCode, new ValueCallback()
            {
                @Override
                public void onReceiveValue(Object value)
                {

                    PayLog.debug(logTag, "evaluateJavascript onReceiveValue: " + (String) value);
                }
            });
        }
    }


}
