/* Stand-in for the app's ad layer (not served here): UMP update failure, logged. */
package ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    @Override
    public void onConsentInfoUpdateFailure(String error) {
        Log.w("Ads", "UMP consent update failed: " + error);
    }
}
