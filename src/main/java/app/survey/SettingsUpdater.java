/*
 * Ties a SettingsReader to a chain of step objects and a SurveyExecutor; all three are fixed at
 * construction.
 */
package app.survey;

import java.util.List;

public final class SettingsUpdater {
    public final SettingsReader reader;
    public final List<Object> chain;
    public final SurveyExecutor executor;

    public SettingsUpdater(SettingsReader reader, List<Object> chain, SurveyExecutor executor) {
        this.reader = reader;
        this.chain = chain;
        this.executor = executor;
    }
}
