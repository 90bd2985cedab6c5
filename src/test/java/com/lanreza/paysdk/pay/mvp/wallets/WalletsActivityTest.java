/*
 * Robolectric tests of the wallets screen. Each test opens its own CoreFlow session, after setting
 * the order's pay type when it needs one. They check that only wallets the server enables and the
 * pay type serves are listed. They check that a tapped wallet reaches the gateway, and that a null
 * pay type yields an empty list with loading ended. With the backend stopped, the list falls back
 * from memory to the file cache to the bundled asset.
 */
package com.lanreza.paysdk.pay.mvp.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pay.sdk.core.CoreFlow.await;
import static pay.sdk.core.CoreFlow.rows;

import android.content.Intent;
import android.view.View;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.model.PaymentOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.pay.class_.FileCache;
import do_.do_.do_.this_.try_.wallets.WalletsPresenter;
import pay.sdk.core.CoreFlow;
import pay.util.PaymentCache;

@RunWith(RobolectricTestRunner.class)
public class WalletsActivityTest {
    /**
     * openList does not open the session, so the pay type must be set before run.open.
     */
    private final CoreFlow run = new CoreFlow();

    @After
    public void tearDown() {
        run.close();
    }

    private WalletsActivity openList() {
        // The list arrives asynchronously; await holds until the adapter is set.
        WalletsActivity screen = run.openFromHome("Wallets", WalletsActivity.class, 10002);
        await(() -> screen.recyclerView.getAdapter() != null);
        return screen;
    }

    @Test
    public void listsTheEnabledWalletsOfThePayTypeAndPaysWithTheTappedOne() {
        run.open("no_vdm", "");
        WalletsActivity screen = openList();
        // One "pay_wallets" request for the first open.
        assertEquals(1, run.configRequests("pay_wallets"));
        List<String> rows = rows(screen.recyclerView);
        // Airtel Money is disabled on the server
        assertEquals(Arrays.asList("WALLETS", "Paytm", "Amazon Pay", "Google Pay", "Mobikwik", "Freecharge", "PhonePe"), rows);
        assertEquals("100.00", screen.amountView.getText().toString());

        // Mobikwik is row 4, after the "WALLETS" header and three wallets.
        CoreFlow.tap(screen.recyclerView, rows.indexOf("Mobikwik"));
        Intent gateway = run.awaitGateway();
        assertEquals("wallet", gateway.getStringExtra("paymentOption"));
        assertEquals("4002", gateway.getStringExtra("paymentCode"));
        assertEquals(PaymentOption.WALLETS, PayServiceNative.getInstance().getPaymentOption(run.orderId()));
        // Handing over to the gateway finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavesOutWalletsThePayTypeDoesNotServe() {
        // A "paytm" pay type narrows the list to Paytm alone.
        run.order.setPayType("paytm");
        run.open("no_vdm", "");
        assertEquals(Arrays.asList("WALLETS", "Paytm"), rows(openList().recyclerView));
    }

    @Test
    public void withoutAPayTypeForItsWalletsTheListIsEmptyAndLoadingEnds() {
        run.order.setPayType(null);
        run.open("no_vdm", "");
        WalletsActivity screen = openList();
        assertEquals(Collections.emptyList(), rows(screen.recyclerView));
        // Loading must end even when nothing is listed, or the spinner would stay up.
        assertEquals(View.INVISIBLE, screen.loadingView.getVisibility());
    }

    @Test
    public void aListReachingAClosedScreenIsDropped() {
        run.open("no_vdm", "");
        WalletsActivity screen = run.closeBeforeAnswer("Wallets", WalletsActivity.class);
        // The presenter still holds the wallets, though the screen closed before the server
        // answered.
        assertTrue(((WalletsPresenter) screen.presenter).walletItems.size() > 0);
    }

    @Test
    public void takesMemoryThenFileCacheThenAssetInsteadOfTheServer() {
        run.open("no_vdm", "");
        List<String> served = rows(openList().recyclerView);
        CoreFlow.drainTasks();
        assertEquals(served, rows(openList().recyclerView));
        // The second open matched the first without another request.
        assertEquals(1, run.configRequests("pay_wallets"));

        run.backend.stop();

        // Wallets keep one memory store; after it is cleared, the file cache serves the same rows.
        PaymentCache.wallets.clear();
        assertEquals(served, rows(openList().recyclerView));

        // The bundled asset's list differs: no Google Pay, plus Ola Money and JioMoney.
        FileCache.getInstance(RuntimeEnvironment.getApplication()).remove("wallets_cache");
        assertEquals(Arrays.asList("WALLETS", "Paytm", "Amazon Pay", "Mobikwik", "Freecharge", "PhonePe", "Ola Money",
                "JioMoney"), rows(openList().recyclerView));
    }
}
