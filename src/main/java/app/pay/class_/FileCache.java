/*
 * Caches strings on disk, one file per key, under the app's cache directory "ACache". getInstance
 * hands out one FileCache per directory and process id. get, put and remove all go through the
 * inner LruDiskCache, which gives the file name for a key, the access-time map used for eviction,
 * and the running size and count totals that the limits are checked against. The totals start at
 * zero; a background scan later sets them outright from the files already present. Stored text may
 * carry a time prefix that AppHelper checks on each read.
 */
package app.pay.class_;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import pay.http.callback.AppHelper;

public class FileCache
{
    //=============================================ACache===================================================
    public LruDiskCache diskCache;
    public static Map<String, FileCache> instances = new HashMap<>();

    /**
     * 获取ACache实例
     */
    public static FileCache getInstance(Context ctx)
    {
        File f = new File(ctx.getCacheDir(), "ACache");
        // A File joined to a string gives its path, so getAbsoluteFile() here and
        // getAbsolutePath() below build the same map key.
        FileCache manager = instances.get(f.getAbsoluteFile() + "_" + android.os.Process.myPid());
        if (manager == null)
        {
            // The limits are 5,000,000 bytes of content and, in effect, no limit on file count.
            manager = new FileCache(f, 5000000, Integer.MAX_VALUE);
            instances.put(f.getAbsolutePath() + "_" + android.os.Process.myPid(), manager);
        }
        return manager;
    }

