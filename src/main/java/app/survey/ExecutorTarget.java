package app.survey;

import java.util.concurrent.Executor;

/** The survey SDK's executor target; {@code executor} runs its requests. */
public final class ExecutorTarget {
    public final int kind;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public Executor executor;

    public ExecutorTarget(int kind) {
        this.kind = kind;
    }
}
