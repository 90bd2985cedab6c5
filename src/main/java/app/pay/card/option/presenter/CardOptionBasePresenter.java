/*
 * Declares the operations CardOptionPresenter implements: card refresh, order id lookup, intent
 * handling and the polling pair.
 */
package app.pay.card.option.presenter;

import android.content.Intent;

import app.pay.sdk.mvp.FormController;

public interface CardOptionBasePresenter extends FormController {
    void refreshCards();
    String getOrderId();
    void startPolling();
    void stopPolling();
    void handleIntent(Intent intent);
}
