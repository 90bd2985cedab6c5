/*
 * Robolectric tests of LogReporter wired through CoreFlow. One sends an event and reads back its
 * decoded content and request fields. The other points SdkConfig.serverUrl at a MockWebServer that
 * always answers 500 and checks how often the send is repeated. tearDown closes the flow after
 * each test.
 */
package app.log.this_.for_;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import pay.sdk.core.CoreFlow;
import pay.sdk.core.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {

    private final CoreFlow flow = new CoreFlow();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        flow.close();
    }

    @Test
    public void eventReachesTheLogServerDecoded() {
        // The trailing null value is expected to arrive as the text "null", next to the SDK
        // version code field the reporter adds and the uid in the request fields.
        LogReporter.getInstance().logEvent(context, "pay_test_action", "u7", "k1", "v1", "n", null);
        Map<String, Object> content = flow.awaitEvent("pay_test_action");

        assertEquals("v1", content.get("k1"));
        assertEquals("null", content.get("n"));
        assertEquals("13", content.get("pay_sdk_ver_code"));
        assertEquals("u7", flow.backend.requests().get(0).fields.get("uid"));
    }

    @Test
    public void failedSendGoesOutThreeTimesAtMost() throws Exception {
        final MockWebServer server = new MockWebServer();
        // Four failures are queued, one more than the expected sends, so a fourth attempt would
        // still get an answer and be counted.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        server.start();
        SdkConfig.serverUrl = server.url("/").toString();
        try {
            LogReporter.getInstance().logEvent(context, "pay_test_action", "u7", "k1", "v1");
            // Waits for the reporter's retry counter to reach 3, then keeps idling the main looper
            // for 300 ms.
            CoreFlow.await(() -> LogReporter.getInstance().retryCount >= 3);
            // a fourth send would be on its way now: give it the time to arrive
            long quiet = System.currentTimeMillis() + 300;
            while (System.currentTimeMillis() < quiet) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }

            // Exactly three sends arrive, and the first two carry the same body, so a retry
            // resends the same payload.
            assertEquals(3, server.getRequestCount());
            String first = server.takeRequest().getBody().readUtf8();
            assertEquals(first, server.takeRequest().getBody().readUtf8());
        } finally {
            server.shutdown();
        }
    }
}
