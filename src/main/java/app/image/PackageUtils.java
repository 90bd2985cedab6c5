/*
 * Reports whether the package manager knows a package name, treating an empty name or any lookup
 * exception as not installed.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static int statusBarHeight;

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if("".equals(packageName)) {
            return installed;
        }
        try {
            // 检查是否有该包名的应用
            PackageManager pm = context.getApplicationContext().getPackageManager();
            // MATCH_UNINSTALLED_PACKAGES also finds apps uninstalled with their data kept;
            // reaching the next line without a throw is what counts as installed.
            pm.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }
}
