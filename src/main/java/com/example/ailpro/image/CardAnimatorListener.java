/*
 * Completes a card's fly-out: when the animation ends it reports the swipe end, then the swipe in
 * one direction with the card's data, through the touch listener's callback, and clears the
 * listener's animating flag last.
 */
package com.example.ailpro.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

    class CardAnimatorListener extends AnimatorListenerAdapter {
        final CardTouchListener touchListener;
        private final boolean right;

        CardAnimatorListener(CardTouchListener touchListener, boolean left) {
            this.touchListener = touchListener;
            // Stored as the negation of the left flag, so true means the card left toward the
            // right.
            this.right = !left;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

            if (right) {
                touchListener.callback.onSwipeEnd();
                touchListener.callback.onCardSwipedRight(touchListener.itemData);
            } else {
                touchListener.callback.onSwipeEnd();
                touchListener.callback.onCardSwipedLeft(touchListener.itemData);
            }

            // Cleared only after both callbacks return, so the flag is still set while they run.
            touchListener.animating = false;
        }
    }
