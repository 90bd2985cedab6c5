/*
 * Shows a loading dialog: it inflates the loading layout, shows the loading container and hides
 * the shadow view. On API 21 and above it moves the loading view up by the status bar height,
 * except before API 26 when "essential" is in SdkSettings.ignoreList.
 */
package app.ui.this_.goto_.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.pay.sdk.device.NavBarHelper;
import app.pay.sdk.device.SdkSettings;
import app.image.PackageUtils;
import com.lanreza.paysdk.R;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        View contentView = this.dialog.getLayoutInflater().inflate(R.layout.nemo_pay_loading, null);
        View loadingLayout = contentView.findViewById(R.id.loading_view_layout);
        View shadowView = contentView.findViewById(R.id.shadow_view);
        View loadingView = contentView.findViewById(R.id.loading);
        loadingLayout.setVisibility(View.VISIBLE);
        // INVISIBLE hides the shadow but keeps its layout space.
        shadowView.setVisibility(View.INVISIBLE);
        boolean supported = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            supported = false;
        }
        // For example, API 24 with "essential" ignored skips the shift, while API 26 with the same
        // list applies it.
        if (supported && (!SdkSettings.ignoreList.contains("essential") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            // Shift the loading view up by the status bar height.
            marginLayoutParams = (ViewGroup.MarginLayoutParams) loadingView.getLayoutParams();
            Context context = loadingView.getContext();
            // PackageUtils.statusBarHeight caches the status bar height; a value of 0 or less
            // triggers a new lookup.
            int statusBarHeight = PackageUtils.statusBarHeight;
            if (statusBarHeight <= 0) {
                PackageUtils.statusBarHeight = NavBarHelper.getStatusBarHeight(context);
                // The cache keeps the raw lookup, so a non-positive result repeats the lookup next
                // time. Math.max stops a negative height from turning into a positive margin.
                statusBarHeight = Math.max(PackageUtils.statusBarHeight, 0);
            }
            // A status bar height of 63 gives topMargin −63.
            marginLayoutParams.topMargin = -statusBarHeight;
        }
        return contentView;
    }
}
