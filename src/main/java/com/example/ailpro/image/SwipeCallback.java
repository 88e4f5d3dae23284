/*
 * Receives swipe progress, swipe completion in each direction, swipe end and card taps.
 */
package com.example.ailpro.image;

public interface SwipeCallback {
	void onSwipeEnd();

	void onProgress(float progress);

	void onCardSwipedRight(Object itemData);

	void onCardSwipedLeft(Object itemData);

	void onCardClicked(Object itemData);
}
