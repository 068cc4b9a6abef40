/* Stand-in for PiracyChecker's utilities (not served here): b() gives the app's signing signatures. */
package com.github.javiersantos.piracychecker.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public final class LibraryUtilsKt {

    /** Each signature of the app's own package as a Base64 SHA-1 digest; none when they cannot be read. */
    public static String[] b(Context context) {
        try {
            Signature[] sigs = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (sigs == null) return new String[0];
            String[] out = new String[sigs.length];
            for (int i = 0; i < sigs.length; i++) {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(sigs[i].toByteArray());
                out[i] = Base64.encodeToString(digest, Base64.NO_WRAP);
            }
            return out;
        } catch (Exception e) {
            return new String[0];
        }
    }
}
