/*
 * A Session whose getSdkInfo returns a new SdkInfo carrying VERSION.
 */
package app.survey;

public final class LocalSession implements Session {
    public static final String VERSION = "1.0.0";

    @Override
    public SdkInfo getSdkInfo() {
        return new SdkInfo(VERSION);
    }
}
