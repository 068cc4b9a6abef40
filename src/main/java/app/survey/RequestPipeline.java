/*
 * Groups the stages of a request: a SourceAdapter, a session step that pairs a provider with a
 * session, a validator ParamStep and a settings ChainStep. All four are fixed at construction.
 */
package app.survey;

import data.SourceAdapter;

public final class RequestPipeline {
    public final SourceAdapter source;
    public final SessionStep sessionStep;
    public final ParamStep validatorStep;
    public final ChainStep settingsStep;

    public RequestPipeline(SourceAdapter source, SessionStep sessionStep, ParamStep validatorStep,
            ChainStep settingsStep) {
        this.source = source;
        this.sessionStep = sessionStep;
        this.validatorStep = validatorStep;
        this.settingsStep = settingsStep;
    }
}