    /**
     * 创建一个新的实例
     */
    public FileCache(File cacheDir, long maxSize, int maxCount)
    {
        // Throws only when the directory is missing and cannot be created.
        if (!cacheDir.exists() && !cacheDir.mkdirs())
        {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        diskCache = new LruDiskCache(cacheDir, maxSize, maxCount);
    }

    //================================================LruDiskCache=====================================================

    public class LruDiskCache
    {
        public File cacheDir;
        public final AtomicLong totalSize;
        public final AtomicInteger fileCount;
        public final long maxSize;
        public final int maxCount;
        /**
         * Maps each tracked file to the time that eviction compares. Iterating a synchronizedMap
         * view requires holding the map's lock, as evictOldest does.
         */
        public final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        public LruDiskCache(File cacheDir, long sizeLimit, int countLimit)
        {
            this.cacheDir = cacheDir;
            this.maxSize = sizeLimit;
            this.maxCount = countLimit;
            totalSize = new AtomicLong();
            fileCount = new AtomicInteger();
            loadExistingFiles();
        }


        public final void loadExistingFiles()
        {
            new Thread(new Runnable()
            {
                public void run()
                {
                    int size = 0;
                    int count = 0;
                    // listFiles returns null when the directory cannot be read, and then the
                    // totals stay as they were.
                    File[] files = cacheDir.listFiles();
                    if (files != null)
                    {
                        for (File file : files)
                        {
                            size += file.length();
                            count++;
                            fileTimes.put(file, file.lastModified());
                        }
                        // set replaces the counters rather than adding to them, so changes
                        // recorded before the scan ends are overwritten.
                        totalSize.set(size);
                        fileCount.set(count);
                    }
                }
            }).start();
        }

        public final File fileForKey(String key)
        {
            // The file name is the key's decimal hash code; for example, "a" has hash 97 and
            // becomes file "97". Keys with equal hash codes therefore share one file.
            return new File(this.cacheDir, key.hashCode() + "");
        }

        public final void recordFile(File file)
        {
            // Evicts while adding one more file would pass maxCount. With maxCount 3 and a count
            // of 3, one file is evicted and the count drops to 2; the increment below brings it
            // back to 3.
            for (int currentCount = this.fileCount.get(); currentCount + 1 > this.maxCount; currentCount = this.fileCount.addAndGet(-1))
            {
                long size = this.evictOldest();
                this.totalSize.addAndGet(-size);
            }

            this.fileCount.addAndGet(1);
            long fileSize = file.length();

            long size;
            // Evicts oldest files until the new file fits, subtracting each evicted length. With a
            // total of 4,900,000 and a 200,000-byte file, files go until the total is at most
            // 4,800,000.
            for (long currentSize = this.totalSize.get(); currentSize + fileSize > this.maxSize; currentSize = this.totalSize.
                    addAndGet(-size))
            {
                size = this.evictOldest();
            }

            this.totalSize.addAndGet(fileSize);
            Long now = System.currentTimeMillis();
            // Stamping both the file and the map makes the new file the most recent, so it is the
            // last candidate for eviction.
            file.setLastModified(now);
            this.fileTimes.put(file, now);
        }


        /**
         * Deletes the entry with the smallest recorded time and returns its length, measured
         * before deleting. Returns 0 when nothing is tracked. An entry whose file is gone stops
         * being tracked; if delete fails, the entry stays tracked but its size is still returned.
         */
        public final long evictOldest()
        {
            File oldestFile = null;
            long oldestTime = 0;

            if (fileTimes.isEmpty())
            {
                return 0;
            }

            Set<Map.Entry<File, Long>> atimes = this.fileTimes.entrySet();
            // The lock is held for the scan so that no other thread changes the map while it is
            // iterated.
            synchronized (fileTimes)
            {
                for (Map.Entry<File, Long> entry : atimes)
                {
                    // The first entry seeds the minimum, and only a strictly smaller time replaces
                    // it, so on a tie the entry seen first is kept.
                    if (oldestFile != null)
                    {
                        long lmt = entry.getValue();
                        if (lmt < oldestTime)
                        {
                            oldestTime = lmt;
                            oldestFile = entry.getKey();
                        }
                    }
                    else
                    {
                        oldestFile = entry.getKey();
                        oldestTime = entry.getValue();
                    }
                }
            }

            if (oldestFile != null)
            {
                long size = oldestFile.length();
                if (oldestFile.delete() || !oldestFile.exists())
                {
                    this.fileTimes.remove(oldestFile);
                }
                return size;
            }
            return 0;
        }
    }

    public String get(String key)
    {
        File file = diskCache.fileForKey(key);
        // The access time is refreshed before the existence check, so even a lookup of an absent
        // key adds its file to fileTimes.
        Long now = System.currentTimeMillis();
        file.setLastModified(now);
        diskCache.fileTimes.put(file, now);
        if (!file.exists())
        {
            return null;
        }
        BufferedReader br = null;
        try
        {
            String valueStr = "";
            br = new BufferedReader(new FileReader(file));

            String line = "";
            // Lines are joined with no separator, so a stored "a\nb" reads back as "ab".
            while ((line = br.readLine()) != null)
            {
                valueStr += line;
            }
            // a true result drops the entry from the cache
            boolean expired = AppHelper.isExpired(valueStr);
            if (!expired)
            {
                if (valueStr != null)
                {
                    boolean hasTime = AppHelper.hasTimePrefix(valueStr.getBytes());
                    if (hasTime)
                    {
                        // Everything up to and including the first space is dropped; "head rest of
                        // text" comes back as "rest of text".
                        valueStr = valueStr.substring(valueStr.indexOf(' ') + 1, valueStr.length());
                    }
                }
                return valueStr;
            }
        }
        catch (IOException e)
        {
            // A read failure returns null but leaves the entry in place.
            e.printStackTrace();
            return null;
        }
        finally
        {
            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
        }
        // Reached only when the entry has expired.
        remove(key);
        return null;
    }

    public void put(String key, String value)
    {
        File file = diskCache.fileForKey(key);
        // A rewritten key gives up its old size and count before recordFile adds the new ones.
        if (file.exists())
        {
            diskCache.fileCount.addAndGet(-1);
            diskCache.totalSize.addAndGet(-file.length());
        }
        BufferedWriter writer = null;
        try
        {
            // FileWriter truncates any existing content, so a rewrite replaces the old value
            // completely.
            writer = new BufferedWriter(new FileWriter(file), 1024);
            writer.write(value);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (writer != null)
            {
                try
                {
                    writer.flush();
                    writer.close();
                }
                catch (IOException e1)
                {
                    e1.printStackTrace();
                }
            }
            // Because this runs in finally, the file is recorded even when the write failed, using
            // whatever length ends up on disk.
            diskCache.recordFile(file);
        }
    }

    /**
     * 删除某一个具体的缓存
     */
    public boolean remove(String key)
    {
        File file = diskCache.fileForKey(key);
        Long now = System.currentTimeMillis();
        file.setLastModified(now);
        diskCache.fileTimes.put(file, now);
        // Returns false when no file existed. The fileTimes entry stays; a deleted file gives up
        // its size and count.
        long size = file.length();
        boolean deleted = file.delete();
        if (deleted)
        {
            diskCache.fileCount.addAndGet(-1);
            diskCache.totalSize.addAndGet(-size);
        }
        return deleted;
    }

}
