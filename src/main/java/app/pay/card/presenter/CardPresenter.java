/*
 * Drives the card entry screen in two modes chosen by the intent's action extra. A value of 1 is
 * saved-card mode, paying with a stored card id plus CVV, and any other value is new-card mode
 * with full card fields. handleIntent must run first: it sets orderId, action and selectedCard and
 * adjusts the form. validateCard toggles the save button, and submitCard builds a
 * PayTask.CardPayTask and attaches it to the order. deleteCard removes the selected card on the
 * server, clears the shared PaymentCache.cards and closes the screen with result 20001, while the
 * task's cleanup callback closes it with 20002.
 */
package app.pay.card.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.pay.class_.PayLog;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.Card;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.card.CardActivity;
import com.lanreza.paysdk.pay.network.response.DeleteCardResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.AppHelper;
import pay.http.callback.ResponseListener;
import pay.util.PaymentEvents;
import pay.util.PaymentCache;

import app.pay.sdk.core.network.request.DelCardRequest;
import do_.do_.do_.this_.payment.PayTaskListener;
import do_.do_.do_.this_.payment.task.PayTask;

import java.util.TreeMap;

public class CardPresenter implements CardBasePresenter {

    public final PayLog.LogTag logger = new PayLog.LogTag("CardPresenter");
    public ComponentActivity activity;
    public String orderId;
    /**
     * Set only from the intent in saved-card mode. While it is null, validateCard and submitCard
     * treat the form as a new card even if action is 1.
     */
    public Card selectedCard;
    /**
     * Defaults to 2, meaning new-card mode until handleIntent reads a 1 from the intent.
     */
    public int action = 2;
    public ViewRef<CardBasePresenter> view;



    public CardPresenter(ComponentActivity activity, ViewRef<CardBasePresenter> view) {
        this.activity = activity;
        this.view = view;
        ((CardActivity) view).setPresenter(this);
    }

    @Override
    public void deleteCard() {
        PayOrder order = PayServiceNative.getInstance().getPayOrder(orderId);
        String phone = AppHelper.getPhoneNumber(order);
        // Deletion is skipped without a log when there is no order, no selected card, no activity
        // or an empty phone.
        if (order == null || selectedCard == null || activity == null || TextUtils.isEmpty(phone)) return;
        if (view != null) ((AbstractBasePayActivity) view).showLoading();

        String cardId = selectedCard.getCardId();
        String mid = order.getMid();
        boolean isDebug = PayServiceNative.getInstance().isDebugMode();

        ResponseListener delCardHandler = new ResponseListener() {
            @Override
            public void onError(Exception e, Object extra) {
                if (e != null) {
                    PayLog.error(logger, "delete card onResponseFailure :" + e.getMessage());
                } else {
                    PayLog.error(logger, "delete card onResponseFailure");
                }
                // Failure and success end the same way: the shared cache is cleared, so the next
                // CardOptionPresenter.loadCards fetches from the network, and the screen closes
                // with result 20001.
                synchronized (PaymentCache.cards) {
                    PaymentCache.cards.clear();
                }
                if (view != null) {
                    CardActivity cv = (CardActivity) view;
                    cv.setResult(20001);
                    cv.hideLoading();
                    cv.finish();
                }
            }

            @Override
            public void onSuccess(Object response, Object extra, boolean isCache) {
                DeleteCardResponse res = (DeleteCardResponse) response;
                // The server result only changes what is logged. A null or failed response still
                // clears the cache and closes the screen.
                if (res != null) {
                    if (res.isSuc()) {
                        PayLog.info(logger, "delete card success");
                    } else {
                        PayLog.error(logger, "delete card Error :" + res.getMsg());
                    }
                }
                synchronized (PaymentCache.cards) {
                    PaymentCache.cards.clear();
                }
                if (view != null) {
                    CardActivity cv = (CardActivity) view;
                    cv.setResult(20001);
                    cv.hideLoading();
                    cv.finish();
                }
            }
        };

        ApiRequest<DeleteCardResponse> req = new ApiRequest<DeleteCardResponse>();
        req.baseUrl = isDebug ? "http://203.0.113.10:8001/api/pay/" : "https://pay.example/api/pay/";
        req.path = "pay/del_bank_card";
        req.listener = delCardHandler;
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("phone_number", phone);
        // The TreeMap sends keys in sorted order: card_id, mid, pay_type, phone_number.
        params.put("card_id", cardId);
        params.put("pay_type", "cashfree");
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        req.debug = isDebug;
        req.params = params;
        new DelCardRequest(activity, req, "pay/del_bank_card").execute();
    }

    @Override
    public void validateCard(String cardHolder, String cardNumber, String expiryYear, String expiryMonth, String cvv) {
        // Without a view there is no save button to toggle.
        if (view == null) return;
        boolean isValid;
        // In saved-card mode only the card id and CVV are checked; number, name and expiry are
        // ignored.
        if (isSavedCardMode() && selectedCard != null) {
            isValid = AppHelper.checkSavedCard(cardNumber, selectedCard.getCardId(), cvv);
        } else {
            // Also used in saved-card mode when selectedCard is null, so all new-card fields must
            // then pass.
            isValid = AppHelper.validateNewCard(cardNumber, cardHolder, expiryMonth, expiryYear, cvv);
        }
        ((CardActivity) view).saveButton.setEnabled(isValid);
    }

