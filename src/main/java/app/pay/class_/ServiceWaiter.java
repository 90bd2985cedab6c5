/*
 * Turns an asynchronous service binding into a blocking call. onServiceConnected drops the binder
 * into a one-slot queue, and awaitBinder waits on that queue. Each instance allows only one
 * awaitBinder call.
 */
package app.pay.class_;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A {@link ServiceConnection}, which waits until the service is connected to return its binder.
 */
public final class ServiceWaiter implements ServiceConnection {

    public boolean taken = false;

    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try
        {
            // put blocks while the slot is full, that is, when a second connection arrives before
            // the first binder was taken.
            binderQueue.put(service);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public IBinder awaitBinder() throws InterruptedException {
        if (taken) {
            throw new IllegalStateException();
        }
        // The flag is set before waiting, so even an interrupted wait uses up the single allowed
        // call.
        taken = true;
        return binderQueue.take();
    }
}
