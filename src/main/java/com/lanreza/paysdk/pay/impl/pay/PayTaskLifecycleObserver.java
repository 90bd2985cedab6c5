/*
 * Clears a PayTask's listener when a lifecycle owner is destroyed, so the task no longer holds it
 * after the screen is gone. The constructor does not register the observer; the caller must add it
 * to lifecycleOwner's lifecycle.
 */
package com.lanreza.paysdk.pay.impl.pay;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import do_.do_.do_.this_.payment.task.PayTask;

public class PayTaskLifecycleObserver implements LifecycleEventObserver {

    public final PayTask task;
    public final LifecycleOwner lifecycleOwner;

    public PayTaskLifecycleObserver(PayTask task, LifecycleOwner lifecycleOwner) {
        this.task = task;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_DESTROY is handled. Removal uses the stored owner rather than source, so the
        // observer has to be registered on that same owner.
        if (event == Lifecycle.Event.ON_DESTROY) {
            task.listener = null;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
