/*
 * Robolectric tests of FileCache. The first covers timed entries expiring while an untimed one
 * stays. The others build private caches of 100 bytes, each in its own folder, and check size
 * bookkeeping on rewrite and remove, and that eviction does not stall after a missing key was
 * read.
 */
package app.pay.class_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {

    @Test
    public void timedEntryExpiresAfterItsSecondsAndUntimedOneStays() {
        FileCache cache = FileCache.getInstance(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // A value starting with "<millis>-<seconds> " is timed. "old" was written 10000 ms ago
        // with a 5 s life, so get returns null and deletes its file. "fresh" has 60 s to live.
        // "plain" has no prefix. get returns the value without the prefix.
        cache.put("old", (now - 10000) + "-5 [\"old\"]");
        cache.put("fresh", now + "-60 [\"fresh\"]");
        cache.put("plain", "[\"plain\"]");

        assertNull(cache.get("old"));
        assertFalse(cache.diskCache.fileForKey("old").exists());
        assertEquals("[\"fresh\"]", cache.get("fresh"));
        assertEquals("[\"plain\"]", cache.get("plain"));
    }

    /**
     * Sixty characters: one value fits in the 100-byte caches, but two (120) do not.
     */
    private static final String SIXTY = new String(new char[60]).replace('\0', 'x');

    /** A cache of 100 bytes in a folder of its own, once its scan of the empty folder is done. */
    private static FileCache smallCache(String name) throws InterruptedException {
        FileCache cache = new FileCache(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 100,
                Integer.MAX_VALUE);
        Thread.sleep(200);
        return cache;
    }

    @Test
    public void rewrittenAndRemovedKeysGiveBackTheirSize() throws Exception {
        FileCache cache = smallCache("rewrite");
        cache.put("a", SIXTY);
        // Writing "a" twice must count its 60 bytes once; a total of 120 would show the old size
        // was kept.
        cache.put("a", SIXTY);
        assertEquals(SIXTY, cache.get("a"));
        assertEquals(60, cache.diskCache.totalSize.get());

        // After remove, putting "b" must leave one file, which shows the removed entry's size and
        // count were given back.
        assertTrue(cache.remove("a"));
        cache.put("b", SIXTY);
        assertEquals(SIXTY, cache.get("b"));
        assertEquals(1, cache.diskCache.fileCount.get());
    }

    @Test
    public void aKeyReadWhileMissingDoesNotStallEviction() throws Exception {
        FileCache cache = smallCache("missing");
        // A missing key is read before any entry exists; the short sleeps keep each step apart in
        // time.
        assertNull(cache.get("none"));
        Thread.sleep(5);
        cache.put("a", SIXTY);
        Thread.sleep(5);
        // "b" does not fit beside "a": the eviction passes the missing key's entry, then takes "a"
        Thread writer = new Thread(() -> cache.put("b", SIXTY));
        writer.start();
        writer.join(10000);
        assertFalse("put stalled", writer.isAlive());
        // "a" must be evicted to make room, and "b" must be readable.
        assertFalse(cache.diskCache.fileForKey("a").exists());
        assertEquals(SIXTY, cache.get("b"));
    }
}