    @Override
    public void submitCard(String cardHolder, String cardNumber, String expiryYear, String expiryMonth, String cvv) {
        // After onDestroy has cleared activity, nothing is submitted.
        if (activity == null) {
            PayLog.error(logger, "submitCard fail, Activity null");
            return;
        }
        PayOrder order = PayServiceNative.getInstance().getPayOrder(orderId);
        // isRealPhone is false when no order is found for orderId.
        boolean isRealPhone = order != null && order.isRealPhone();
        PayTask.CardPayTask task = null;
        // Repeats the checks from validateCard, so a task is only built from input that passes
        // them.
        if (isSavedCardMode() && selectedCard != null) {
            // A failed saved-card check leaves task null and logs nothing, unlike the new-card
            // branch.
            if (AppHelper.checkSavedCard(cardNumber, selectedCard.getCardId(), cvv)) {
                String cardId = selectedCard.getCardId();
                // Saved card: expiry and name are passed as null and the card id identifies the
                // card.
                task = new PayTask.CardPayTask(cardNumber, null, null, null, cvv);
                task.savedCardId = cardId;
                // A saved-card payment always sets saveCard to true.
                task.saveCard = true;
            }
        } else if (AppHelper.validateNewCard(cardNumber, cardHolder, expiryMonth, expiryYear, cvv)) {
            task = new PayTask.CardPayTask(cardNumber, expiryMonth, expiryYear, cardHolder, cvv);
            task.savedCardId = null;
            // New card: saveCard follows the order's real phone, false when no order is found.
            task.saveCard = isRealPhone;
        } else {
            PayLog.error(logger, "Card info error");
        }
        // When validation failed nothing is attached, and the screen stays open.
        if (task != null) {
            // The listener shows the loader in onStart and, in onCleanup, closes the screen with
            // result 20002.
            task.attach(orderId, new PayTaskListener() {
                @Override
                public void onStart() {
                    if (view != null) ((AbstractBasePayActivity) view).showLoading();
                }

                @Override
                public void onCleanup() {
                    if (view != null) {
                        CardActivity ca = (CardActivity) view;
                        ca.setResult(20002);
                        ca.finish();
                    }
                }
            }, activity);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent keeps the defaults, so action stays 2 and the new-card form is set up.
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            // A missing or empty orderId finishes the screen and skips the form setup.
            if (TextUtils.isEmpty(orderId)) {
                PayLog.error(logger, "orderId can not null!");
                if (view != null) {
                    ((CardActivity) view).finish();
                }
                return;
            }
            // A missing action extra gives 2, which is new-card mode.
            action = intent.getIntExtra("action", 2);
            if (isSavedCardMode()) {
                // The card parcelable is read only when action is 1.
                selectedCard = intent.getParcelableExtra("card");
            }
        }
        if (view != null) {
            // Hides the name, expiry and save-card fields, shows the masked number read-only and
            // focuses the CVV field. For example, action 1 without a card extra falls to the
            // new-card form below.
            if (isSavedCardMode() && selectedCard != null) {
                String maskedCard = selectedCard.getMaskedCard();
                CardActivity cardActivity = (CardActivity) view;
                cardActivity.findViewById(R.id.pay_tv_card_name_title).setVisibility(View.GONE);
                cardActivity.cardNameEdit.setVisibility(View.GONE);
                cardActivity.expiryEdit.setVisibility(View.GONE);
                cardActivity.saveCardOption.setVisibility(View.GONE);
                cardActivity.savedCardTip.setVisibility(View.VISIBLE);
                cardActivity.saveButton.setText(R.string.pay_card_proceed);
                cardActivity.cardNumberView.setText(maskedCard);
                cardActivity.cardNumberView.setEnabled(false);
                cardActivity.cvvEdit.requestFocus();
                cardActivity.setTitleText(R.string.pay_history_card_title);
            } else {
                CardActivity cardActivity = (CardActivity) view;
                // Re-enables the number field, which the saved-card form disables.
                cardActivity.cardNumberView.setEnabled(true);
                cardActivity.setTitleText(R.string.pay_new_card_title);
            }
        }
    }

    @Override
    public void startPolling() {
        // The event source follows the mode: saved-card mode reports ADD_CARD and new-card mode
        // reports CARD_DETAIL, here as a page-leave event.
        if (isSavedCardMode()) {
            PaymentEvents.reportPageLeave(activity, orderId, PaymentEvents.PaymentSource.ADD_CARD);
        } else {
            PaymentEvents.reportPageLeave(activity, orderId, PaymentEvents.PaymentSource.CARD_DETAIL);
        }
    }

    @Override
    public void stopPolling() {
        // Uses the same source choice as startPolling, reporting a page-show event.
        if (isSavedCardMode()) {
            PaymentEvents.reportPageShow(activity, orderId, PaymentEvents.PaymentSource.ADD_CARD);
        } else {
            PaymentEvents.reportPageShow(activity, orderId, PaymentEvents.PaymentSource.CARD_DETAIL);
        }
    }

    @Override
    public void onDestroy() {
        // With activity cleared, submitCard and deleteCard return early.
        this.activity = null;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    public final boolean isSavedCardMode() {
        // Only action 1 counts as saved-card mode, and any other value, including the default 2,
        // is new-card mode.
        return action == 1;
    }
}
