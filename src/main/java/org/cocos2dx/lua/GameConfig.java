package org.cocos2dx.lua;

import android.app.Activity;
import android.net.Uri;

/**
 * Build settings and values shared between the host activity and the AppInfo calls from Lua.
 */
public class GameConfig {

    /** The running game activity; set by AppActivity.onCreate before any AppInfo call. */
    public static AppActivity appContext;

    public static String channelId = "";

    public static String sub_channel = "";

    public static String install_refer = "";

    /** 1 = cash mode, 0 = gold mode. */
    public static int cashModel = 1;

    public static boolean Has_Kyc = false;

    public static boolean Has_Third_Login = false;

    public static boolean Has_Third_Logout = false;

    public static int keyInputType = 0;

    public static String thirdClientInfo = "";

    public static int channelType = 1;

    public static int third_gameMode = 1;

    public static String google_ad_id = "";

    public static int has_adjust_sdk = 1;

    public static String getChannelId() {
        return channelId;
    }

    /**
     * Keeps the deep link the game was launched with as the install referrer.
     */
    public static void initDeepLinkApp(Activity activity) {
        Uri data = activity.getIntent().getData();
        if (data != null) {
            install_refer = data.toString();
        }
    }
}
