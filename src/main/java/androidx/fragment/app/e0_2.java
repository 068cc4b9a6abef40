package androidx.fragment.app;

import java.util.concurrent.Executor;

/** The survey SDK's executor target; {@code b} is the executor that runs its requests. */
public final class e0_2 {
    public final int a;
    public Executor b;

    public e0_2(int a) {
        this.a = a;
    }
}
