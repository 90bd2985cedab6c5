/*
 * Offers a handler for posting to the main thread and one single-thread executor for background
 * work. BaseTask runs AsyncTasks on that executor, so they run one at a time in the order they
 * were submitted. CallbackTask passes its integer to the callback twice: onProcess runs on the
 * background thread and onFinish on the main thread after it.
 */
package app.pay.class_;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil
{


    /**
     * Created at class load, bound to the main looper.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With a single thread, each queued task waits for the one ahead of it to finish.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();


    public static void postToMain(Runnable runnable)
    {
        if (mainHandler != null)
        {
            mainHandler.post(runnable);
        }
    }


    public static class CallbackTask extends BaseTask
    {
        public Integer value;

        public WeakReference<Callback> cb;

        public boolean enabled;

        public CallbackTask(Integer value, boolean enabled, Callback callback)
        {
            // The callback is held weakly; once it has been collected, both calls are skipped.
            this.cb = new WeakReference(callback);
            this.value = value;
            this.enabled = enabled;
        }

        @Override
        public Object doInBackground(Object[] params)
        {
            Callback callback = this.cb.get();
            if (callback != null)
                callback.onProcess(this.value);
            return null;
        }

        @Override
        public void onPostExecute(Object result)
        {

            super.onPostExecute(result);
            Callback callback = this.cb.get();
            if (callback != null)
                callback.onFinish(this.value);
        }


        public interface Callback
        {
            void onProcess(int taskId);

            void onFinish(int taskId);
        }
    }

    public static abstract class BaseTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result>
    {
        public void runOnPool()
        {
            // By AsyncTask's rules, this must be called on the main thread and only once per task;
            // a second execute throws IllegalStateException.
            super.executeOnExecutor(executor);
        }
    }
}
