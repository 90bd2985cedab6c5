/*
 * Declares the operations CardPresenter implements for one card form: validating and submitting
 * fields, deleting the selected card, reading the intent and reporting page events.
 */
package app.pay.card.presenter;

import android.content.Intent;

import app.pay.sdk.mvp.FormController;

public interface CardBasePresenter extends FormController {
    String getOrderId();
    void deleteCard();
    void validateCard(String cardHolder, String cardNumber, String expiryYear, String expiryMonth, String cvv);
    void submitCard(String cardHolder, String cardNumber, String expiryYear, String expiryMonth, String cvv);
    void handleIntent(Intent intent);
    void startPolling();
    void stopPolling();
}
