/*
 * Runs one request on whichever thread executes it: run calls dispatch with the stored parameter
 * and passes the result straight to the callback on that same thread.
 */
package task;

import app.survey.SurveyExecutor;
import function.Callback;
import request.Request;

/**
 * Dispatches the parameter through the request and hands the result to the callback.
 */
public final class RequestTask implements Runnable {
    public final Request request;
    public final Object param;
    public final SurveyExecutor executor;
    public final Callback callback;
    public final int kind;

    public RequestTask(Request request, Object param, SurveyExecutor executor, Callback callback, int kind) {
        this.request = request;
        this.param = param;
        this.executor = executor;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke(request.dispatch(param));
    }
}
