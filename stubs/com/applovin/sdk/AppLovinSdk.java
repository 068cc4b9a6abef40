/* Stand-in for the AppLovin SDK (not served here): starting it is only logged; keeps the mute setting. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final Settings settings = new Settings();
    public String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public static final class Settings {
        private boolean muted;

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public boolean isMuted() {
            return muted;
        }
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public static void initializeSdk(Context context) {
        Log.i("Ads", "AppLovin initialized");
    }

    public void initializeSdk(SdkInitializationListener listener) {
        Log.i("Ads", "AppLovin initialized (" + mediationProvider + ")");
        // Runs the listener at once with no configuration, unlike AppLovin, which passes one after
        // asynchronous start-up.
        listener.onSdkInitialized();
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public Settings getSettings() {
        return settings;
    }
}
