package options;

/**
 * What the app hands to the survey SDK at start.
 */
public final class SdkOptions {
    public final String settingsName;
    public final int reportCount;
    public final long reportDelay;

    public SdkOptions(String settingsName, int reportCount, long reportDelay) {
        this.settingsName = settingsName;
        this.reportCount = reportCount;
        this.reportDelay = reportDelay;
    }
}
