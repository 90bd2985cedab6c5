/*
 * Static registry of the Application and the pay adapter factories. init stores the app, calls
 * GaidFetchThread.startIfMissing, adds a PayAdapterFactory and then initializes every registered
 * factory with the app. A null app makes init do nothing.
 */
package com.lanreza.paysdk;

import android.app.Application;

import com.lanreza.paysdk.pay.IPayAdapterFactory;

import app.pay.class_.GaidFetchThread;
import app.pay.class_.PayLog;

import java.util.ArrayList;
import java.util.List;

public class PaySdk {
    public static Application app;
    public final static PayLog.LogTag logger = new PayLog.LogTag("PaySdk");
    public static List<IPayAdapterFactory> payAdapterFactories = new ArrayList<>();

    public static void addPayAdapterFactory(final IPayAdapterFactory factory) {
        if (factory != null && !payAdapterFactories.contains(factory)) {
            payAdapterFactories.add(factory);
        }
    }

    public static Application getApp() {
        return app;
    }

    public static List<IPayAdapterFactory> getSupportPayAdapter() {
        // Returns a copy, so callers can't change the registry list.
        return new ArrayList<>(payAdapterFactories);
    }

    public static void init(Application app) {
        if (app == null) {
            return;
        }

        PaySdk.app = app;
        GaidFetchThread.startIfMissing(app.getApplicationContext());
        addPayAdapterFactory(new PayAdapterFactory());
        // Factories registered through addPayAdapterFactory before init are initialized here too.
        for (final IPayAdapterFactory factory : payAdapterFactories) {
            PayLog.info(logger, "support adapter:" + factory);
            factory.init(app);
        }
    }
}
