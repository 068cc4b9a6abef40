package app.survey;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings kept in the SharedPreferences file of the given name and mode. */
public final class PreferenceSettings implements Settings {
    public final SharedPreferences prefs;

    public PreferenceSettings(String name, int mode) {
        // AdConfig.contextRef must already be set and still hold a context, or this throws.
        this.prefs = ((Context) AdConfig.contextRef.get()).getSharedPreferences(name, mode);
    }
}
