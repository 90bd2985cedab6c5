package app.pay.sdk.mvp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's fragments; subclasses keep their host activity in activity.
 */
public class BaseFragment extends Fragment {
    public Activity activity;
}
