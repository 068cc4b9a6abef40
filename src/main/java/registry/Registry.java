/*
 * Static holder for the survey SDK's shared components. Every field starts null and nothing here
 * assigns them, so reads made before they are set return null.
 */
package registry;

import android.content.Context;

import java.lang.ref.Reference;

import app.survey.Configuration;
import app.survey.EventLogger;
import app.survey.Provider;
import app.survey.Session;
import app.survey.SessionContext;
import app.survey.Settings;
import app.survey.SettingsReader;
import app.survey.SourceSet;
import app.survey.Storage;
import app.survey.SurveyExecutor;
import app.survey.Validator;
import data.SourceAdapter;
import options.SdkOptions;

/**
 * The survey SDK's shared components, published by the bootstrap.
 */
public final class Registry {
    public static Configuration configuration;
    public static Settings settings;
    public static Storage storage;
    public static Settings reportSettings;
    /**
     * Held as a Reference, so get() may return null once the Context has been collected.
     */
    public static Reference<Context> contextRef;
    public static SettingsReader settingsReader;
    public static SettingsReader settingsWriter;
    public static SourceAdapter storageSource;
    public static SessionContext sessionContext;
    public static Reference<Context> providerContextRef;

    /**
     * The parts a LogContext for RemoteLogger is built from.
     */
    public static Configuration loggerConfiguration;
    public static Session loggerSession;
    public static Provider loggerProvider;
    public static Validator loggerValidator;
    public static Settings loggerSettings;

    public static SourceSet sources;
    public static Validator validator;
    public static Provider provider;
    public static Session session;
    public static SettingsReader reportReader;
    public static EventLogger logger;
    public static SurveyExecutor executor;

    /**
     * Builds a Configuration from SdkOptions and fixes the SharedPreferences mode to MODE_PRIVATE.
     * For example, WallpaperApplication's options ("survey_sdk", 5, 30000L) give settingsName
     * "survey_sdk", reportCount 5 and reportDelay 30000, with the release flag taken from the
     * argument.
     */
    public static Configuration createConfiguration(SdkOptions options, boolean release) {
        return new Configuration(release, options.settingsName, Context.MODE_PRIVATE, options.reportCount,
                options.reportDelay);
    }
}
