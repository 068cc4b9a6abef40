package request;

import app.survey.Result;
import app.survey.SurveyExecutor;

/**
 * A request that turns an input into a {@link Result}; {@code kind} tells the request types apart.
 */
public abstract class Request {
    public final SurveyExecutor executor;
    public final int kind;

    public Request(SurveyExecutor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    /**
     * Turns the input into a result; RequestTask hands whatever this returns straight to its
     * callback.
     */
    public abstract Result dispatch(Object o);
}
