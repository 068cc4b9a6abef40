package core;

import function.Supplier;

/**
 * Runs its supplier on the first {@link #get()} and keeps the value.
 */
public final class LazyValue<T> {
    private Supplier<T> supplier;
    private T value;

    public LazyValue(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    /**
     * Synchronized, so callers racing on the first get still run the supplier only once.
     */
    public synchronized T get() {
        // The supplier is dropped after one call, so a null result is kept and not retried.
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
