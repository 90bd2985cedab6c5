/*
 * Builds the list of payment cards for an order and hands it to the card option screen as a
 * RecyclerView adapter. handleIntent must run first, because it loads orderId and the PayOrder
 * that loadCards needs, and it finishes the screen when either is missing. loadCards picks a path
 * from the order: a VDM phone lookup through VdmPhoneCallback, a copy of the shared
 * PaymentCache.cards, or a card-list network request. These branches normally end, directly or
 * through a callback, in populateCards, which also hides the loading indicator. The static
 * PaymentCache.cards list is shared with CardPresenter, which clears it after a delete.
 */
package app.pay.card.option.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import app.pay.class_.PayLog;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pay.model.Card;
import com.lanreza.paysdk.pay.model.HeaderListData;
import com.lanreza.paysdk.pay.model.PayOrder;
import com.lanreza.paysdk.pay.mvp.base.AbstractBasePayActivity;
import com.lanreza.paysdk.pay.mvp.base.PayOptionsSelectionActivity;
import com.lanreza.paysdk.pay.mvp.card.option.CardOptionActivity;
import com.lanreza.paysdk.pay.network.response.CardListResponse;

import pay.http.callback.ApiRequest;
import pay.http.callback.AppHelper;
import pay.http.callback.ResponseListener;
import pay.util.PaymentEvents;
import pay.util.PaymentCache;

