/*
 * Supplies a value on demand; LazyValue calls it and keeps the value unless get throws.
 */
package function;

public interface Supplier<T> {
    T get();
}
