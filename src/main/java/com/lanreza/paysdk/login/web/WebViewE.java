/*
 * A WebView whose addJavascriptInterface only registers on API 17 and above, so on older devices
 * the call does nothing and the page gets no bridge.
 */
package com.lanreza.paysdk.login.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewE extends WebView {
    public WebViewE(Context context) {
        super(context);
    }

    public WebViewE(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WebViewE(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        // Below that level the interface object is simply dropped, and no error is raised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            super.addJavascriptInterface(object, name);
        }
    }
}
