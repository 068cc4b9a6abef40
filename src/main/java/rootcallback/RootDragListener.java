package rootcallback;

/** Told the menu's open progress, 0 (closed) to 1 (opened), on every change. */
public interface RootDragListener {
    /**
     * Called on every progress change, including each animation frame.
     */
    void onDrag(float progress);
}
