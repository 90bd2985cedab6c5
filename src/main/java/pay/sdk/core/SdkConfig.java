package pay.sdk.core;

import android.text.TextUtils;

/**
 * SDK-wide settings. serverUrl (system property paysdk.server, off by default) points every
 * server URL of the SDK at one server, e.g. "http://127.0.0.1:4567".
 */
public class SdkConfig {

    public static String versionCode;

    public static String serverUrl = System.getProperty("paysdk.server");

    /**
     * With serverUrl set, replaces scheme, host and port of url by serverUrl and keeps path and
     * query; otherwise returns url as it is.
     */
    public static String redirect(String url) {
        if (TextUtils.isEmpty(serverUrl) || url == null) {
            return url;
        }
        String base = serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', scheme + 3);
        int queryStart = url.indexOf('?', scheme + 3);
        if (pathStart < 0 || (queryStart >= 0 && queryStart < pathStart)) {
            pathStart = queryStart;
        }
        return pathStart < 0 ? base : base + url.substring(pathStart);
    }
}
