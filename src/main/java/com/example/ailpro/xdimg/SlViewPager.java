package com.example.ailpro.xdimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pager whose pages are its children, added with addView: each child fills the pager, a swipe or
 * fling moves to the next or previous one. The PhotoListener hears of the current page (also of
 * the first one once it is laid out), of taps on it, and of the pager coming to rest.
 */
public class SlViewPager extends ViewGroup {

	private static final int SNAP_VELOCITY = 600;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchSlop;
	private int maxVelocity;
	private float downX, downY, lastX;
	private boolean dragging;
	private boolean settling;
	private int currentPage = 0;
	private int notifiedPage = -1;
	private PhotoListener listener;

	public SlViewPager(Context context) {
		this(context, null);
	}

	public SlViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		maxVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	public void setListener(PhotoListener listener) {
		this.listener = listener;
	}

	public void setOnPageChangeListener(PhotoListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int pageWidth = width - getPaddingLeft() - getPaddingRight();
		boolean exactHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
		int childHeightSpec = exactHeight
				? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)
						- getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
				: getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
						ViewGroup.LayoutParams.WRAP_CONTENT);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
					childHeightSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(width, exactHeight ? MeasureSpec.getSize(heightMeasureSpec)
				: resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int left = i * width + getPaddingLeft();
			child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
					getPaddingTop() + child.getMeasuredHeight());
		}
		if (scroller.isFinished()) {
			scrollTo(currentPage * width, 0);
		}
		if (notifiedPage != currentPage && currentPage < getChildCount()) {
			notifyPageChanged();
		}
	}

	private void notifyPageChanged() {
		notifiedPage = currentPage;
		if (listener != null) {
			listener.onPageChanged(currentPage);
		}
	}

	private void snapToPage(int page) {
		int width = getWidth();
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int delta = page * width - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 600));
		settling = true;
		if (page != currentPage) {
			currentPage = page;
			notifyPageChanged();
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (settling) {
			settling = false;
			if (listener != null) {
				listener.onPageIdle(currentPage);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
				dragging = true;
				lastX = ev.getX();
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		int width = getWidth();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
				dragging = true;
			}
			downX = lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
				lastX = ev.getX();
			}
			if (dragging) {
				int max = (getChildCount() - 1) * width;
				int x = getScrollX() + (int) (lastX - ev.getX());
				scrollTo(Math.max(0, Math.min(max, x)), 0);
				lastX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000, maxVelocity);
				float velocity = velocityTracker.getXVelocity();
				if (velocity > SNAP_VELOCITY && currentPage > 0) {
					snapToPage(currentPage - 1);
				} else if (velocity < -SNAP_VELOCITY && currentPage < getChildCount() - 1) {
					snapToPage(currentPage + 1);
				} else if (width > 0) {
					snapToPage((getScrollX() + width / 2) / width);
				}
			} else if (listener != null) {
				listener.onImageClick(currentPage);
			}
			endTouch();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (dragging && width > 0) {
				snapToPage((getScrollX() + width / 2) / width);
			}
			endTouch();
			break;
		}
		return true;
	}

	private void endTouch() {
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
}
