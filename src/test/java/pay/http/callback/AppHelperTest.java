package pay.http.callback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.lanreza.paysdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppHelperTest {

    @Test
    public void cardChecks() {
        assertTrue(AppHelper.isValidCardNumber("4111111111111111"));
        assertFalse(AppHelper.isValidCardNumber("4111111111111112"));
        assertFalse(AppHelper.isValidCardNumber("41111111111"));
        assertFalse(AppHelper.isValidCardNumber("4111 1111 1111 1111"));

        Calendar now = Calendar.getInstance();
        String year = String.valueOf(now.get(Calendar.YEAR));
        String month = String.format("%02d", now.get(Calendar.MONTH) + 1);
        assertTrue(AppHelper.isValidExpiry(month, year));
        assertFalse(AppHelper.isValidExpiry(month, String.valueOf(now.get(Calendar.YEAR) - 1)));
        assertFalse(AppHelper.isValidExpiry("13", String.valueOf(now.get(Calendar.YEAR) + 1)));

        assertTrue(AppHelper.isValidCvv("123"));
        assertFalse(AppHelper.isValidCvv("12a"));

        String next = String.valueOf(now.get(Calendar.YEAR) + 1);
        assertTrue(AppHelper.validateNewCard("4111111111111111", "A Kumar", "04", next, "123"));
        assertFalse(AppHelper.validateNewCard("4111111111111111", "", "04", next, "123"));
        assertTrue(AppHelper.checkSavedCard("411111XXXXXX1111", "card_1", "123"));
        assertFalse(AppHelper.checkSavedCard("411111XXXXXX1111", "", "123"));
    }

    @Test
    public void iconIsSetOnlyOnTheRowItWasLoadedFor() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.start();
        try {
            ImageView reused = new ImageView(RuntimeEnvironment.getApplication());
            reused.setTag(R.id.tag_list_icon, "1004");
            AppHelper.loadImage(reused, server.url("/a.png").toString(), R.drawable.nemo_pay_ic_pay_native_google_pay);
            reused.setTag(R.id.tag_list_icon, "1005");
            ImageView kept = new ImageView(RuntimeEnvironment.getApplication());
            kept.setTag(R.id.tag_list_icon, "1006");
            AppHelper.loadImage(kept, server.url("/b.png").toString(), R.drawable.nemo_pay_ic_pay_native_google_pay);

            long end = System.currentTimeMillis() + 10000;
            long quiet = Long.MAX_VALUE;
            while (System.currentTimeMillis() < Math.min(end, quiet)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (quiet == Long.MAX_VALUE && kept.getDrawable() instanceof BitmapDrawable && server.getRequestCount() == 2) {
                    quiet = System.currentTimeMillis() + 300;
                }
                Thread.sleep(5);
            }

            assertTrue(kept.getDrawable() instanceof BitmapDrawable);
            assertFalse(reused.getDrawable() instanceof BitmapDrawable);
        } finally {
            server.shutdown();
        }
    }
}
