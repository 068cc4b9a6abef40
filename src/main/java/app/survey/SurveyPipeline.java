/*
 * The top of the SDK's object graph: the loader, the settings updater, and the dispatcher that
 * ErrorReporter sends ERROR actions to.
 */
package app.survey;

public final class SurveyPipeline {
    public final SurveyLoader loader;
    public final SettingsUpdater updater;
    public final ActionDispatcher dispatcher;

    public SurveyPipeline(SurveyLoader loader, SettingsUpdater updater, ActionDispatcher dispatcher) {
        this.loader = loader;
        this.updater = updater;
        this.dispatcher = dispatcher;
    }
}
