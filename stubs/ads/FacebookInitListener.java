/* Stand-in for the app's ad layer (not served here): the Audience Network start-up listener; nothing waits for it. */
package ads;

import com.facebook.ads.AudienceNetworkAds;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {

    @Override
    public void onInitialized() {
    }
}
