/*
 * Card entry screen that collects the card number, holder name, expiry and CVV and hands them to a
 * CardBasePresenter. onCreate binds the views and listeners, creates the presenter if setPresenter
 * supplied none, passes it the launch Intent and stops its polling. onBackPressed starts polling
 * again, and onDestroy releases the presenter. Each text change revalidates the whole form through
 * the presenter and refreshes the focused field's title, while losing focus checks a single field.
 * Callers launch the screen with startAddCard or startEditCard, which differ in the action extra
 * and the card passed along.
 */
package com.lanreza.paysdk.pay.mvp.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.Card;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.widget.CardExpiryEditView;
import com.lanreza.paysdk.pay.widget.CardNumberEditView;

import app.pay.card.presenter.CardPresenter;
import app.pay.card.presenter.CardBasePresenter;
import app.pay.card.presenter.ViewRef;
import app.pay.class_.Throttle;
import app.pay.sdk.mvp.FormController;
import pay.http.callback.AppHelper;

public class CardActivity extends AbstractBasePayActivity implements View.OnClickListener, ViewRef<CardBasePresenter> {
    public CardNumberEditView cardNumberView;
    public EditText cardNameEdit;
    public CardExpiryEditView expiryEdit;
    public EditText cvvEdit;
    public TextView cardNumberTitle;
    public TextView expiryTitle;
    public TextView cvvTitle;
    public Button deleteButton;
    public Button saveButton;
    public View saveCardOption;
    public View savedCardTip;
    /**
     * Either set through setPresenter before onCreate or created in onCreate; until then
     * getOrderId returns null.
     */
    public CardBasePresenter presenter;

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.nemo_pay_act_card;
    }

    @Nullable
    @Override
    public String getOrderId() {
        // Null before the presenter exists, which makes the base onBackPressed skip its fallback
        // success result.
        return presenter != null ? presenter.getOrderId() : null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_btn_card_save) {
            // A tap is dropped while Throttle.isTooSoon() returns true.
            if (!Throttle.isTooSoon()) {
                // The fields are read as trimmed strings at tap time, with expiry split into year
                // and month by the expiry view.
                String name = cardNameEdit.getText().toString().trim();
                String number = cardNumberView.getTextTrim();
                String expiryYear = expiryEdit.getYear();
                String expiryMonth = expiryEdit.getMonth();
                String cvv = cvvEdit.getText().toString().trim();
                if (presenter != null) {
                    presenter.submitCard(name, number, expiryYear, expiryMonth, cvv);
                }
            }
        } else if (id == R.id.pay_btn_card_delete) {
            if (!Throttle.isTooSoon()) {
                if (presenter != null) {
                    presenter.deleteCard();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardNumberView = findViewById(R.id.pay_et_card_number);
        cardNameEdit = findViewById(R.id.pay_et_card_name);
        expiryEdit = findViewById(R.id.pay_et_card_expiry);
        cvvEdit = findViewById(R.id.pay_et_card_cvv);
        saveButton = findViewById(R.id.pay_btn_card_save);
        deleteButton = findViewById(R.id.pay_btn_card_delete);
        saveCardOption = findViewById(R.id.pay_layout_card_save_option);
        savedCardTip = findViewById(R.id.pay_tv_saved_card_tip);

        cardNumberTitle = findViewById(R.id.pay_tv_card_number_title);
        expiryTitle = findViewById(R.id.pay_tv_card_expiry_title);
        cvvTitle = findViewById(R.id.pay_tv_card_cvv_title);

        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // All four fields share one watcher, so typing in any of them revalidates the full form.
        cardNumberView.addTextChangedListener(textWatcher);
        cardNameEdit.addTextChangedListener(textWatcher);
        expiryEdit.addTextChangedListener(textWatcher);
        cvvEdit.addTextChangedListener(textWatcher);

        // The name field gets no focus listener, so it is not checked when it loses focus.
        cardNumberView.setOnFocusChangeListener(focusListener);
        expiryEdit.setOnFocusChangeListener(focusListener);
        cvvEdit.setOnFocusChangeListener(focusListener);

        if (presenter == null) {
            presenter = new CardPresenter(this, this);
        }
        // handleIntent receives the extras set by startAddCard or startEditCard before polling is
        // stopped.
        presenter.handleIntent(getIntent());
        if (presenter != null) {
            presenter.stopPolling();
        }
    }

    @Override
    public void onBackPressed() {
        // The base class applies the result first; polling restarts afterwards.
        super.onBackPressed();
        if (presenter != null) {
            presenter.startPolling();
        }
    }

    static public void startAddCard(Activity activity, String orderId, int reqCode) {
        // A null or empty orderId returns without starting anything, so no result ever arrives for
        // reqCode.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(activity, CardActivity.class);
        intent.putExtra("orderId", orderId);
        // action 2 is used for adding and 1 for editing, where the card also travels with the
        // Intent; handleIntent receives both.
        intent.putExtra("action", 2);
        activity.startActivityForResult(intent, reqCode);
    }

    static public void startEditCard(Activity activity, String orderId, Card card, int reqCode) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(activity, CardActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("action", 1);
        // Card must be Parcelable or Serializable for this putExtra overload.
        intent.putExtra("card", card);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Created along with the activity but registered only in onCreate after the views are bound,
     * so the view fields are set whenever it fires.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads every field, not just the edited one, and passes all five values to
            // validateCard.
            String name = cardNameEdit.getText().toString().trim();
            String number = cardNumberView.getTextTrim();
            String expiryYear = expiryEdit.getYear();
            String expiryMonth = expiryEdit.getMonth();
            String cvv = cvvEdit.getText().toString().trim();
            if (presenter != null) {
                presenter.validateCard(name, number, expiryYear, expiryMonth, cvv);
            }
            // 检测focus对应View的title
            View view = getCurrentFocus();
            if (view != null) {
                int id = view.getId();
                if (id == R.id.pay_et_card_number) {
                    AppHelper.updateFieldTitle(cardNumberView, cardNumberTitle, R.string.pay_card_number_title);
                } else if (id == R.id.pay_et_card_expiry) {
                    AppHelper.updateFieldTitle(expiryEdit, expiryTitle, R.string.pay_card_valid_thru_title);
                } else if (id == R.id.pay_et_card_cvv) {
                    AppHelper.updateFieldTitle(cvvEdit, cvvTitle, R.string.pay_card_cvv_title);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Runs only on focus loss and passes the validity result to AppHelper.validateField
            // along with the normal and error title strings.
            if (!hasFocus) {
                int id = view.getId();
                if (id == R.id.pay_et_card_number) {
                    String cardNumberText = cardNumberView.getTextTrim();
                    boolean isValid = AppHelper.isValidCardNumber(cardNumberText);
                    AppHelper.validateField(cardNumberView, cardNumberText, cardNumberTitle, R.string.pay_card_number_title, R.string.pay_card_number_title_error, isValid);
                } else if (id == R.id.pay_et_card_expiry) {
                    String month = expiryEdit.getMonth();
                    String year = expiryEdit.getYear();
                    boolean isValid = AppHelper.isValidExpiry(month, year);
                    // The expiry check uses month and year separately, while the field's displayed
                    // text is passed as its value.
                    AppHelper.validateField(expiryEdit, expiryEdit.getTextTrim(), expiryTitle, R.string.pay_card_valid_thru_title, R.string.pay_card_valid_thru_title, isValid);
                } else if (id == R.id.pay_et_card_cvv) {
                    String cvv = cvvEdit.getText().toString().trim();
                    boolean isValid = AppHelper.isValidCvv(cvv);
                    AppHelper.validateField(cvvEdit, cvv, cvvTitle, R.string.pay_card_cvv_title, R.string.pay_card_cvv_title, isValid);
                }
            }
        }
    };


    /**
     * The cast throws ClassCastException if the controller is not a CardBasePresenter.
     */
    public void setPresenter(FormController presenter) {
        // When this runs before onCreate, onCreate does not create the default CardPresenter.
        this.presenter = (CardBasePresenter) presenter;
    }

    @Override
    public void onDestroy() {
        // The presenter is released after the base class has dismissed any message dialog.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


}
