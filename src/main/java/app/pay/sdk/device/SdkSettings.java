package app.pay.sdk.device;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SdkSettings {

    /**
     * Lower-case traits of this device (manufacturer and brand), e.g. "essential"; LoadingDialog
     * skips its status-bar shift for some of them.
     */
    public static List<String> ignoreList = new ArrayList<>();

    static {
        if (Build.MANUFACTURER != null) {
            ignoreList.add(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
        }
        if (Build.BRAND != null) {
            ignoreList.add(Build.BRAND.toLowerCase(Locale.ROOT));
        }
    }
}
