/*
 * A one-argument function from A to R.
 */
package function;

public interface Callback<A, R> {
    R invoke(A a);
}
