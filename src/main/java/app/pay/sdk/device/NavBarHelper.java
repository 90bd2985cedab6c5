package app.pay.sdk.device;

import android.content.Context;
import android.content.res.Resources;

public class NavBarHelper {

    /**
     * The status bar height in px from the framework dimension; 0 when it is absent.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
