/*
 * Wraps each reported throwable in an Action of type ERROR and hands it to the dispatcher of the
 * pipeline given at construction. CrashHandler routes uncaught exceptions here before the previous
 * handler runs.
 */
package app.survey;

/** Reports a throwable as an error action through the pipeline's dispatcher. */
public final class ErrorReporter implements ErrorHandler {
    public final SurveyPipeline pipeline;
    public final Configuration configuration;
    public final DeviceInfo deviceInfo;

    public ErrorReporter(SurveyPipeline pipeline, Configuration configuration, DeviceInfo deviceInfo) {
        this.pipeline = pipeline;
        this.configuration = configuration;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void report(Throwable thrown) {
        pipeline.dispatcher.dispatch(new Action(Action.Type.ERROR, thrown));
    }
}
