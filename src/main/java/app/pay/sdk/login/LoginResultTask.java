package app.pay.sdk.login;

import android.text.TextUtils;

import com.lanreza.paysdk.VdmLoginTokenListener;
import com.lanreza.paysdk.login.WebLoginActivity;

import app.pay.class_.ListenerHolder;

/**
 * Runs on the main thread with the code the login page sent: a code is the login token, handed to
 * the listener with the uid the screen was opened for; the screen then closes. Without a code the
 * screen only closes, and onDestroy reports the failure.
 */
public class LoginResultTask implements Runnable {

    public final WebLoginActivity activity;
    public final String code;

    public LoginResultTask(WebLoginActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(code)) {
            activity.loginDone = true;
            VdmLoginTokenListener listener = ListenerHolder.instance.loginTokenListener;
            if (listener != null) {
                listener.onSuccess(code, activity.getIntent().getStringExtra("uid"));
            }
        }
        activity.finish();
    }
}
