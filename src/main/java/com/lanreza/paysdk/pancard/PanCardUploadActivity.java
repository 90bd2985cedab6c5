/*
 * Hosts the PAN card upload form. It reads the launch extras, passes them as arguments to a new
 * form fragment and shows that fragment in the info frame. Two callback fields carry results from
 * the state/birthday picker and from the photo source back into the form presenter's values and
 * views, and then revalidate the form. Back presses use fragmentState to close an open overlay
 * before leaving the activity. Activity results are routed to the photo source when one is set,
 * and permission results are relayed to the listeners in a shared registry, which is emptied when
 * permissions are denied.
 */
package com.lanreza.paysdk.pancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.base.BaseFragmentActivity;

import app.pay.sdk.callback.PermissionCallback;
import pay.http.callback.AppHelper;
import app.permission.PermissionListenerRegistry;
import pancard.upload.form.PanCardFormFragment;
import pancard.upload.form.PanCardFormPresenter;
import pancard.upload.form.FormHost;
import app.pancard.state.PanCardStateFragment;
import app.image.task.ImageSource;

import java.util.List;

public class PanCardUploadActivity extends BaseFragmentActivity implements PermissionCallback {

    /**
     * onCreate fills these fields from the launch intent's extras, and they are then copied into
     * the arguments of each fragment this activity builds.
     */
    public boolean debugMode = false;
    public String uid;
    public String userSource;
    public String mid;
    public String token;

    public ImageSource dialogFragment;
    public PanCardStateFragment infoFragment;
    public PanCardFormFragment detailFragment;

    private static final int STATE_IMG = 1;
    private static final int STATE_INFO = 2;

    /**
     * STATE_IMG means the photo source overlay is open and STATE_INFO means the state picker is
     * open. Any other value, including the starting 0, means only the form is open, so a back
     * press leaves the activity.
     */
    public int fragmentState = 0;

    /**
     * Type 1 stores a state name in presenter.area and updates the state row. Type 2 stores a
     * birthday in presenter.birthday and updates the birth row. Any other type is ignored. An
     * empty value changes no field, but validate still runs.
     */
    public PanCardStateFragment.StateSelectListener fieldListener = new PanCardStateFragment.StateSelectListener() {
        @Override
        public void onFieldSelected(int type, String value) {
            PanCardFormFragment detailFragment = PanCardUploadActivity.this.detailFragment;
            if (detailFragment == null) {
                return;
            }
            if (type == 1) {
                PanCardFormPresenter presenter = detailFragment.presenter;
                if (presenter != null) {
                    if (!TextUtils.isEmpty(value)) {
                        presenter.area = value;
                        FormHost<PanCardFormPresenter> view = presenter.view;
                        if (view != null) {
                            // This cast assumes that the presenter's view is always the form
                            // fragment itself.
                            PanCardFormFragment formFragment = (PanCardFormFragment) view;
                            formFragment.selectStateText.setText(value);
                            formFragment.selectStateIcon.setImageResource(R.drawable.nemo_pay_ic_pan_card_location_valid);
                        }
                    }
                    presenter.validate();
                }
            } else if (type == 2) {
                PanCardFormPresenter presenter = detailFragment.presenter;
                if (presenter != null) {
                    if (!TextUtils.isEmpty(value)) {
                        presenter.birthday = value;
                        FormHost<PanCardFormPresenter> view = presenter.view;
                        if (view != null) {
                            PanCardFormFragment formFragment = (PanCardFormFragment) view;
                            formFragment.birthText.setText(value);
                            formFragment.birthIcon.setImageResource(R.drawable.nemo_pay_ic_pan_card_birth_valid);
                        }
                    }
                    presenter.validate();
                }
            }
        }
    };

