package com.example.ailpro.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * Horizontal pager over an Adapter, one screen per item. Only the current item and up to two
 * neighbours on each side are kept as children; a swipe or fling snaps to the next screen.
 */
public class ViewFlow extends AdapterView<Adapter> {

	private static final int SNAP_VELOCITY = 1000;
	private static final int SIDE_BUFFER = 2;

	Adapter adapter;
	int currentAdapterIndex;
	int currentChildIndex;
	int targetScreen = -1;
	FlowLayoutListener layoutListener;

	private FlowDataObserver dataObserver;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private float lastMotionX;
	private boolean dragging;
	private int touchSlop;
	private int maxVelocity;
	private CircleFlowIndicator indicator;
	private OnFlowItemSelectedListener selectedListener;

	public ViewFlow(Context context) {
		super(context);
		init();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		scroller = new Scroller(getContext());
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maxVelocity = configuration.getScaledMaximumFlingVelocity();
		layoutListener = new FlowLayoutListener(this);
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	public void setOnFlowItemSelectedListener(OnFlowItemSelectedListener listener) {
		this.selectedListener = listener;
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null && dataObserver != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			dataObserver = new FlowDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
		}
		setSelection(0);
	}

	@Override
	public View getSelectedView() {
		return currentChildIndex < getChildCount() ? getChildAt(currentChildIndex) : null;
	}

	@Override
	public void setSelection(int position) {
		targetScreen = -1;
		scroller.forceFinished(true);
		if (adapter == null || adapter.getCount() == 0) {
			removeAllViewsInLayout();
			return;
		}
		currentAdapterIndex = Math.max(0, Math.min(position, adapter.getCount() - 1));
		refreshViews();
		switched();
	}

	/**
	 * Rebuilds the children around currentAdapterIndex.
	 */
	void refreshViews() {
		removeAllViewsInLayout();
		if (adapter == null || adapter.getCount() == 0) {
			requestLayout();
			return;
		}
		int first = Math.max(0, currentAdapterIndex - SIDE_BUFFER);
		int last = Math.min(adapter.getCount() - 1, currentAdapterIndex + SIDE_BUFFER);
		for (int i = first; i <= last; i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			if (lp == null) {
				lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, lp, true);
		}
		currentChildIndex = currentAdapterIndex - first;
		requestLayout();
		invalidate();
	}

	/**
	 * Scrolls smoothly to the given child screen.
	 */
	void scrollToScreen(int screen) {
		int which = Math.max(0, Math.min(screen, getChildCount() - 1));
		targetScreen = which;
		int delta = which * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
	}

	private void switched() {
		if (indicator != null) {
			indicator.onSwitched();
		}
		if (selectedListener != null) {
			selectedListener.onItemSelected(getSelectedView(), currentAdapterIndex);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (targetScreen != -1) {
			int delta = targetScreen - currentChildIndex;
			currentChildIndex = targetScreen;
			targetScreen = -1;
			if (delta != 0) {
				currentAdapterIndex += delta;
				refreshViews();
				switched();
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (indicator != null) {
			indicator.invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		if (scroller.isFinished()) {
			scrollTo(currentChildIndex * width, 0);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				dragging = true;
				lastMotionX = ev.getX();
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
			}
			lastMotionX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				dragging = true;
				lastMotionX = ev.getX();
			}
			if (dragging) {
				int dx = (int) (lastMotionX - ev.getX());
				lastMotionX = ev.getX();
				int max = (getChildCount() - 1) * width;
				int newX = Math.max(0, Math.min(max, getScrollX() + dx));
				scrollTo(newX, 0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000, maxVelocity);
			int velocityX = (int) velocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY && currentChildIndex > 0) {
				scrollToScreen(currentChildIndex - 1);
			} else if (velocityX < -SNAP_VELOCITY && currentChildIndex < getChildCount() - 1) {
				scrollToScreen(currentChildIndex + 1);
			} else if (width > 0) {
				scrollToScreen((getScrollX() + width / 2) / width);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		}
		return true;
	}
}
