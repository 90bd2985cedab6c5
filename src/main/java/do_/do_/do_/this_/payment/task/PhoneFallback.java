/*
 * Carries the activity used for the phone-number request and the callback to notify;
 * requestDefaultPhone hands that callback the default number instead of a fetched one.
 */
package do_.do_.do_.this_.payment.task;

import android.app.Activity;

import do_.do_.do_.this_.payment.PhoneCallback;

public class PhoneFallback {
    public Activity activity;

    public PhoneCallback callback;

    public PhoneFallback(Activity activity, PhoneCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void requestDefaultPhone() {
        if (callback != null) {
            callback.onPhoneNumber("7777777777");//默认号码，非真实号码
        }
    }

}
