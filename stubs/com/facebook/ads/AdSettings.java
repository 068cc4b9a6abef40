/* Stand-in for the Facebook Audience Network's AdSettings (not served here). */
package com.facebook.ads;

public final class AdSettings {

    public static void setDataProcessingOptions(String[] options) {
        // Nothing is sent anywhere offline, so there is nothing to restrict.
    }
}
