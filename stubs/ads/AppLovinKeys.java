/* Stand-in for the app's ad layer (not served here): the AppLovin MAX start-up listeners MainActivity hands over. */
package ads;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinKeys {
    public static final AppLovinSdk.SdkInitializationListener googleAdsMaxListener = () -> { };
    public static final AppLovinSdk.SdkInitializationListener ironSourceMaxListener = () -> { };
    public static final AppLovinSdk.SdkInitializationListener adMobMaxListener = () -> { };
}
