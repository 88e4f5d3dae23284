package com.example.ailpro.image;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import cn.cynonex.util.Logger;

/**
 * Drags one card with a single pointer and tilts it as it travels sideways. On release it either
 * flings the card off screen or springs it back. The view must already be laid out and have a
 * ViewGroup parent, otherwise the sizes are zero or the cast throws.
 */
public class CardTouchListener implements View.OnTouchListener {
    private static final String TAG = CardTouchListener.class.getSimpleName();

    private float downX;
    private float downY;
    private final float originX;
    private final float originY;
    private float currentX;
    private float currentY;
    private int touchSide;
    private final int parentWidth;
    private float rotationFactor;

    private final int cardWidth;
    private final int cardHeight;

    boolean animating = false;

    final Object itemData;

    private int activePointerId = -1;

    final SwipeCallback callback;

    private View cardView = null;

    @SuppressLint("NewApi")
    public CardTouchListener(View view, Object data, float rotation, SwipeCallback callback) {
        cardView = view;

        // Below Honeycomb, view x/y are unavailable, so the origin stays 0,0 and the card is never
        // moved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            originX = cardView.getX();
            originY = cardView.getY();
        } else {
            originX = 0;
            originY = 0;
        }

        this.cardHeight = view.getHeight();
        this.cardWidth = view.getWidth();

