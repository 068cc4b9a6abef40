/* Stand-in for the app's ad layer (not served here): StartApp display listener holding the backup network. */
package ads;

import android.app.Activity;
import android.util.Log;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class AdEventListener implements AdDisplayListener {
    private final String backupNetwork;

    public AdEventListener(String backupNetwork, String appKey, Activity activity) {
        this.backupNetwork = backupNetwork;
    }

    @Override
    public void adDisplayed() {
        Log.d("Ads", "StartApp ad displayed, backup " + backupNetwork + " not needed");
    }
}
