/*
 * Re-checks only the PAN field's format through the presenter when the field loses focus; gaining
 * focus, or having no presenter yet, does nothing.
 */
package pancard.upload.form;

import android.view.View;

public class IdFocusListener implements View.OnFocusChangeListener {

    public final PanCardFormFragment fragment;

    public IdFocusListener(PanCardFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        PanCardFormPresenter presenter = fragment.presenter;
        if (presenter != null) {
            // Validate the PAN number once the field loses focus
            if (!hasFocus) {
                presenter.validateIdField();
            }
        }
    }
}
