/*
 * Clears the first-name error styling after each edit, then re-runs full form validation when the
 * fragment has a presenter, which may show the error again.
 */
package pancard.upload.form;

import android.text.Editable;

import app.image.BaseTextWatcher;

public class FirstNameWatcher extends BaseTextWatcher {

    public final PanCardFormFragment fragment;

    public FirstNameWatcher(PanCardFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.hideFirstNameError();
        PanCardFormPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.validate();
        }
    }
}
