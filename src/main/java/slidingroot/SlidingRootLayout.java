/*
 * Slides a content view sideways over a menu and tracks one progress value from 0 (closed) to 1
 * (opened). Progress changes either through horizontal drags handled in the touch methods or
 * through applyMenuState, which sets it at once or runs a ValueAnimator. Every change goes through
 * setProgress, which moves the root, applies the transformation and tells the drag listeners.
 * startMoving and endMoving bracket each movement so state listeners hear one start and one end.
 * setRootView and a positive drag distance must be set before any touch or state change.
 */
package slidingroot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

import rootcallback.RootDragListener;
import rootcallback.RootStateListener;
import transform.RootTransformation;

/** Holds the menu under the content root, which a sideways drag or openMenu/closeMenu slides aside (progress 0..1). */
public class SlidingRootLayout extends FrameLayout {

    private static final long ANIMATION_MS = 200;

    public final ArrayList<RootDragListener> dragListeners = new ArrayList<>();
    public final ArrayList<RootStateListener> stateListeners = new ArrayList<>();

    /**
     * Minimum finger travel, in pixels, before a move counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private final Rect hitRect = new Rect();
    private RootTransformation transformation;
    private int maxDragDistance;
    /**
     * 1 slides the root right as progress grows and -1 slides it left; it multiplies both the drag
     * delta and the translation.
     */
    private int sign = 1;
    private View rootView;
    private boolean contentClickable, locked, dragging, moving;
    /**
     * downProgress is the progress when a drag began and downX the finger x it is measured from,
     * so clamp can add the finger's travel to it.
     */
    private float progress, downX, downY, downProgress;
    /**
     * The running animation, if any; the end listener compares against it to tell a finished
     * animation from a cancelled one.
     */
    private ValueAnimator animator;

    public SlidingRootLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRootTransformation(RootTransformation transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    /** LEFT/START: the root slides right; RIGHT/END: left. */
    public void setGravity(int gravity) {
        sign = (gravity & Gravity.RIGHT) == Gravity.RIGHT ? -1 : 1;
    }

    /** The content root, which slides; clicking it while the menu is open closes the menu. */
    public void setRootView(View rootView) {
        this.rootView = rootView;
        rootView.setOnClickListener(v -> {
            if (!contentClickable && isMenuOpened()) closeMenu(true);
        });
    }

    public void setContentClickableWhenMenuOpened(boolean contentClickable) {
        this.contentClickable = contentClickable;
    }

    public void setMenuLocked(boolean locked) {
        this.locked = locked;
    }

    /** Moves to the given progress (1 = opened), animated or at once. */
    public void applyMenuState(boolean animated, float offset) {
        // A new target replaces any running animation. stopAnimation clears the field before
        // cancelling, so the cancelled animator's end callback sees a mismatch and reports no end.
        stopAnimation();
        // startMoving is guarded by moving, so retargeting mid-animation or mid-drag reports no
        // second start.
        startMoving();
        // Jumping to the target at once, or already being there, still emits one start/end pair.
        if (!animated || offset == progress) {
            setProgress(offset);
            endMoving();
            return;
        }
        ValueAnimator a = ValueAnimator.ofFloat(progress, offset).setDuration(ANIMATION_MS);
        a.addUpdateListener(v -> setProgress((Float) v.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator finished) {
                // Only the animator still stored reports the end; one replaced by a drag or a
                // newer call stays silent.
                if (finished == animator) {
                    animator = null;
                    endMoving();
                }
            }
        });
        animator = a;
        a.start();
    }

    public void openMenu(boolean animated) {
        applyMenuState(animated, 1f);
    }

    public void closeMenu(boolean animated) {
        applyMenuState(animated, 0f);
    }

    /**
     * Exact comparison: a progress strictly between 0 and 1 counts as neither opened nor closed.
     */
    public boolean isMenuOpened() {
        return progress == 1f;
    }

    public boolean isMenuClosed() {
        return progress == 0f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
            // While open, a touch on the (not clickable) content is ours: a tap closes, a drag slides.
            return !contentClickable && isMenuOpened() && overContent(ev);
        }
        // After a down, a move is taken from the children only once checkDrag has started a drag;
        // until then they keep the gesture.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns true for every other event so later moves and the up reach this layout.
        if (locked) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) setProgress(clamp(ev.getX()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Settles at the nearer end, animated from where the finger left it: progress
                    // 0.6 opens, while 0.5 or less closes.
                    applyMenuState(true, progress > 0.5f ? 1f : 0f);
                } else if (!contentClickable && isMenuOpened() && overContent(ev)) {
                    // A tap without a drag on the covered content closes the menu.
                    closeMenu(true);
                }
                break;
        }
        return true;
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
    }

    /** A drag starts once the finger moved sideways past the slop in a direction the root can go. */
    private boolean checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Requires more sideways than vertical travel, so vertical scrolls stay with the children.
        // Once dragging, the check is skipped until the next down.
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            downProgress = progress;
            // Only a direction that changes progress starts a drag: with the menu closed and sign
            // 1, a leftward move clamps to 0 and is left to the children.
            if (clamp(ev.getX()) != progress) {
                dragging = true;
                // Measuring from the current x means the slop already travelled adds no jump at
                // the start of the drag.
                downX = ev.getX();
                stopAnimation();
                startMoving();
            }
        }
        return dragging;
    }

    private float clamp(float x) {
        // Example: downProgress 0, sign 1, maxDragDistance 540 and a 270 px rightward move give
        // 0.5; the result is held within 0..1.
        float p = downProgress + sign * (x - downX) / maxDragDistance;
        return Math.max(0f, Math.min(1f, p));
    }

    private boolean overContent(MotionEvent ev) {
        // getHitRect gives the root's bounds in its parent's coordinates, which are compared with
        // the event's x and y.
        rootView.getHitRect(hitRect);
        return hitRect.contains((int) ev.getX(), (int) ev.getY());
    }

    private void stopAnimation() {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) a.cancel();
    }

    private void setProgress(float p) {
        progress = p;
        // At progress 0.5 with a 540 px distance and sign -1, the root sits 270 px to the left.
        rootView.setTranslationX(sign * maxDragDistance * p);
        if (transformation != null) transformation.transform(p, rootView);
        for (RootDragListener listener : dragListeners) listener.onDrag(p);
    }

    private void startMoving() {
        if (moving) return;
        moving = true;
        for (RootStateListener listener : stateListeners) listener.onDragStart();
    }

    private void endMoving() {
        moving = false;
        // Reports opened only at exactly 1; any other settled progress is reported as closed.
        for (RootStateListener listener : stateListeners) listener.onDragEnd(progress == 1f);
    }
}
