/* Stand-in for Google's User Messaging Platform consent state (not served here): an update succeeds at once. */
package com.google.android.ump;

import android.app.Activity;
import android.util.Log;

public final class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(String error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        Log.i("Ads", "UMP consent requested, under age " + params.tagForUnderAgeOfConsent);
        // Always succeeds at once; the real update is asynchronous and may fail.
        success.onConsentInfoUpdateSuccess();
    }
}
