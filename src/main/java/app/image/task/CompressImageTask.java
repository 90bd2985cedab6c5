/*
 * Runs ImageCompressor on whatever thread executes the task, then posts the resulting path to the
 * main thread for the host's callback. The callback is read only when that posted step runs, so
 * the one set at that moment receives the path.
 */
package app.image.task;

import android.text.TextUtils;

import app.pay.class_.ThreadUtil;
import app.image.ImageCompressor;
import app.image.PendingCompression;

public class CompressImageTask implements Runnable {
    public final PendingCompression host;
    public final String imagePath;

    public CompressImageTask(PendingCompression host, String imagePath) {
        this.host = host;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        // Without a path or an activity nothing is compressed and no callback fires.
        if (this.imagePath == null || this.host.activity == null) {
            return;
        }
        // Decoding and file writing happen here, on the thread running the task; only delivery
        // moves to the main thread.
        final String compressedPath = ImageCompressor.compressImage(this.imagePath, this.host.activity);
        ThreadUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                // An empty path is never delivered.
                if (CompressImageTask.this.host.callback != null && !TextUtils.isEmpty(compressedPath)) {
                    CompressImageTask.this.host.callback.onResult(compressedPath);
                }
            }
        });
    }
}
