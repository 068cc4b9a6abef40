/* Stand-in for StartApp's display listener (not served here). */
package com.startapp.sdk.adsbase.adlisteners;

/**
 * Lacks StartApp's adHidden, adClicked and adNotDisplayed.
 */
public interface AdDisplayListener {
    void adDisplayed();
}
