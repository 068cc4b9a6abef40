/* Stand-in for IronSource's integration check (not served here): there is nothing to check offline. */
package com.ironsource.mediationsdk.integration;

import android.content.Context;

public final class IntegrationHelper {

    /**
     * Does nothing, unlike IronSource, which logs integration checks.
     */
    public static void validateIntegration(Context context) {
    }
}
