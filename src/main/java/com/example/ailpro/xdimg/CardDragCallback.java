package com.example.ailpro.xdimg;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Drag rules of CardSlidePanel: only the visible front card can be dragged, anywhere; the cards
 * behind follow it, and on release it flies out or returns.
 */
class CardDragCallback extends ViewDragHelper.Callback {
	final CardSlidePanel panel;

	CardDragCallback(CardSlidePanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		if (panel.dataList == null || panel.dataList.size() == 0
				|| child.getVisibility() != View.VISIBLE) {
			return false;
		}
		return panel.cardViews.indexOf(child) == 0;
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		CardSlidePanel.access$1700(panel, changedView);
	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		CardSlidePanel.access$1800(panel, releasedChild, xvel, yvel);
	}

	@Override
	public int getViewHorizontalDragRange(View child) {
		return 256;
	}

	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {
		return left;
	}

	@Override
	public int clampViewPositionVertical(View child, int top, int dy) {
		return top;
	}
}
