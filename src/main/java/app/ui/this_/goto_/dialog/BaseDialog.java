/*
 * Wraps an Android Dialog whose content comes from the subclass. The constructor creates an
 * untitled dialog and calls setupContentView, which runs the subclass's createContentView. It then
 * calls applyWindowLayout, which makes the window transparent, centered and sized from screen
 * dimensions cached in AppHelper. Because createContentView runs inside this constructor, subclass
 * fields are not yet assigned when it builds the view.
 */
package app.ui.this_.goto_.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import pay.http.callback.AppHelper;
import app.pay.class_.PayLog;

public abstract class BaseDialog {
    public Context context;
    public Dialog dialog;
    public final PayLog.LogTag logTag = new PayLog.LogTag("BaseDialog");

    public abstract View createContentView();

    /**
     * Back-press cancels the dialog, but a touch outside it does not.
     */
    public void applyWindowLayout() {
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(false);
        Window window = this.dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(this.dialog.getContext().getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Screen size is cached in AppHelper after the first lookup.
        Context widthContext = this.dialog.getContext();
        int width;
        // With no dialog context the cached width is used as is, even when it is 0.
        if (widthContext == null) {
            width = AppHelper.screenWidth;
        } else {
            width = AppHelper.screenWidth;
            // A value of 0 means not yet cached. The first lookup stores the display width, and
            // later dialogs reuse it.
            if (width == 0) {
                width = ((WindowManager) widthContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getWidth();
                AppHelper.screenWidth = width;
            }
        }
        attributes.width = width;
        Context heightContext = this.dialog.getContext();
        int height;
        if (heightContext == null) {
            height = AppHelper.screenWidth;
        } else {
            height = AppHelper.screenHeight;
            if (height == 0) {
                height = ((WindowManager) heightContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getHeight();
                AppHelper.screenHeight = height;
            }
        }
        attributes.height = height;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    public BaseDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before the window layout is applied.
        setupContentView();
        applyWindowLayout();
    }

    /**
     * Returns false for a null context and true for any context that is not an Activity. For an
     * Activity it returns false when finishing, and also when destroyed, though the destroyed
     * check only runs on API 17 and above because isDestroyed is unavailable earlier.
     */
    public final boolean isContextValid() {
        Context context = this.context;
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        boolean valid = false;
        if (((Activity) context).isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity) this.context).isDestroyed()) {
            valid = true;
        }
        return valid;
    }

    public void dismissDialog() {
        if (isContextValid()) {
            Dialog dialog = this.dialog;
            // Dismisses only a dialog that exists and is showing.
            if (dialog != null && dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }

    public void setupContentView() {
        try {
            // If createContentView throws, the error is logged and the dialog is left without
            // content.
            this.dialog.setContentView(createContentView());
        } catch (Exception e) {
            PayLog.error(this.logTag, e.getMessage());
        }
    }
}
