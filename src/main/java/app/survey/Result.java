/*
 * Success wraps a value, and Failure is the base of the failure cases. MissingInput has a private
 * constructor, so its single RESULT instance can be compared by identity.
 */
package app.survey;

public interface Result<T> {
    final class Success<T> implements Result<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    abstract class Failure<T> implements Result<T> {
        /** The request had no input. */
        public static final class MissingInput extends Failure<Object> {
            public static final MissingInput RESULT = new MissingInput();

            private MissingInput() {
            }
        }
    }
}
