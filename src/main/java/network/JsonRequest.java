package network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * GET of the app's JSON (settings plus "Data") from {@link #url}.
 */
public class JsonRequest extends JsonObjectRequest {
    /** Where the app's JSON is served; by default the local server of stubs/ on this machine. */
    public static String url = "http://localhost:8977/wallpaper.json";

    public JsonRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // url is read at construction, so changing it affects only later requests; the GET sends
        // no body.
        super(Request.Method.GET, url, null, listener, errorListener);
    }
}
