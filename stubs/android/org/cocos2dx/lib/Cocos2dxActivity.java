// Stand-in for the cocos2d-x engine's org.cocos2dx.lib.Cocos2dxActivity (native engine, not on any
// Maven repository). It keeps only the members the game host calls; there is no GL surface and no
// GL thread, so work posted to the GL thread runs on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void setEnableVirtualButton(boolean value) {
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    protected void initCrashSdk(String appId) {
    }

    protected void setCrashAppChannel(String channel) {
    }
}
