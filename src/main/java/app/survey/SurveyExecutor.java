package app.survey;

import core.Empty;
import function.Callback;
import request.Request;
import task.RequestTask;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs requests on a background executor.
 */
public final class SurveyExecutor {
    public static SurveyExecutor sInstance;
    public static ExecutorTarget sSharedTarget;
    public final ExecutorTarget target;

    public SurveyExecutor(ExecutorTarget target) {
        this.target = target;
    }

    /**
     * The first call creates the shared target's executor, target.executor; later calls reuse it.
     */
    public final <P, R> void runAsync(Request request, P param, Callback<? super Result<? extends R>, Empty> callback) {
        RequestTask task = new RequestTask(request, param, this, callback, 2);
        // Checked after the task is built, so a null target fails before any scheduling.
        Objects.requireNonNull(target);
        try {
            Executor executor = target.executor;
            if (executor == null) {
                // A cached pool runs requests side by side and lets its idle threads end.
                executor = Executors.newCachedThreadPool();
                target.executor = executor;
            }
            executor.execute(task);
        } catch (Exception e) {
            // A task that cannot be scheduled is dropped.
        }
    }
}