import app.pay.sdk.core.network.request.BankCardRequest;
import pay.sdk.core.impl.network.request.PhoneRequest;
import sdk.pay.core.ui.adapter.BaseListAdapter;
import sdk.pay.core.ui.adapter.CardAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class CardOptionPresenter implements CardOptionBasePresenter {
    public final PayLog.LogTag logger = new PayLog.LogTag("CardOptionPresenter");
    public ComponentActivity activity;
    public String orderId;
    /**
     * Set only by handleIntent. loadCards returns early while it is null, and VdmPhoneCallback
     * writes the VDM phone and the real-phone flag into it.
     */
    public PayOrder order; // 缓存 order，用于多个方法访问
    /**
     * The same object is cast to CardOptionActivity, PayOptionsSelectionActivity and
     * AbstractBasePayActivity, so whatever is passed in must be all of these or the casts throw.
     */
    public OptionViewRef<CardOptionBasePresenter> view;
    /**
     * Holds the last loaded cards, replaced from the cache or from a successful response. It keeps
     * its old contents when a request fails, so populateCards then shows the previous list.
     */
    public List<Card> cards = new ArrayList<Card>();

    public CardOptionPresenter(ComponentActivity activity, OptionViewRef<CardOptionBasePresenter> view) {
        this.activity = activity;
        this.view = view;
        ((CardOptionActivity) view).setPresenter(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // With a null intent, orderId and order keep their earlier values, which are null on first
        // use, so the check below finishes the screen.
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            order = PayServiceNative.getInstance().getPayOrder(orderId);
        }
        
        // An orderId for which getPayOrder returns null also finishes the screen, and no amount is
        // set.
        if (orderId == null || order == null) {
            PayLog.error(logger, "mOrderId can not null");
            if (view != null) {
                ((CardOptionActivity) view).finish();
            }
            return;
        }

        if (view != null) {
            String amount = order.getPayAmount();
            ((PayOptionsSelectionActivity) view).setAmount(amount);
        }
    }

    @Override
    public void refreshCards() {
        loadCards();
    }

    @Override
    public void startPolling() {
        // Reports a page-leave event with the CARD_OPTION source. It is skipped once onDestroy has
        // cleared activity.
        if (activity != null) {
            PaymentEvents.reportPageLeave(activity, orderId, PaymentEvents.PaymentSource.CARD_OPTION);
        }
    }

    @Override
    public void stopPolling() {
        // Reports a page-show event with the CARD_OPTION source, under the same activity check as
        // startPolling.
        if (activity != null) {
            PaymentEvents.reportPageShow(activity, orderId, PaymentEvents.PaymentSource.CARD_OPTION);
        }
    }

    @Override
    public void onDestroy() {
        // With activity cleared, loadCards returns at its first check, and populateCards leaves
        // out the header and add-card rows.
        this.activity = null;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * 主流程：加载卡片数据
     */
    public final void loadCards() {
        // Without a view, activity or order there is nothing to fill, so no loader is shown and no
        // request is made.
        if (view == null || activity == null || order == null) {
            return;
        }

        // Step 1: 检查 RealPhone
        if (!order.isRealPhone()) {
            // Without a real phone, only a user source of exactly "vdm" may look the phone up. Any
            // other source shows the current cards without a request.
            String userSource = order.getUserSource();
            if ("vdm".equals(userSource)) {
                // Step 2: 检查 VDM Phone 条件
                if (order == null || activity == null
                        || !TextUtils.isEmpty(order.getVdmPhoneNumber())
                        || !TextUtils.isEmpty(order.getPhoneNumber())
                        || TextUtils.isEmpty(order.getMid())
                        || TextUtils.isEmpty(order.getUid())
                        || TextUtils.isEmpty(order.getToken())) {
                    // Skips the lookup when a VDM or order phone is already set, or when mid, uid
                    // or token is empty. For example, an empty token shows the list at once.
                    populateCards();
                } else {
                    if (view != null) {
                        ((AbstractBasePayActivity) view).showLoading();
                    }
                    // VdmPhoneCallback later calls back into this presenter, either running
                    // loadCards again or populating the list.
                    PhoneRequest.create(activity, order.getMid(), order.getUid(), order.getToken(),
                            new VdmPhoneCallback(this)).execute();
                }
            } else {
                populateCards();
            }
            return;
        }
        
        // Step 3: 检查手机号
        String phone = AppHelper.getPhoneNumber(order);
        // With no phone the card-list request cannot be built, so the current cards list is shown
        // as it is.
        if (TextUtils.isEmpty(phone)) {
            populateCards();
            return;
        }
        
        // Step 4: 检查本地卡片缓存
        List<Card> cachedCards = new ArrayList<Card>();
        // Copies under the PaymentCache.cards lock and builds new Card instances, so the
        // presenter's list and the shared list never hold the same objects.
        synchronized (PaymentCache.cards) {
            for (Card card : PaymentCache.cards) {
                cachedCards.add(new Card(card));
            }
        }
        // Any cached card skips the network request. An empty cache, as after
        // CardPresenter.deleteCard, falls through to the request.
        if (cachedCards.size() > 0) {
            PayLog.info(logger, "use local card cache");
            cards.clear();
            cards.addAll(cachedCards);
            populateCards();
            return;
        }

        // Step 5: 网络请求
        ((AbstractBasePayActivity) view).showLoading();

        String mid = order.getMid();
        // Debug mode picks the debug base URL and also sets req.debug below.
        boolean isDebug = PayServiceNative.getInstance().isDebugMode();

        ResponseListener cardHandler = new ResponseListener() {
            @Override
            public void onError(Exception e, Object extra) {
                if (e != null) {
                    PayLog.error(logger, "card onResponseFailure :" + e.getMessage());
                } else {
                    PayLog.error(logger, "card onResponseFailure");
                }
                populateCards();
            }

            @Override
            public void onSuccess(Object response, Object extra, boolean isCache) {
                CardListResponse res = (CardListResponse) response;
                // A null response or a failed flag leaves cards unchanged, and populateCards still
                // runs so the loader is hidden.
                if (res != null) {
                    if (res.isSuc() && res.getCardList() != null) {
                        PayLog.info(logger, "card success :" + res.getCardList().size());
                        // Reverses the server list in place before storing it. For example, [A, B,
                        // C] becomes [C, B, A] in both cards and the cache.
                        Collections.reverse(res.getCardList());
                        cards.clear();
                        cards.addAll(res.getCardList());
                        // Rewrites the shared cache with new Card instances, so the next loadCards
                        // uses it instead of making a request.
                        synchronized (PaymentCache.cards) {
                            PaymentCache.cards.clear();
                            for (Card card : cards) {
                                PaymentCache.cards.add(new Card(card));
                            }
                        }
                    } else {
                        PayLog.error(logger, "card Error :" + res.getMsg());
                    }
                }
                populateCards();
            }
        };

        ApiRequest<CardListResponse> req = new ApiRequest<CardListResponse>();
        req.baseUrl = isDebug ? "http://203.0.113.10:8001/api/pay/" : "https://pay.example/api/pay/";
        req.path = "pay/get_bank_card_list";
        req.listener = cardHandler;
        // A TreeMap keeps the keys sorted, here mid, pay_type, phone_number.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("phone_number", phone);
        params.put("pay_type", "cashfree");
        // mid is sent only when the order has a non-empty one.
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        req.debug = isDebug;
        req.params = params;
        new BankCardRequest(activity, req, "pay/get_bank_card_list").execute();
    }

    /**
     * 填充卡片列表到 Adapter
     */
    public void populateCards() {
        if (view != null) {
            ((AbstractBasePayActivity) view).hideLoading();
        }
        
        // Rows are, in order, a header, the cards, and one entry flagged as add-card. Two cards
        // give four rows, while a null activity leaves only the cards.
        ArrayList rows = new ArrayList();
        if (activity != null) {
            rows.add(new HeaderListData(activity.getString(R.string.pay_native_card_header)));
        }
        if (cards != null && cards.size() > 0) {
            rows.addAll(cards);
        }
        //增加一个添加功能入口
        if (activity != null) {
            // The add-card entry is a plain Card marked with setAddCard(true) and named from a
            // string resource.
            Card addCard = new Card();
            addCard.setAddCard(true);
            addCard.setName(activity.getString(R.string.pay_native_add_card));
            rows.add(addCard);
        }

        if (view != null) {
            CardOptionActivity optionActivity = (CardOptionActivity) view;
            BaseListAdapter adapter = new CardAdapter(rows);
            adapter.clickListener = optionActivity;
            // Each call installs a new adapter, so the list is rebuilt in full every time.
            optionActivity.recyclerView.setAdapter(adapter);
        }
    }
}
