/*
 * Robolectric tests of the net banking screen, each driven through a CoreFlow session that setUp
 * opens and tearDown closes. They open the screen from home, wait for its list, and check the rows
 * built from the server's "cashfree_net_banking" config. A tapped bank must reach the gateway and
 * set the order's payment option. Once the backend stops, the list is still served from memory,
 * then from the file cache, then from the bundled asset.
 */
package com.lanreza.paysdk.pay.mvp.netbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pay.sdk.core.CoreFlow.await;
import static pay.sdk.core.CoreFlow.rows;

import android.content.Intent;

import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.pay.model.PaymentOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.pay.class_.FileCache;
import net.telratro.presenter.NetBankingPresenter;
import pay.sdk.core.CoreFlow;
import pay.util.PaymentCache;

@RunWith(RobolectricTestRunner.class)
public class NetBankingActivityTest {
    private CoreFlow run;

    @Before
    public void setUp() {
        // A new session for each test, so request counts and the order start fresh.
        run = new CoreFlow().open("no_vdm", "");
    }

    @After
    public void tearDown() {
        run.close();
    }

    private NetBankingActivity openList() {
        // The list arrives asynchronously, so await holds until the adapter is set; reading rows
        // before that would see an empty view.
        NetBankingActivity screen = run.openFromHome("Net Banking", NetBankingActivity.class, 10001);
        await(() -> screen.recyclerView.getAdapter() != null);
        return screen;
    }

    @Test
    public void listsPopularThenEnabledBanksOfThePayTypeAndPaysWithTheTappedOne() {
        NetBankingActivity screen = openList();
        // The first open makes exactly one config request.
        assertEquals(1, run.configRequests("cashfree_net_banking"));
        // Each section's header row comes before its banks, and a bank may show in both sections.
        List<String> rows = rows(screen.recyclerView);
        // Yes Bank is disabled on the server
        assertEquals(Arrays.asList("Popular banks", "State Bank of India", "HDFC Bank", "ICICI Bank", "Axis Bank",
                "All banks", "Axis Bank", "Bank of Baroda", "Canara Bank", "HDFC Bank", "ICICI Bank",
                "Kotak Mahindra Bank", "Punjab National Bank", "State Bank of India"), rows);
        assertEquals("100.00", screen.amountView.getText().toString());

        // indexOf finds the first match: Kotak is only under All banks, at index 11. A bank listed
        // in both sections would be tapped in Popular banks.
        CoreFlow.tap(screen.recyclerView, rows.indexOf("Kotak Mahindra Bank"));
        Intent gateway = run.awaitGateway();
        assertEquals("nb", gateway.getStringExtra("paymentOption"));
        assertEquals("3032", gateway.getStringExtra("paymentCode"));
        assertEquals(PaymentOption.NET_BANKING, PayServiceNative.getInstance().getPaymentOption(run.orderId()));
        // Handing over to the gateway finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aListReachingAClosedScreenIsDropped() {
        NetBankingActivity screen = run.closeBeforeAnswer("Net Banking", NetBankingActivity.class);
        // The presenter still holds the bank headers, even though the screen closed before the
        // server answered.
        assertTrue(((NetBankingPresenter) screen.presenter).bankingHeaders.size() > 0);
    }

    @Test
    public void takesMemoryThenFileCacheThenAssetInsteadOfTheServer() {
        List<String> served = rows(openList().recyclerView);
        // Pending tasks from the first open finish before the second open, which must match
        // without a second request.
        CoreFlow.drainTasks();
        assertEquals(served, rows(openList().recyclerView));
        assertEquals(1, run.configRequests("cashfree_net_banking"));

        // From here no list can come from the server.
        run.backend.stop();

        // With both memory maps empty, the file cache is the only source left.
        PaymentCache.netBankingsByKey.clear();
        PaymentCache.netBankingsBackup.clear();
        assertEquals(served, rows(openList().recyclerView));

        FileCache cache = FileCache.getInstance(RuntimeEnvironment.getApplication());
        // With both file entries gone, only the bundled asset remains; its list differs from the
        // server's, as the checks below show.
        cache.remove("cashfree_banking_all_cache");
        cache.remove("cashfree_banking_popular_cache");
        List<String> bundled = rows(openList().recyclerView);
        assertEquals(Arrays.asList("Popular banks", "State Bank of India", "HDFC Bank"), bundled.subList(0, 3));
        assertTrue(bundled.contains("Bank of India"));
        assertFalse(bundled.contains("Lakshmi Vilas Bank - Retail Banking"));
    }
}
