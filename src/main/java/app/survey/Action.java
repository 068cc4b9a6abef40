package app.survey;

/** An event for the logger; the order of {@link Type}'s constants is the dispatcher's case order. */
public final class Action {
    /**
     * The dispatcher's cases follow this order, so adding at the end keeps them and reordering
     * shifts them.
     */
    public enum Type { INFO, CLEAR, DEBUG, WARN, ERROR }

    public final Type type;
    public final Throwable payload;

    public Action(Type type, Throwable payload) {
        this.type = type;
        this.payload = payload;
    }
}
