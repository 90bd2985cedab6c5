/*
 * Hosts the PAN card upload form: it binds the input views, attaches watchers and a focus listener
 * that feed the presenter's validation, and routes taps on the state, birth and photo rows into
 * the upload activity's menu frame. The presenter is built in onActivityCreated and registers
 * itself through setPresenter, so every listener checks for a null presenter. Submit re-validates,
 * packs the fields and the presenter's photo, birthday and area into a PanCardInfo for the
 * globally held listener, marks the presenter submitted and finishes the activity. On destroy the
 * presenter reports a cancellation unless submission happened.
 */
package pancard.upload.form;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanreza.paysdk.PanCardInfoListener;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pancard.PanCardUploadActivity;
import com.lanreza.paysdk.pancard.model.PanCardInfo;

import app.pay.sdk.mvp.BaseFragment;
import app.pay.sdk.mvp.FormController;
import app.pay.class_.ListenerHolder;
import app.image.task.ImageSource;
import app.pancard.state.PanCardStateFragment;
import app.image.UpperCaseTransformation;
import sdk.pay.internal.util.ViewUtils;

public class PanCardFormFragment extends BaseFragment implements View.OnClickListener, FormHost<PanCardFormPresenter> {

    public ImageView backIcon;

    public EditText idEdit;
    public EditText firstNameEdit, middleNameEdit, lastNameEdit;

    public RelativeLayout selectStateLayout, birthLayout;
    public TextView selectStateText, birthText;
    public ImageView selectStateIcon, birthIcon;

    public LinearLayout picLayout;
    public TextView picText;
    public ImageView picIcon;

    /**
     * Error labels toggle between VISIBLE and INVISIBLE, so their space in the layout stays
     * reserved and the form does not shift.
     */
    public TextView idErr, firstNameErr, middleNameErr, lastNameErr, picErr;

    public TextView submitButton;

    /**
     * Null until onActivityCreated, when the presenter's constructor assigns it through
     * setPresenter; the watchers and focus listener read it directly.
     */
    public PanCardFormPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.nemo_pay_pan_card_upload_frm, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity is inherited; the error show and hide methods return early while it is null.
        activity = getActivity();
        // The instance is not kept here; its constructor stores itself in presenter via
        // setPresenter.
        new PanCardFormPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backIcon = view.findViewById(R.id.back_ic);
        idEdit = view.findViewById(R.id.pan_card_ed_id);
        idErr = view.findViewById(R.id.pan_card_id_err);
        firstNameEdit = view.findViewById(R.id.pan_card_ed_first_name);
        firstNameErr = view.findViewById(R.id.pan_card_first_name_err);
        middleNameEdit = view.findViewById(R.id.pan_card_ed_middle_name);
        middleNameErr = view.findViewById(R.id.pan_card_middle_name_err);
        lastNameEdit = view.findViewById(R.id.pan_card_ed_last_name);
        lastNameErr = view.findViewById(R.id.pan_card_last_name_err);
        selectStateLayout = view.findViewById(R.id.pan_card_rv_select_state);
        selectStateText = view.findViewById(R.id.pan_card_tv_select_state);
        selectStateIcon = view.findViewById(R.id.pan_card_select_state_icon);
        birthLayout = view.findViewById(R.id.pan_card_rv_birth);
        birthText = view.findViewById(R.id.pan_card_tv_birth);
        birthIcon = view.findViewById(R.id.pan_card_birth_icon);
        picLayout = view.findViewById(R.id.pan_card_lv_pic);
        picText = view.findViewById(R.id.pan_card_tv_pic);
        picErr = view.findViewById(R.id.pan_card_pic_err);
        picIcon = view.findViewById(R.id.pan_card_img_icon);
        submitButton = view.findViewById(R.id.pan_card_submit);

