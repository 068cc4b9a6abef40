/*
 * When the process starts, builds the SurveyBootstrap with settings name "survey_sdk", report
 * count 5 and report delay 30000L, and keeps it in a public field.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import android.app.Application;

import app.survey.SurveyBootstrap;
import options.SdkOptions;

/** Starts the survey SDK. */
public class WallpaperApplication extends Application {
    public SurveyBootstrap surveyBootstrap;

    @Override
    public void onCreate() {
        super.onCreate();
        surveyBootstrap = new SurveyBootstrap(new SdkOptions("survey_sdk", 5, 30000L), this);
    }
}
