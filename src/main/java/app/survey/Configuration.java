/*
 * Immutable start-up settings for the survey SDK: a release flag, a SharedPreferences name and
 * mode, and a report count and delay. Registry.createConfiguration builds one from SdkOptions.
 */
package app.survey;

public final class Configuration {
    public final boolean release;
    public final String settingsName;
    public final int settingsMode;
    public final int reportCount;
    public final long reportDelay;

    public Configuration(boolean release, String settingsName, int settingsMode, int reportCount, long reportDelay) {
        this.release = release;
        this.settingsName = settingsName;
        this.settingsMode = settingsMode;
        this.reportCount = reportCount;
        this.reportDelay = reportDelay;
    }
}
