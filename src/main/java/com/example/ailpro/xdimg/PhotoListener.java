package com.example.ailpro.xdimg;

/**
 * Page events of an SlViewPager.
 */
public interface PhotoListener {

	/** A page became the current one. */
	void onPageChanged(int page);

	/** The current page was tapped. */
	void onImageClick(int position);

	/** The pager came to rest on the page. */
	void onPageIdle(int page);
}
