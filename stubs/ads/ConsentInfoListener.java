/* Stand-in for the app's ad layer (not served here): UMP update success; offline there is no consent form to show. */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public ConsentInfoListener(Activity activity) {
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Log.i("Ads", "UMP consent info updated");
    }
}
