/* Stand-in for the AppLovin SDK's ad object (not served here). */
package com.applovin.sdk;

public final class AppLovinAd {
}
