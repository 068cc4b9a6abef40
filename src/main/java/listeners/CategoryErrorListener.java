package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selbelia.japanschoolgirlwallpaperhd.CategoryActivity;

/**
 * When the fetch fails, the category screen falls back to the bundled wallpapers.
 */
public class CategoryErrorListener implements Response.ErrorListener {
    private final CategoryActivity activity;

    public CategoryErrorListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley error, timeouts included, takes the bundled path.
        activity.loadWallpapers();
    }
}
