package app.survey;

import java.util.List;

/** Chains a step with further parts: a chain and session, or the sources and executor. */
public final class ChainStep {
    public final Object step;
    public List<Object> chain;
    public Session session;
    public int kind;
    public SourceSet sources;
    public SurveyExecutor executor;

    /**
     * Fills chain, session and kind; sources and executor stay null.
     */
    public ChainStep(ParamStep step, List<Object> chain, Session session, int kind) {
        this.step = step;
        this.chain = chain;
        this.session = session;
        this.kind = kind;
    }

    /**
     * Fills sources and executor; chain and session stay null and kind stays 0.
     */
    public ChainStep(SourceSet sources, SourceStep step, SurveyExecutor executor) {
        this.sources = sources;
        this.step = step;
        this.executor = executor;
    }
}
