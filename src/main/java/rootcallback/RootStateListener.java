package rootcallback;

/** Told when the root starts moving and when it settles, opened or closed. */
public interface RootStateListener {
    void onDragStart();

    /**
     * menuOpened is true only when progress is exactly 1.
     */
    void onDragEnd(boolean menuOpened);
}
