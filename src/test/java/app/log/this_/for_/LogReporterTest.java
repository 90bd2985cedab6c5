package app.log.this_.for_;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import pay.sdk.core.SdkConfig;
import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogReporterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        SdkConfig.serverUrl = null;
    }

    private static void settle(long millis, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void eventReachesTheLogServerDecoded() throws Exception {
        final StubBackend backend = StubBackend.start();
        SdkConfig.serverUrl = backend.baseUrl();
        try {
            LogReporter.getInstance().logEvent(context, "pay_test_action", "u7", "k1", "v1", "n", null);
            settle(10000, () -> !backend.events().isEmpty());

            Map<String, Object> event = backend.events().get(0);
            assertEquals("pay_test_action", event.get("action_code"));
            Map<?, ?> content = (Map<?, ?>) event.get("log_content");
            assertEquals("v1", content.get("k1"));
            assertEquals("null", content.get("n"));
            assertEquals("13", content.get("pay_sdk_ver_code"));
            assertEquals("u7", backend.requests().get(0).fields.get("uid"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void failedSendGoesOutThreeTimesAtMost() throws Exception {
        final MockWebServer server = new MockWebServer();
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        server.start();
        SdkConfig.serverUrl = server.url("/").toString();
        try {
            LogReporter.getInstance().logEvent(context, "pay_test_action", "u7", "k1", "v1");
            settle(10000, () -> server.getRequestCount() >= 3);
            settle(300, () -> false);

            assertEquals(3, server.getRequestCount());
            String first = server.takeRequest().getBody().readUtf8();
            assertEquals(first, server.takeRequest().getBody().readUtf8());
        } finally {
            server.shutdown();
        }
    }
}
