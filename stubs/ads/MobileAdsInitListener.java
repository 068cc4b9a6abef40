/* Stand-in for the app's ad layer (not served here): a Google Mobile Ads start-up listener; nothing waits for it. */
package ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete() {
    }
}
