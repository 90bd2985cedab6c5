/*
 * Opens the saved-card list from a CoreFlow checkout and checks what it shows and which backend
 * requests it sends. These are the card list request, the phone lookup that comes before it for
 * vdm users whose order has no real phone, and card deletion. tearDown closes the flow after each
 * test.
 */
package com.lanreza.paysdk.pay.mvp.card.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pay.sdk.core.CoreFlow.await;
import static pay.sdk.core.CoreFlow.rows;

import com.lanreza.paysdk.pay.mvp.card.CardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import app.pay.class_.Throttle;
import pay.sdk.core.CoreFlow;
import pay.util.PaymentCache;

@RunWith(RobolectricTestRunner.class)
public class CardOptionActivityTest {
    private final CoreFlow run = new CoreFlow();

    @After
    public void tearDown() {
        run.close();
    }

    private CardOptionActivity openList(String userSource, String token) {
        run.open(userSource, token);
        CardOptionActivity screen = run.openFromHome("Credit / Debit Card", CardOptionActivity.class, 10003);
        // This waits only for an adapter, not a row count, so a test expecting fewer rows can
        // check the list as it first appears.
        await(() -> screen.recyclerView.getAdapter() != null);
        return screen;
    }

    @Test
    public void listsTheSavedCardsNewestFirstBetweenHeaderAndAddRow() {
        CardOptionActivity screen = openList("no_vdm", "");
        assertEquals(Arrays.asList("Cards", "555555XXXXXX4444", "411111XXXXXX1111", "Add new card"),
                rows(screen.recyclerView));
        // requests(path) holds the recorded fields of each call to that path in order, so get(0)
        // is the first card list request.
        Map<String, String> asked = run.requests("pay/get_bank_card_list").get(0).fields;
        assertEquals("9876543210", asked.get("phone_number"));
        assertEquals("cashfree", asked.get("pay_type"));
        assertEquals("M100", asked.get("mid"));
        assertEquals("100.00", screen.amountView.getText().toString());
    }

    @Test
    public void looksUpTheVdmUsersPhoneBeforeTheCards() {
        // These setters run before openList, so the list is opened from an order with no real
        // phone and must ask pay/get_phone first, then use the returned phone for the cards.
        run.order.setPhoneNumber("");
        run.order.setRealPhone(false);
        run.order.setUid("10001");
        CardOptionActivity screen = openList("vdm", "tok1");
        await(() -> rows(screen.recyclerView).size() == 4);
        Map<String, String> asked = run.requests("pay/get_phone").get(0).fields;
        assertEquals(Arrays.asList("M100", "10001", "tok1"), Arrays.asList(asked.get("mid"), asked.get("uid"), asked.get("token")));
        assertEquals("9876543210", run.requests("pay/get_bank_card_list").get(0).fields.get("phone_number"));
    }

    @Test
    public void showsOnlyTheAddRowWhenAVdmUsersPhoneIsUnknown() {
        run.order.setPhoneNumber("");
        run.order.setRealPhone(false);
        run.order.setUid("u404");
        CardOptionActivity screen = openList("vdm", "tok1");
        assertEquals(Arrays.asList("Cards", "Add new card"), rows(screen.recyclerView));
        assertEquals("7777777777", run.order.getVdmPhoneNumber());
        // With the phone unknown, no card list request is sent at all.
        assertTrue(run.requests("pay/get_bank_card_list").isEmpty());
    }

    @Test
    public void deletingACardClearsTheCacheAndReloadsTheList() {
        CardOptionActivity screen = openList("no_vdm", "");
        // Row 1 is the newest saved card, whose id card_2 is what the delete request carries.
        CoreFlow.tap(screen.recyclerView, 1);
        CardActivity form = CoreFlow.openFrom(screen, CardActivity.class, 10001);
        Throttle.lastActionTime = 0;
        form.deleteButton.performClick();
        await(form::isFinishing);
        Map<String, String> asked = run.requests("pay/del_bank_card").get(0).fields;
        assertEquals("card_2", asked.get("card_id"));
        assertEquals("9876543210", asked.get("phone_number"));
        assertEquals(20001, shadowOf(form).getResultCode());
        // The form empties PaymentCache.cards before returning 20001, so the list's reload must
        // fetch again, which is the second get_bank_card_list request counted below.
        assertTrue(PaymentCache.cards.isEmpty());

        CoreFlow.returnResult(form, screen);
        await(() -> rows(screen.recyclerView).size() == 3);
        assertEquals(Arrays.asList("Cards", "411111XXXXXX1111", "Add new card"), rows(screen.recyclerView));
        assertEquals(2, run.requests("pay/get_bank_card_list").size());
    }
}
