/*
 * Re-validates the whole form after each PAN edit, then hides the ID error again while the input
 * is still short.
 */
package pancard.upload.form;

import android.text.Editable;

import app.image.BaseTextWatcher;

public class IdTextWatcher extends BaseTextWatcher {

    public final PanCardFormFragment fragment;

    public IdTextWatcher(PanCardFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        PanCardFormPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.validate();
        }
        // Under 10 characters any ID error shown by validate is hidden again, so 'ABCDE' shows
        // none; at 10 or more the result of validate stands.
        if (fragment.idEdit.getText().toString().length() < 10) {
            fragment.hideIdError();
        }
    }
}
