/*
 * Holds the survey SDK's loading stages: the request pipeline, a ChainStep over the sources, two
 * further SourceSteps and the SurveyExecutor. Every field is final, so a loader's stages cannot be
 * swapped once it is built.
 */
package app.survey;

public final class SurveyLoader {
    public final RequestPipeline requestPipeline;
    public final ChainStep sourceChain;
    public final SourceStep secondStep;
    public final SourceStep thirdStep;
    public final SurveyExecutor executor;

    public SurveyLoader(RequestPipeline requestPipeline, ChainStep sourceChain, SourceStep secondStep,
            SourceStep thirdStep, SurveyExecutor executor) {
        this.requestPipeline = requestPipeline;
        this.sourceChain = sourceChain;
        this.secondStep = secondStep;
        this.thirdStep = thirdStep;
        this.executor = executor;
    }
}
