/*
 * A Session reports its SdkInfo, an immutable holder of an SDK version string.
 */
package app.survey;

public interface Session {
    SdkInfo getSdkInfo();

    final class SdkInfo {
        public final String version;

        public SdkInfo(String version) {
            this.version = version;
        }
    }
}