        // All five clickable views share onClick, which dispatches on the view id.
        backIcon.setOnClickListener(this);
        selectStateLayout.setOnClickListener(this);
        birthLayout.setOnClickListener(this);
        picLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // A transformation method changes only the displayed text, so getText() keeps the typed
        // case; the presenter upper-cases before matching the PAN pattern.
        idEdit.setTransformationMethod(new UpperCaseTransformation());
        // The ID field gets both a focus listener and a text watcher; the name fields get only
        // watchers, which clear their own error before validation.
        idEdit.setOnFocusChangeListener(new IdFocusListener(this));
        idEdit.addTextChangedListener(new IdTextWatcher(this));
        firstNameEdit.addTextChangedListener(new FirstNameWatcher(this));
        middleNameEdit.addTextChangedListener(new MiddleNameWatcher(this));
        lastNameEdit.addTextChangedListener(new LastNameWatcher(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ic) {
            // activity stays null until onActivityCreated, so a tap before then is ignored.
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (v.getId() == R.id.pan_card_rv_select_state) {
            // Row taps do nothing when the host is another activity type.
            if (activity != null && activity instanceof PanCardUploadActivity) {
                PanCardUploadActivity uploadActivity = (PanCardUploadActivity) activity;
                ViewUtils.hideSoftInput(uploadActivity, uploadActivity.getWindow().getDecorView());
                // infoFragment is read right after this call, so it must run first.
                uploadActivity.initStateFragment();
                PanCardStateFragment picker = uploadActivity.infoFragment;
                // Picker type 1 is used for the state row and 2 for the birth row; fragmentState is 2
                // for either picker and 1 for the photo menu.
                picker.selectionType = 1;
                uploadActivity.fragmentState = 2;
                uploadActivity.replaceFragment(picker, R.id.pan_card_menu_frame);
            }
        } else if (v.getId() == R.id.pan_card_rv_birth) {
            if (activity != null && activity instanceof PanCardUploadActivity) {
                PanCardUploadActivity uploadActivity = (PanCardUploadActivity) activity;
                ViewUtils.hideSoftInput(uploadActivity, uploadActivity.getWindow().getDecorView());
                uploadActivity.initStateFragment();
                PanCardStateFragment picker = uploadActivity.infoFragment;
                // Same picker instance as the state row, switched to birth selection by its type.
                picker.selectionType = 2;
                uploadActivity.fragmentState = 2;
                uploadActivity.replaceFragment(picker, R.id.pan_card_menu_frame);
            }
        } else if (v.getId() == R.id.pan_card_lv_pic) {
            if (activity != null && activity instanceof PanCardUploadActivity) {
                PanCardUploadActivity uploadActivity = (PanCardUploadActivity) activity;
                ViewUtils.hideSoftInput(uploadActivity, uploadActivity.getWindow().getDecorView());
                // The photo source menu is created once per activity and reused; its callback is
                // wired only at creation.
                if (uploadActivity.dialogFragment == null) {
                    uploadActivity.dialogFragment = new ImageSource();
                    uploadActivity.dialogFragment.photoCallback = uploadActivity.fragmentCallback;
                }
                uploadActivity.fragmentState = 1;
                uploadActivity.replaceFragment(uploadActivity.dialogFragment, R.id.pan_card_menu_frame);
            }
        } else if (v.getId() == R.id.pan_card_submit) {
            PanCardFormPresenter presenter = this.presenter;
            // The button acts only when the last validation passed; validate then runs again so
            // the decision rests on current field values.
            if (presenter != null && presenter.valid) {
                presenter.validate();
                if (presenter.valid) {
                    FormHost<PanCardFormPresenter> host = presenter.view;
                    if (host != null) {
                        // When no listener is registered, nothing is delivered and submitted stays
                        // false, yet the activity below is still finished.
                        PanCardInfoListener listener = ListenerHolder.instance.panCardListener;
                        if (listener != null) {
                            String pancardId = ((PanCardFormFragment) host).idEdit.getText().toString().trim();
                            String firstName = ((PanCardFormFragment) presenter.view).firstNameEdit.getText().toString().trim();
                            String middleName = ((PanCardFormFragment) presenter.view).middleNameEdit.getText().toString().trim();
                            String lastName = ((PanCardFormFragment) presenter.view).lastNameEdit.getText().toString().trim();
                            // An empty middle name joins with one space, e.g. Ann and Lee give
                            // 'Ann Lee'; middle name B gives 'Ann B Lee'.
                            boolean empty = TextUtils.isEmpty(middleName);
                            String separator = " ";
                            if (!empty) {
                                separator = " " + middleName + " ";
                            }
                            String fullName = firstName + separator + lastName;
                            // The real name is limited to 64 characters
                            String realName = !TextUtils.isEmpty(fullName) && fullName.length() > 64
                                    ? fullName.substring(0, 64) : fullName;
                            PanCardInfo info = new PanCardInfo();
                            info.setPancard_id(pancardId);
                            info.setFirst_name(firstName);
                            info.setMiddle_name(middleName);
                            info.setLast_name(lastName);
                            info.setRealname(realName);
                            // validate has just required each of these three presenter fields to
                            // be non-empty.
                            info.setPancard(presenter.pancardPhoto);
                            info.setBirthday(presenter.birthday);
                            info.setPancard_area(presenter.area);
                            listener.onGetInfo(info);
                            // Marking submission stops notifyCancelled from reporting null when
                            // this fragment is destroyed.
                            presenter.submitted = true;
                        }
                        // The activity closes whether or not a listener received the info.
                        Activity hostActivity = ((PanCardFormFragment) presenter.view).activity;
                        if (hostActivity != null) {
                            hostActivity.finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter reports null to the listener unless this form was submitted.
        if (presenter != null) {
            presenter.notifyCancelled();
        }

        super.onDestroy();
    }

    /**
     * The cast means only a PanCardFormPresenter may be passed; any other FormController throws
     * ClassCastException.
     */
    public void setPresenter(FormController presenter) {
        this.presenter = (PanCardFormPresenter) presenter;
    }

    /**
     * Marks the ID field with the error label and error background; skipped while activity is null
     * because the drawable needs a context.
     */
    public void showIdError() {
        if (activity == null) {
            return;
        }
        idErr.setVisibility(View.VISIBLE);
        idEdit.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.nemo_pay_bg_pan_card_upload_input_err));
    }

    /**
     * Restores the normal background; the label becomes INVISIBLE rather than GONE.
     */
    public void hideIdError() {
        if (activity == null) {
            return;
        }
        idErr.setVisibility(View.INVISIBLE);
        idEdit.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.nemo_pay_bg_pan_card_upload_input));
    }

    /**
     * The name hide methods mirror hideIdError; showing a name error is done inline in the
     * presenter's validate.
     */
    public void hideFirstNameError() {
        if (activity == null) {
            return;
        }
        firstNameErr.setVisibility(View.INVISIBLE);
        firstNameEdit.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.nemo_pay_bg_pan_card_upload_input));
    }

    public void hideMiddleNameError() {
        if (activity == null) {
            return;
        }
        middleNameErr.setVisibility(View.INVISIBLE);
        middleNameEdit.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.nemo_pay_bg_pan_card_upload_input));
    }

    public void hideLastNameError() {
        if (activity == null) {
            return;
        }
        lastNameErr.setVisibility(View.INVISIBLE);
        lastNameEdit.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.nemo_pay_bg_pan_card_upload_input));
    }
}
