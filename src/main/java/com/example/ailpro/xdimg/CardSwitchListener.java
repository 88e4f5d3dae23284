package com.example.ailpro.xdimg;

/**
 * Told by CardSlidePanel which data index the front card shows, and when a card leaves.
 */
public interface CardSwitchListener {

	void onCardShow(int index);

	/**
	 * type 0 is a swipe or skip to the left, 1 to the right, 2 the super-like button.
	 */
	void onCardExit(int index, int type);
}
