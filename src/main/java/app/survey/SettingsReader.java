/*
 * Wraps one Settings instance, fixed at construction.
 */
package app.survey;

public final class SettingsReader {
    public final Settings settings;

    public SettingsReader(Settings settings) {
        this.settings = settings;
    }
}
