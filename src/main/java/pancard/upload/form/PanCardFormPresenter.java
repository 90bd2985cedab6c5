/*
 * Validates the PAN card form and exposes the result in valid, which the fragment's submit handler
 * reads. validate requires a non-empty photo, area and birthday, a well-formed PAN, a first and
 * last name and an optional middle name, styling each field's error and switching the submit
 * button background. The constructor casts its host to PanCardFormFragment and registers itself
 * there. submitted is set by the fragment after delivery; notifyCancelled reads it on destroy to
 * send null to the global listener when no submission happened.
 */
package pancard.upload.form;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanreza.paysdk.PanCardInfoListener;
import com.lanreza.paysdk.R;

import app.pay.sdk.mvp.FormController;
import app.pay.class_.ListenerHolder;

public class PanCardFormPresenter implements FormController {

    public FormHost<PanCardFormPresenter> view;

    /**
     * Starts false, so submit does nothing until one validate pass succeeds.
     */
    public boolean valid = false;
    public boolean submitted = false;

    /**
     * validate treats null or empty values here as missing.
     */
    public String pancardPhoto;
    public String area;
    public String birthday;

    public PanCardFormPresenter(FormHost<PanCardFormPresenter> view) {
        // view must be a PanCardFormFragment or the cast below throws.
        this.view = view;
        ((PanCardFormFragment) view).setPresenter(this);
    }

    /**
     * Returns false with no error for a blank field, shows the error for a wrong format, and hides
     * it on success. Example: 'abcde1234f' passes after upper-casing; 'ABCDE123' fails on length.
     */
    public final boolean validateIdField() {
        if (view == null) {
            return false;
        }
        String idStr = ((PanCardFormFragment) view).idEdit.getText().toString().trim();
        if (TextUtils.isEmpty(idStr)) {
            return false;
        }
        // PAN format: five letters, four digits, one letter
        if (idStr.length() != 10 || !idStr.trim().toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            ((PanCardFormFragment) view).showIdError();
            return false;
        }
        ((PanCardFormFragment) view).hideIdError();
        return true;
    }

    public void validate() {
        // The local flag shadows the field; every check still runs after a failure so each field's
        // styling is refreshed.
        boolean valid = true;

        if (TextUtils.isEmpty(pancardPhoto)) {
            valid = false;
        }
        if (TextUtils.isEmpty(area)) {
            valid = false;
        }
        if (TextUtils.isEmpty(birthday)) {
            valid = false;
        }

        if (!validateIdField()) {
            valid = false;
        }

        // Names may contain only letters, spaces, dots and apostrophes
        boolean firstNameValid;
        if (view != null) {
            String firstName = ((PanCardFormFragment) view).firstNameEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(firstName)) {
                // e.g. O'Neil passes, while a hyphen or a digit fails.
                if (firstName.trim().matches("[a-z A-Z.']+")) {
                    ((PanCardFormFragment) view).hideFirstNameError();
                    firstNameValid = true;
                } else {
                    PanCardFormFragment fragment = (PanCardFormFragment) view;
                    if (fragment.activity != null) {
                        fragment.firstNameErr.setVisibility(View.VISIBLE);
                        fragment.firstNameEdit.setBackgroundDrawable(ContextCompat.getDrawable(fragment.activity,
                                R.drawable.nemo_pay_bg_pan_card_upload_input_err));
                    }
                    firstNameValid = false;
                }
            } else {
                // An empty first name fails without showing its error.
                firstNameValid = false;
            }
        } else {
            // Without a view every name check fails.
            firstNameValid = false;
        }
        if (!firstNameValid) {
            valid = false;
        }

        // The middle name is optional
        boolean middleNameValid;
        if (view != null) {
            String middleName = ((PanCardFormFragment) view).middleNameEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(middleName)) {
                if (!middleName.trim().matches("[a-z A-Z.']+")) {
                    PanCardFormFragment fragment = (PanCardFormFragment) view;
                    if (fragment.activity != null) {
                        fragment.middleNameErr.setVisibility(View.VISIBLE);
                        fragment.middleNameEdit.setBackgroundDrawable(ContextCompat.getDrawable(fragment.activity,
                                R.drawable.nemo_pay_bg_pan_card_upload_input_err));
                    }
                    middleNameValid = false;
                } else {
                    ((PanCardFormFragment) view).hideMiddleNameError();
                    middleNameValid = true;
                }
            } else {
                // A blank middle name is accepted and its error is left as it is.
                middleNameValid = true;
            }
        } else {
            middleNameValid = false;
        }
        if (!middleNameValid) {
            valid = false;
        }

        boolean lastNameValid;
        if (view != null) {
            String lastName = ((PanCardFormFragment) view).lastNameEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(lastName)) {
                if (lastName.trim().matches("[a-z A-Z.']+")) {
                    ((PanCardFormFragment) view).hideLastNameError();
                    lastNameValid = true;
                } else {
                    PanCardFormFragment fragment = (PanCardFormFragment) view;
                    if (fragment.activity != null) {
                        fragment.lastNameErr.setVisibility(View.VISIBLE);
                        fragment.lastNameEdit.setBackgroundDrawable(ContextCompat.getDrawable(fragment.activity,
                                R.drawable.nemo_pay_bg_pan_card_upload_input_err));
                    }
                    lastNameValid = false;
                }
            } else {
                lastNameValid = false;
            }
        } else {
            lastNameValid = false;
        }
        if (!lastNameValid) {
            valid = false;
        }

        // Without a view, the field valid keeps its previous value.
        if (view == null) {
            return;
        }

        // The submit button's background switches between two drawables to reflect the result.
        if (!valid) {
            this.valid = false;
            if (view != null) {
                ((PanCardFormFragment) view).submitButton.setBackgroundResource(R.drawable.nemo_pay_bg_pan_card_upload_submit);
            }
            return;
        }
        this.valid = true;
        if (view != null) {
            ((PanCardFormFragment) view).submitButton.setBackgroundResource(R.drawable.nemo_pay_bg_pan_card_upload_tip_btn);
        }
    }

    @Override
    public void notifyCancelled() {
        // A null info tells the listener the form closed without data.
        if (!submitted) {
            PanCardInfoListener panCardListener = ListenerHolder.instance.panCardListener;
            if (panCardListener != null) {
                panCardListener.onGetInfo(null);
            }
        }
        // Reset so a later destroy without resubmission reports cancellation again.
        submitted = false;
    }
}
