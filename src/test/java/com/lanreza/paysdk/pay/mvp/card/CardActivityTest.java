/*
 * Drives the card form reached from the card list of a CoreFlow checkout, both for a new card and
 * for a saved one. setUp opens the checkout as a no_vdm user, taps the card row and waits for the
 * list's four rows before a test taps one; tearDown closes the flow. Tests type into the form,
 * follow the save button's enabled state and, after saving, read the extras of the gateway intent
 * CoreFlow captured.
 */
package com.lanreza.paysdk.pay.mvp.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pay.sdk.core.CoreFlow.await;
import static pay.sdk.core.CoreFlow.rows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cashfree.pg.CFCheckoutActivity;
import com.lanreza.paysdk.pay.mvp.card.option.CardOptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import app.pay.class_.Throttle;
import pay.sdk.core.CoreFlow;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    private final CoreFlow run = new CoreFlow();
    private CardOptionActivity list;

    @Before
    public void setUp() {
        run.open("no_vdm", "");
        list = run.openFromHome("Credit / Debit Card", CardOptionActivity.class, 10003);
        await(() -> rows(list.recyclerView).size() == 4);
    }

    @After
    public void tearDown() {
        run.close();
    }

    private CardActivity openForm(String row) {
        CoreFlow.tap(list.recyclerView, rows(list.recyclerView).indexOf(row));
        return CoreFlow.openFrom(list, CardActivity.class, 10001);
    }

    private static void fill(CardActivity form, String number, String name, String expiry, String cvv) {
        form.cardNumberView.setText(number);
        form.cardNameEdit.setText(name);
        form.expiryEdit.setText(expiry);
        form.cvvEdit.setText(cvv);
    }

    private static void save(CardActivity form) {
        // Throttle.lastActionTime is zeroed before each click so no earlier action's time carries
        // into this one.
        Throttle.lastActionTime = 0;
        form.saveButton.performClick();
    }

    @Test
    public void newCardIsPaidBothScreensCloseAndTheSavedCardIsListedInTheNextCheckout() {
        CardActivity form = openForm("Add new card");
        assertEquals(View.VISIBLE, form.saveCardOption.getVisibility());
        assertEquals(View.GONE, form.savedCardTip.getVisibility());
        // The expiry is typed as four digits: month 12 and the last two digits of NEXT_YEAR. The
        // CVV stays empty so the button can be seen staying off until the CVV arrives.
        fill(form, "4242424242424242", "Asha Rao", "12" + CoreFlow.NEXT_YEAR.substring(2), "");
        assertEquals("4242-4242-4242-4242", form.cardNumberView.getText().toString());
        assertEquals("12/" + CoreFlow.NEXT_YEAR.substring(2), form.expiryEdit.getText().toString());
        assertFalse(form.saveButton.isEnabled());
        form.cvvEdit.setText("123");
        assertTrue(form.saveButton.isEnabled());

        save(form);
        Intent gateway = run.awaitGateway();
        // The gateway gets the number without dashes, the month and the full NEXT_YEAR string
        // split from the expiry, and card_save as 1 with the save option left untouched.
        assertEquals(Arrays.asList("card", "4242424242424242", "12", CoreFlow.NEXT_YEAR, "Asha Rao", "123", "1"), Arrays.asList(
                gateway.getStringExtra("paymentOption"), gateway.getStringExtra("card_number"),
                gateway.getStringExtra("card_expiryMonth"), gateway.getStringExtra("card_expiryYear"),
                gateway.getStringExtra("card_holder"), gateway.getStringExtra("card_cvv"),
                gateway.getStringExtra("card_save")));
        assertTrue(form.isFinishing());
        // The form finishes with 20002, and CoreFlow.returnResult hands that to the list, which
        // closes too, all before the gateway has answered.
        assertEquals(20002, shadowOf(form).getResultCode());
        CoreFlow.returnResult(form, list);
        assertTrue(list.isFinishing());

        // nextTxStatus is set before the gateway activity is built so its result reports SUCCESS;
        // back at the checkout that becomes 10002, the code PayNativeActivityTest gets from
        // onPaySuccess.
        CFCheckoutActivity.nextTxStatus = "SUCCESS";
        Activity paid = Robolectric.buildActivity(CFCheckoutActivity.class, gateway).create().get();
        CoreFlow.returnResult(paid, run.checkout);
        await(() -> shadowOf(run.checkout).getResultCode() != 0);
        assertEquals(10002, shadowOf(run.checkout).getResultCode());

        // the finished checkout goes (emptying the card cache); the next one lists the card the backend saved
        run.checkout.onDestroy();
        // There are now three saved cards, the two listed at setUp plus the new one, hence five
        // rows in the next list.
        await(() -> run.backend.savedCards().get("9876543210").size() == 3);
        CardOptionActivity next = run.open("no_vdm", "").openFromHome("Credit / Debit Card", CardOptionActivity.class, 10003);
        await(() -> rows(next.recyclerView).size() == 5);
        // The new card sits at index 1, under the header, with its middle six digits masked.
        assertEquals("424242XXXXXX4242", rows(next.recyclerView).get(1));
    }

    @Test
    public void saveStaysOffForABadChecksumAPastMonthOrAShortCvv() {
        CardActivity form = openForm("Add new card");
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; the year keeps two digits, giving the MMYY
        // form the expiry field takes.
        String thisMonth = String.format("%02d%02d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR) % 100);
        now.add(Calendar.MONTH, -1);
        // In January the step back also rolls the year, so lastMonth then carries the previous
        // year's digits.
        String lastMonth = String.format("%02d%02d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR) % 100);
        fill(form, "4111111111111111", "Asha Rao", thisMonth, "123");
        assertTrue(form.saveButton.isEnabled());

        form.cardNumberView.requestFocus();
        // Only the last digit changes, which moves the Luhn total from 30, a multiple of ten, to
        // 31.
        form.cardNumberView.setText("4111111111111112");
        assertFalse(form.saveButton.isEnabled());
        // The number field's error title appears only once focus leaves that field.
        form.cvvEdit.requestFocus();
        assertEquals("Invalid card number", form.cardNumberTitle.getText().toString());

        fill(form, "4111111111111111", "Asha Rao", lastMonth, "123");
        assertFalse(form.saveButton.isEnabled());
        fill(form, "4111111111111111", "Asha Rao", thisMonth, "12");
        assertFalse(form.saveButton.isEnabled());
        // typing in the focused CVV field keeps its own title
        assertEquals("CVV", form.cvvTitle.getText().toString());
        fill(form, "4111111111111111", "", thisMonth, "123");
        assertFalse(form.saveButton.isEnabled());
    }

    @Test
    public void savedCardShowsItsMaskedNumberAsksTheCvvAndPaysWithItsId() {
        CardActivity form = openForm("555555XXXXXX4444");
        // A saved card shows its masked number in a disabled field and asks only for the CVV.
        assertFalse(form.cardNumberView.isEnabled());
        assertEquals("555555XXXXXX4444", form.cardNumberView.getTextTrim());
        assertEquals(View.GONE, form.cardNameEdit.getVisibility());
        assertEquals(View.GONE, form.expiryEdit.getVisibility());
        assertEquals(View.GONE, form.saveCardOption.getVisibility());
        assertEquals(View.VISIBLE, form.savedCardTip.getVisibility());
        assertEquals("Proceed", form.saveButton.getText().toString());
        form.cvvEdit.setText("12");
        assertFalse(form.saveButton.isEnabled());
        form.cvvEdit.setText("123");
        assertTrue(form.saveButton.isEnabled());

        save(form);
        Intent gateway = run.awaitGateway();
        // A saved card is paid with its id and the CVV alone; card_2 is the first saved row's id,
        // as the delete test in CardOptionActivityTest also shows.
        assertEquals(Arrays.asList("savedCard", "card_2", "123"), Arrays.asList(gateway.getStringExtra("paymentOption"),
                gateway.getStringExtra("card_id"), gateway.getStringExtra("card_cvv")));
    }
}
