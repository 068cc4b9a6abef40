/* Stand-in for the AdMob SDK's start-up listener (not served here). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no argument, unlike the real listener, which receives the initialization status.
     */
    void onInitializationComplete();
}
