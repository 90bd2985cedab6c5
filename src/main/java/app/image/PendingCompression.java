/*
 * Holds one compression request, with its activity fixed at construction and its file, callback
 * and state left as public fields to assign afterwards.
 */
package app.image;

import android.app.Activity;

import java.io.File;

public class PendingCompression {

    public File file;
    public Activity activity;
    public Callback callback;
    public int state;

    public PendingCompression(Activity activity) {
        this.activity = activity;
    }

    public interface Callback {
        void onResult(String compressedPath);
    }
}
