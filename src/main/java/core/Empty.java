package core;

/** The value of a result that carries nothing. */
public enum Empty {
    /**
     * The only value, so every empty result shares it.
     */
    INSTANCE
}
