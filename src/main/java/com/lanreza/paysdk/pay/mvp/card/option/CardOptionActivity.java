/*
 * Shows the cards for one order, taken from a presenter that onCreate builds only if none was set
 * earlier through setPresenter. Selecting an item launches CardActivity for request 10001. That
 * screen's result either refreshes the list through the presenter or closes this screen too. The
 * presenter's polling is stopped when the screen is created and started again when back is
 * pressed, and the presenter gets its own onDestroy when the screen is destroyed.
 */
package com.lanreza.paysdk.pay.mvp.card.option;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.Card;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.mvp.base.PayOptionsSelectionActivity;
import com.lanreza.paysdk.pay.mvp.card.CardActivity;

import pay.util.PaymentEvents;
import app.pay.card.option.presenter.CardOptionPresenter;
import app.pay.card.option.presenter.CardOptionBasePresenter;
import app.pay.card.option.presenter.OptionViewRef;
import sdk.pay.core.ui.adapter.BaseListAdapter;

/**
 * Lists the user's cards for one order. Tapping a card opens CardActivity to edit it, the add
 * entry opens it to add a card, and the chosen path is reported to PaymentEvents.
 */
public class CardOptionActivity extends PayOptionsSelectionActivity<Card> implements OptionViewRef<CardOptionBasePresenter>, BaseListAdapter.OnItemClickListener {

    /**
     * Injected through setPresenter; onCreate builds a CardOptionPresenter only while this is
     * still null.
     */
    public CardOptionBasePresenter presenter;

    @Override
    public void setPresenter(CardOptionBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new CardOptionPresenter(this,this);
        }
        // The launching intent, which start fills with the orderId extra, is handed over before
        // the first refresh; getOrderId later asks the presenter for that id.
        presenter.handleIntent(getIntent());
        if(presenter!=null){
            presenter.refreshCards();
        }
        if(presenter!=null){
            presenter.stopPolling();
        }
    }

    /*Starts activity with the given orderId. checked for null orderId and null activity*/
    public static void start(Activity activity, String orderId, int reqCode) {
        if (!TextUtils.isEmpty(orderId) && activity != null) {
            Intent intent = new Intent(activity, CardOptionActivity.class);
            intent.putExtra("orderId", orderId);
            activity.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.pay_card_not_found_tip;
    }

    @Override
    public void onItemClick(final View v, final HeaderListData data, final int layoutPos) {
        openCard((Card) data);
    }

    public void openCard(Card card) {
        String orderId = getOrderId();
        // Nothing is launched or reported without a card or an order id. An add entry opens
        // CardActivity in add mode and is reported as ADD_CARD; any other card is passed in for
        // editing and reported as EDIT_CARD.
        if (card != null && !TextUtils.isEmpty(orderId)) {
            PaymentEvents.PaymentSource source;
            if (card.isAddCard()) {
                CardActivity.startAddCard(this, orderId, 10001);
                source = PaymentEvents.PaymentSource.ADD_CARD;
            } else {
                CardActivity.startEditCard(this, orderId, card, 10001);
                source = PaymentEvents.PaymentSource.EDIT_CARD;
            }
            PaymentEvents.reportOptionClick(this, orderId, source);
        }
    }

    @Override
    public String getOrderId() {
        return presenter != null ? presenter.getOrderId() : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the card screen are handled: 20001 reloads the card list, 20002 closes
        // this screen as well, and any other result code is ignored.
        if (requestCode == 10001) {
            if (resultCode == 20001) {
                if (presenter != null) {
                    presenter.refreshCards();
                }
            } else if (resultCode == 20002) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Polling is started again only after the base class has handled back.
        super.onBackPressed();
        if (presenter != null) {
            presenter.startPolling();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