        halfWidth = ((float)cardWidth /2f);
        itemData = data;
        // Parent width drives both the swipe thresholds and the rotation amount.
        parentWidth = ((ViewGroup)view.getParent()).getWidth();
        rotationFactor = rotation;
        this.callback = callback;
    }

    // Extends the line from the origin through the current position to the given x
    private float extrapolate(int xLimit) {
        // Takes the line through the resting point and the current point. Example: origin (0,0),
        // current (100,50), xLimit 400 gives y = 200.
        float[] xs = {originX,currentX};
        float[] ys = {originY,currentY};
        LinearRegression line = new LinearRegression(xs,ys);
        return (float) line.slope()*xLimit+(float) line.intercept();
    }

    private float getExitRotation(boolean isLeft) {
        // Example: factor 15, parent 1000px, originX 100 gives 15*2*900/1000 = 27 degrees.
        float rotation = ((rotationFactor * 2 * (parentWidth - originX)) / parentWidth);
        //Touched on the lower half
        if (touchSide == 1) {
            rotation = -rotation;
        }

        if (isLeft) {
            rotation = -rotation;
        }

        return rotation;
    }

    /**
     * cos 45° ≈ 0.7071, so the exit margin is about 0.414 × width. For a 300px card that is about
     * 124px beyond the edge.
     */
    private float rotationCos = (float) (Math.cos(Math.toRadians(45)));

    private float getExitDistance() {
        return (cardWidth / rotationCos) - cardWidth;
    }

    /**
     * Both thresholds are compared against the card's centre (currentX + halfWidth), not its left
     * edge.
     */
    public float getLeftThreshold() {
        return parentWidth / 4f;
    }

    public float getRightThreshold() {
        return (parentWidth * 3) / 4f;
    }

    @SuppressLint("NewApi")
    public void animateOut(boolean left, float collisionY, long duration) {
        animating = true;
        // x is the card's left edge, so a left exit needs the full width plus the margin to clear
        // the screen.
        float collisionX = left ? -cardWidth - getExitDistance() : parentWidth + getExitDistance();

        //Animate the card out of view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            // The swipe callbacks are delivered only from this animation's end listener, so below
            // Honeycomb MR1 they do not fire.
            cardView.animate()
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator())
                    .x(collisionX)
                    .y(collisionY)
                    .setListener(new CardAnimatorListener(this, left))
                    .rotation(getExitRotation(left));
        }
    }

    private final float halfWidth;

    @SuppressLint("NewApi")
    private boolean onRelease() {
        //Card was swiped and should be animated out (if shouldn't be swiped resets the drag)
        if (isOffLeft()) {
            // Exit y comes from extending the drag line just past the edge, so the card keeps its
            // drag direction.
            animateOut(true, extrapolate(-cardWidth),100);
            callback.onProgress(-1f);
        } else if (isOffRight()) {
            animateOut(false, extrapolate(parentWidth),100);
            callback.onProgress(1f);
        } else {
            // Measured before the reset below, because currentX is zeroed next.
            final float delta = Math.abs(currentX - originX);

            // A zero currentX/currentY makes the next ACTION_DOWN re-read the position from the
            // view.
            currentX = 0;
            currentY = 0;
            downX = 0;
            downY = 0;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                //if in view we want to put the card back into position
                cardView.animate()
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator(1.5f))
                        .x(originX)
                        .y(originY)
                        .rotation(0);
            }
            callback.onProgress(0f);
            // Under 4px of horizontal travel counts as a tap. Vertical movement is not considered.
            if (delta < 4.0)
            {
                //Force trigger for tap on image
                callback.onCardClicked(itemData);
            }
            return false;
        }

        return false;
    }

    private boolean isOffLeft() {
        return currentX + halfWidth < getLeftThreshold();
    }

    private boolean isOffRight() {
        return currentX + halfWidth > getRightThreshold();
    }

    private final int firstPosition = 0;
    private final int secondPosition = 1;

    /**
     * Maps the card centre linearly to -1..1 between the thresholds and clamps outside them.
     * Example: parent 800 gives thresholds 200 and 600. A centre of 400 gives 0, and a centre of
     * 500 gives 0.5.
     */
    private float getDragRatio() {
        float result;

        if (isOffLeft()) {
            result = -1.0f;
        } else if (isOffRight()) {
            result = 1.0f;
        } else {
            //Half way + currentX is card center, center doesn't enter calculation

            //Half way currentCenter - getLeftThreshold = ratio
            //getRightThreshold() - getLeftThreshold() = (2 * maxRatio)

            result = (((currentX + halfWidth) - getLeftThreshold()) / (getRightThreshold() - getLeftThreshold()) * 2.0f - 1.0f);
        }

        return result;
    }

    private final Object lock = new Object();

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    //Whole view is the touch target
    public boolean onTouch(View view, MotionEvent event) {
        // The mask strips the pointer index bits so multi-touch actions match their base action.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //Select pointer
                activePointerId = event.getPointerId(0);

                float eventX = 0;
                float eventY = 0;
                boolean contains = true;

                // getX/getY expect a pointer index but are given an ID. An ID that is not a valid
                // index throws, and the down point from the previous gesture is then kept.
                try {
                    eventX = event.getX(activePointerId);
                    eventY = event.getY(activePointerId);
                }
                catch (IllegalArgumentException ex)
                {
                    Logger.error(TAG, "Exception in onTouch(view, event) : " + activePointerId, ex);
                    contains = false;
                }

                // Tracked coordinates are only refreshed from the view when they are 0 (after a
                // reset or on first touch). Otherwise they are kept, to avoid drift from a running
                // animation.
                if (contains) {
                    //Set the point in which the finger first touched the card
                    downX = eventX;
                    downY = eventY;

                    //Update view coords (getX, getY create 'drift' during animation
                    if (currentX == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        currentX = cardView.getX();
                    }

                    if (currentY == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        currentY = cardView.getY();
                    }

                    //Upper or lower half
                    if (downY < (cardHeight / 2)) {
                        // downY is view-local, and cardHeight / 2 is integer division.
                        touchSide = firstPosition;
                    } else {
                        touchSide = secondPosition;
                    }
                }

                // Stops scrolling parents from stealing the drag.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return true;

            case MotionEvent.ACTION_UP:
                //Release the pointer
                activePointerId = -1;

                //View was notified of being touched and released
                onRelease();
                // Hands interception back to the parent once the gesture is over.
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                //Ignore multiple touch points
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                // Extract the index of the pointer that left the touch sensor
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : firstPosition;
                    // Falls back to the other of the first two pointers. If index 0 lifts, index 1
                    // takes over, and vice versa.
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                //Release the pointer
                activePointerId = -1;

                view.getParent().requestDisallowInterceptTouchEvent(false);
                return true;

            case MotionEvent.ACTION_OUTSIDE:
                return true;
            case MotionEvent.ACTION_MOVE:
                //Find the index of the active pointer and fetch its position
                final int i = event.findPointerIndex(activePointerId);
                // Event coordinates are relative to the view, which moves with the finger. So
                // xMove - downX is the movement since the last frame, not since the down point.
                final float xMove = event.getX(i);
                final float yMove = event.getY(i);

                //Calculate distance moved
                final float dx = xMove - downX;
                final float dy = yMove - downY;

                //Move the CARD (not the pointer)
                currentX += dx;
                currentY += dy;

                //Calculate card rotation
                float rotation = (rotationFactor * 2 * (currentX - originX) / parentWidth);
                //Touched on the lower half
                if (touchSide == 1) {
                    // Lower-half grabs tilt the other way. Example: factor 15, 200px right of
                    // origin in a 1000px parent gives 6°.
                    rotation = -rotation;
                }

                //Move, rotate & scale the card
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    cardView.setX(currentX);
                    cardView.setY(currentY);
                    cardView.setRotation(rotation);
                }

                cardView.postInvalidate();

                callback.onProgress(getDragRatio());
        }

        return true;
    }
}
