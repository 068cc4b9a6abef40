/* Stand-in for the AdMob SDK's AdRequest (not served here): an empty request, nothing is fetched. */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
