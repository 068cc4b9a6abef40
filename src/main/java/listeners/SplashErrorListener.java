package listeners;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Tells the user that the settings could not be fetched; the app goes on with its defaults.
 */
public class SplashErrorListener implements Response.ErrorListener {
    private final Activity activity;

    public SplashErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // AdConfig keeps its defaults or the values it already had.
        Toast.makeText(activity, "Could not load the settings: " + error, Toast.LENGTH_LONG).show();
    }
}
