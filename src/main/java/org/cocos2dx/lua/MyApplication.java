/*
 * Sets up the process when the application starts. onCreate installs MultiDex and then calls three
 * static attach methods on MwareManager, one of them with a string app token, inside a single try
 * block. isMainProcess reports whether the current process is the app's default process.
 */
package org.cocos2dx.lua;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.bravalia.app_mware.MwareManager;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The four calls share one try block, so an exception from any of them skips the calls
        // after it and is only printed; startup continues either way.
        try {
            MultiDex.install(this);
            MwareManager.attachBaseContext_vungo(this);
            MwareManager.attachBaseContext_vdm(this);
            // Unlike the two calls before it, this attach method also takes a string token.
            MwareManager.attachBaseContext_adjust(this,"YOUR_ADJUST_APP_TOKEN");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the running-process entry whose pid matches this process and compares its name to the
     * package name. The default process has exactly the package name, while a process declared as
     * ":remote" has the package name plus ":remote", so it returns false. It also returns false
     * when no entry matches.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        android.app.ActivityManager mActivityManager = (android.app.ActivityManager)this.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;

    }

    /**
     * Only passes the base context to the superclass; no extra setup happens before onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Static method with an empty body; calling it, or any of the numbered hooks after it, has no
     * effect.
     */
    public static void emptyAppHook01(){}

    public static void  emptyAppHook02(){}

    public static void emptyAppHook03(){}

    public static void  emptyAppHook04(){}

    public static void  emptyAppHook05(){}

    public static void  emptyAppHook06(){}

    public static void emptyAppHook07(){}
    public static void emptyAppHook08(){}
    public static void  emptyAppHook09(){}

    public static void emptyAppHook10() {}

    public static  void emptyAppHook11(){}

    public static  void emptyAppHook12(){}

    public static  void emptyAppHook13(){}
    public static  void emptyAppHook14(){}

    public static  void emptyAppHook15(){}

    public static  void emptyAppHook16(){}

    public static  void emptyAppHook17(){}


    public static  void emptyAppHook18(){}

    public static void emptyAppHook19() {}
    public static void emptyAppHook20() {}

    public static  void emptyAppHook21(){}

    public static  void emptyAppHook22(){}

    public static  void emptyAppHook23(){}
    public static  void emptyAppHook24(){}

    public static  void emptyAppHook25(){}
    public static  void emptyAppHook26(){}

    public static  void emptyAppHook27(){}

    public static  void emptyAppHook28(){}

    public static  void emptyAppHook29(){}
    public static  void emptyAppHook30(){}

    public static  void emptyAppHook31(){}
    public static  void emptyAppHook32(){}

    public static  void emptyAppHook33(){}
    public static  void emptyAppHook34(){}

    public static  void emptyAppHook35(){}

    public static  void emptyAppHook36(){}
    public static  void emptyAppHook37(){}

    public static  void emptyAppHook38(){}

    public static  void emptyAppHook39(){}


    public static  void emptyAppHook40(){}

    public static  void emptyAppHook41(){}

    public static  void emptyAppHook42(){}

    public static  void emptyAppHook43(){}

    public static  void emptyAppHook44(){}

    public static  void emptyAppHook45(){}

    public static  void emptyAppHook46(){}

    public static  void emptyAppHook47(){}
    public static  void emptyAppHook48(){}

    public static  void emptyAppHook49(){}

    public static  void emptyAppHook50(){}

    public static  void emptyAppHook51(){}

    public static  void emptyAppHook52(){}

    public static  void emptyAppHook53(){}

    public static  void emptyAppHook54(){}

    public static  void emptyAppHook55(){}

}
