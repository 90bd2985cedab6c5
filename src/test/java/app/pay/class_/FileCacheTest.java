package app.pay.class_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {

    @Test
    public void timedEntryExpiresAfterItsSecondsAndUntimedOneStays() {
        FileCache cache = FileCache.getInstance(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        cache.put("old", (now - 10000) + "-5 [\"old\"]");
        cache.put("fresh", now + "-60 [\"fresh\"]");
        cache.put("plain", "[\"plain\"]");

        assertNull(cache.get("old"));
        assertFalse(cache.diskCache.fileForKey("old").exists());
        assertEquals("[\"fresh\"]", cache.get("fresh"));
        assertEquals("[\"plain\"]", cache.get("plain"));
    }
}
