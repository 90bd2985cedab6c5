// Stand-in for the Paytm native SDK's VolleyRequestQueue (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.NetworkHandler;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** One Volley queue for the SDK's requests. */
public class VolleyRequestQueue {
    private static VolleyRequestQueue instance;

    private final RequestQueue queue;

    private VolleyRequestQueue(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyRequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestQueue(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        queue.add(request);
    }
}
