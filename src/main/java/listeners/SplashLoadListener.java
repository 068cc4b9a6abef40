package listeners;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

import java.lang.reflect.Field;

import app.survey.AdConfig;

/**
 * Puts the fetched settings into {@link AdConfig}: each key of the response that names one of its
 * text or number settings replaces that setting.
 */
public class SplashLoadListener implements Response.Listener<JSONObject> {
    @Override
    public void onResponse(JSONObject response) {
        try {
            // Only public fields are listed; those that are not String or int, such as the
            // references, are skipped.
            for (Field field : AdConfig.class.getFields()) {
                if (!response.has(field.getName())) {
                    continue;
                }
                if (field.getType() == String.class) {
                    field.set(null, response.getString(field.getName()));
                } else if (field.getType() == int.class) {
                    field.setInt(null, response.getInt(field.getName()));
                }
            }
        } catch (Exception e) {
            // One bad key stops the loop, and getFields has no set order, so which settings were
            // already replaced is not defined.
            Log.e("SplashLoadListener", "Bad settings", e);
        }
    }
}