    /**
     * The photo menu's result: the photo becomes the form's pancard value and the photo row shows
     * it as done.
     */
    public ImageSource.FragmentCallback fragmentCallback = new ImageSource.FragmentCallback() {
        @Override
        public void onPhotoSelected(String photo) {
            PanCardFormFragment detailFragment = PanCardUploadActivity.this.detailFragment;
            // The photo is dropped without revalidation when the form or its presenter is not
            // ready, or when the path is empty.
            if (detailFragment == null || detailFragment.presenter == null || TextUtils.isEmpty(photo)) {
                return;
            }
            detailFragment.presenter.pancardPhoto = photo;
            detailFragment.picText.setText(R.string.pan_card_pic_done);
            detailFragment.picIcon.setImageResource(R.drawable.nemo_pay_ic_pan_card_pic_valid);
            // The photo error message is hidden because a photo is now present.
            detailFragment.picErr.setVisibility(View.INVISIBLE);
            detailFragment.presenter.validate();
        }
    };

    // Creates the state selection fragment once and wires it to the field listener.
    public final void initStateFragment() {
        // Arguments are taken from the fields at the first call only. A later call keeps the
        // earlier fragment, even if mid or token have changed since then.
        if (infoFragment == null) {
            PanCardStateFragment stateFragment = new PanCardStateFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("isDebug", debugMode);
            arguments.putString("mid", mid);
            arguments.putString("uid", uid);
            arguments.putString("token", token);
            arguments.putString("user_source", userSource);
            stateFragment.setArguments(arguments);
            infoFragment = stateFragment;
            stateFragment.listener = fieldListener;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While a photo source exists it receives every result, so it can pick up camera or
        // gallery output. In that case the base class handling is skipped.
        ImageSource imgChooseFragment = this.dialogFragment;
        if (imgChooseFragment != null) {
            imgChooseFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are passed to every listener currently in the shared registry, as an array
        // snapshot of its list.
        AppHelper.handlePermissionResult(requestCode, permissions, grantResults, PermissionListenerRegistry.RegistryHolder.instance.listeners.toArray());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Emptying the registry on denial stops stale listeners from receiving later permission
        // results.
        PermissionListenerRegistry.RegistryHolder.instance.listeners.clear();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Example: with fragmentState 1, the first back press removes the photo source, resets the
        // state to 0 and keeps the activity open. A second press finds 0 and falls through to
        // super.onBackPressed().
        boolean handled = false;
        if (fragmentState == STATE_IMG) {
            ImageSource dialogFragment = this.dialogFragment;
            if (dialogFragment != null) {
                try {
                    // Allowing state loss lets the removal happen even after the state has been
                    // saved. Any exception is printed, not rethrown, so the back press still
                    // completes.
                    getSupportFragmentManager().beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The reset happens even when no fragment was there to remove, so the next back press
            // is not blocked.
            fragmentState = 0;
            handled = true;
        } else if (fragmentState != STATE_INFO) {
            // Only the form is showing: the default back handling runs below.
        } else {
            PanCardStateFragment panCardInfoFragment = infoFragment;
            if (panCardInfoFragment != null) {
                try {
                    getSupportFragmentManager().beginTransaction().remove(panCardInfoFragment).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fragmentState = 0;
            handled = true;
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nemo_pay_act_pan_card_upload);

        Intent intent = getIntent();
        if (intent != null) {
            debugMode = intent.getBooleanExtra("isDebug", false);
            uid = intent.getStringExtra("uid");
            userSource = intent.getStringExtra("user_source");
            mid = intent.getStringExtra("mid");
            token = intent.getStringExtra("token");
        }

        // A new form fragment gets the same five values as its arguments, including null for any
        // extra that was absent.
        if (detailFragment == null) {
            PanCardFormFragment formFragment = new PanCardFormFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("isDebug", debugMode);
            arguments.putString("uid", uid);
            arguments.putString("mid", mid);
            arguments.putString("token", token);
            arguments.putString("user_source", userSource);
            formFragment.setArguments(arguments);
            detailFragment = formFragment;
        }

        replaceFragment(detailFragment, R.id.pan_card_info_frame);
    }

    public static void start(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // setClass re-targets the caller's own intent object, so all of its extras carry over to
        // the upload screen. A null intent starts nothing.
        intent.setClass(context, PanCardUploadActivity.class);
        context.startActivity(intent);
    }
}
