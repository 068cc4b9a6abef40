/*
 * Lazily builds one Volley RequestQueue on the application context and hands requests to it.
 * getInstance turns any Context into the application context, so passing an activity does not keep
 * the activity in the static field.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, bound to the application context.
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private final Context context;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        this.context = context;
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * synchronized so that two threads cannot both see null and build two queues.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The comparison is by identity; a different application context replaces the instance and
        // its queue.
        if (instance == null || instance.context != app) {
            instance = new VolleySingleton(app);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
