package com.example.ailpro.view.wheel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

/**
 * A scrolling strip of adapter items, horizontal or vertical, like android.widget.Gallery: the
 * item nearest the centre is the selected one. Drags move the strip, flings run a FlingRunnable,
 * and when the movement ends the strip snaps the selected item to the centre and tells the
 * WheelScrollListener.
 */
public class TosGallery extends TosAdapterView implements GestureDetector.OnGestureListener {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	/** Delay after the first drag step before held-back selection changes are reported. */
	private static final int SCROLL_TO_FLING_UNCERTAINTY_TIMEOUT = 250;

	private int orientation = HORIZONTAL;
	private SpinnerAdapter adapter;
	private AdapterDataSetObserver dataSetObserver;
	private GestureDetector gestureDetector;
	private final SparseArray<View> recycler = new SparseArray<View>();
	private final Rect touchFrame = new Rect();
	private int widthMeasureSpec;
	private int heightMeasureSpec;
	private boolean isFirstScroll;
	private ClearFlagRunnable clearFlagRunnable;

	/** Adapter position of the item last touched or passed by a fling. */
	int downTouchPosition = INVALID_POSITION;
	FlingRunnable flingRunnable;
	boolean isFlinging;
	boolean shouldStopFling;
	boolean suppressSelectionChanged;
	WheelScrollListener scrollListener;

	public TosGallery(Context context) {
		super(context);
		init(context);
	}

	public TosGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TosGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		flingRunnable = new FlingRunnable(this);
		clearFlagRunnable = new ClearFlagRunnable(this);
		gestureDetector = new GestureDetector(context, this);
		gestureDetector.setIsLongpressEnabled(false);
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		requestLayout();
	}

	public boolean isOrientationVertical() {
		return orientation == VERTICAL;
	}

	/** The selected adapter position. */
	public int h() {
		return getSelectedItemPosition();
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
			resetList();
		}
		this.adapter = adapter;
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		if (adapter != null) {
			oldItemCount = itemCount;
			itemCount = adapter.getCount();
			checkFocus();
			dataSetObserver = new AdapterDataSetObserver(this);
			adapter.registerDataSetObserver(dataSetObserver);
			int position = itemCount > 0 ? 0 : INVALID_POSITION;
			setSelectedPositionInt(position);
			setNextSelectedPositionInt(position);
			if (itemCount == 0) {
				checkSelectionChanged();
			}
		} else {
			checkFocus();
			resetList();
			checkSelectionChanged();
		}
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return selectedPosition >= 0 ? getChildAt(selectedPosition - firstPosition) : null;
	}

	@Override
	public void setSelection(int position) {
		setNextSelectedPositionInt(position);
		requestLayout();
		invalidate();
	}

	private void resetList() {
		dataChanged = false;
		needSync = false;
		removeAllViewsInLayout();
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		setSelectedPositionInt(INVALID_POSITION);
		setNextSelectedPositionInt(INVALID_POSITION);
		invalidate();
	}

	@Override
	public void requestLayout() {
		if (!blockLayoutRequests && !inLayout) {
			super.requestLayout();
		}
	}

	// ---- measuring and layout ----

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.widthMeasureSpec = widthMeasureSpec;
		this.heightMeasureSpec = heightMeasureSpec;
		int preferredWidth = 0;
		int preferredHeight = 0;
		int position = getSelectedItemPosition();
		if (position >= 0 && adapter != null && position < adapter.getCount()) {
			View view = recycler.get(position);
			if (view == null) {
				view = adapter.getView(position, null, this);
			}
			if (view.getLayoutParams() == null) {
				blockLayoutRequests = true;
				view.setLayoutParams(generateDefaultLayoutParams());
				blockLayoutRequests = false;
			}
			// Kept so that the layout that follows uses this view.
			recycler.put(position, view);
			measureChild(view, widthMeasureSpec, heightMeasureSpec);
			preferredWidth = view.getMeasuredWidth();
			preferredHeight = view.getMeasuredHeight();
		}
		preferredWidth = Math.max(preferredWidth + getPaddingLeft() + getPaddingRight(),
				getSuggestedMinimumWidth());
		preferredHeight = Math.max(preferredHeight + getPaddingTop() + getPaddingBottom(),
				getSuggestedMinimumHeight());
		setMeasuredDimension(resolveSize(preferredWidth, widthMeasureSpec),
				resolveSize(preferredHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		performLayout();
	}

	void performLayout() {
		inLayout = true;
		layoutGallery();
		inLayout = false;
	}

	private void layoutGallery() {
		if (dataChanged) {
			handleDataChanged();
		}
		if (itemCount == 0 || adapter == null) {
			resetList();
			return;
		}
		if (nextSelectedPosition >= 0) {
			setSelectedPositionInt(nextSelectedPosition);
		}
		for (int i = 0; i < getChildCount(); i++) {
			recycler.put(firstPosition + i, getChildAt(i));
		}
		detachAllViewsFromParent();
		firstPosition = selectedPosition;
		View selected = makeAndAddView(selectedPosition, 0, 0, true);
		offsetMain(selected, galleryCenter() - sizeOf(selected) / 2);
		fillToGalleryEnd();
		fillToGalleryStart();
		clearRecycler();
		invalidate();
		checkSelectionChanged();
		dataChanged = false;
		needSync = false;
		setNextSelectedPositionInt(selectedPosition);
	}

	private View makeAndAddView(int position, int offset, int coord, boolean fromStart) {
		View child = null;
		if (!dataChanged) {
			child = recycler.get(position);
			if (child != null) {
				recycler.remove(position);
			}
		}
		if (child == null) {
			child = adapter.getView(position, null, this);
		}
		setUpChild(child, offset, coord, fromStart);
		return child;
	}

	private void setUpChild(View child, int offset, int coord, boolean fromStart) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = generateDefaultLayoutParams();
		}
		addViewInLayout(child, fromStart ? -1 : 0, lp, true);
		child.setSelected(offset == 0);
		lp = child.getLayoutParams();
		int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
				getPaddingLeft() + getPaddingRight(), lp.width);
		int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
				getPaddingTop() + getPaddingBottom(), lp.height);
		child.measure(childWidthSpec, childHeightSpec);
		int width = child.getMeasuredWidth();
		int height = child.getMeasuredHeight();
		int left, top;
		if (isOrientationVertical()) {
			left = getPaddingLeft()
					+ (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
			top = fromStart ? coord : coord - height;
		} else {
			top = getPaddingTop()
					+ (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
			left = fromStart ? coord : coord - width;
		}
		child.layout(left, top, left + width, top + height);
	}

	/** Adds items after the last child until the far edge is covered. */
	private void fillToGalleryEnd() {
		int end = galleryEnd();
		int numChildren = getChildCount();
		View prev = getChildAt(numChildren - 1);
		int position;
		int coord;
		if (prev != null) {
			position = firstPosition + numChildren;
			coord = endOf(prev);
		} else {
			firstPosition = position = itemCount - 1;
			coord = galleryStart();
			shouldStopFling = true;
		}
		while (coord < end && position < itemCount) {
			prev = makeAndAddView(position, position - selectedPosition, coord, true);
			coord = endOf(prev);
			position++;
		}
	}

	/** Adds items before the first child until the near edge is covered. */
	private void fillToGalleryStart() {
		int start = galleryStart();
		View prev = getChildAt(0);
		int position;
		int coord;
		if (prev != null) {
			position = firstPosition - 1;
			coord = startOf(prev);
		} else {
			position = 0;
			coord = galleryEnd();
			shouldStopFling = true;
		}
		while (coord > start && position >= 0) {
			prev = makeAndAddView(position, position - selectedPosition, coord, false);
			firstPosition = position;
			coord = startOf(prev);
			position--;
		}
	}

	private void clearRecycler() {
		for (int i = 0; i < recycler.size(); i++) {
			View view = recycler.valueAt(i);
			if (view != null && view.getParent() == null) {
				removeDetachedView(view, false);
			}
		}
		recycler.clear();
	}

	// ---- movement ----

	void trackMotionScroll(int delta) {
		trackMotion(delta);
	}

	void trackMotionScrollVertical(int delta) {
		trackMotion(delta);
	}

	/** Moves the children by delta pixels along the strip, stopping at either end. */
	private void trackMotion(int delta) {
		if (getChildCount() == 0) {
			return;
		}
		boolean toStart = delta < 0;
		int limited = getLimitedMotionScrollAmount(toStart, delta);
		if (limited != delta) {
			// An end item reached the centre, so a running fling stops there.
			shouldStopFling = true;
		}
		for (int i = getChildCount() - 1; i >= 0; i--) {
			offsetMain(getChildAt(i), limited);
		}
		detachOffScreenChildren(toStart);
		if (toStart) {
			fillToGalleryEnd();
		} else {
			fillToGalleryStart();
		}
		clearRecycler();
		setSelectionToCenterChild();
		invalidate();
	}

	private int getLimitedMotionScrollAmount(boolean toStart, int delta) {
		int extremePosition = toStart ? itemCount - 1 : 0;
		View extreme = getChildAt(extremePosition - firstPosition);
		if (extreme == null) {
			return delta;
		}
		int extremeCenter = centerOf(extreme);
		int center = galleryCenter();
		if (toStart ? extremeCenter <= center : extremeCenter >= center) {
			return 0;
		}
		int difference = center - extremeCenter;
		return toStart ? Math.max(difference, delta) : Math.min(difference, delta);
	}

	private void detachOffScreenChildren(boolean toStart) {
		int numChildren = getChildCount();
		int start = 0;
		int count = 0;
		if (toStart) {
			int galleryStart = galleryStart();
			for (int i = 0; i < numChildren; i++) {
				View child = getChildAt(i);
				if (endOf(child) >= galleryStart) {
					break;
				}
				count++;
				recycler.put(firstPosition + i, child);
			}
		} else {
			int galleryEnd = galleryEnd();
			for (int i = numChildren - 1; i >= 0; i--) {
				View child = getChildAt(i);
				if (startOf(child) <= galleryEnd) {
					break;
				}
				start = i;
				count++;
				recycler.put(firstPosition + i, child);
			}
		}
		detachViewsFromParent(start, count);
		if (toStart) {
			firstPosition += count;
		}
	}

	/** Selects the child under the centre, or the nearest one. */
	private void setSelectionToCenterChild() {
		int center = galleryCenter();
		View selected = getSelectedView();
		if (selected != null && startOf(selected) <= center && endOf(selected) >= center) {
			return;
		}
		int closest = Integer.MAX_VALUE;
		int newPosition = selectedPosition;
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (startOf(child) <= center && endOf(child) >= center) {
				newPosition = firstPosition + i;
				break;
			}
			int distance = Math.min(Math.abs(startOf(child) - center),
					Math.abs(endOf(child) - center));
			if (distance < closest) {
				closest = distance;
				newPosition = firstPosition + i;
			}
		}
		if (newPosition != selectedPosition) {
			setSelectedPositionInt(newPosition);
			setNextSelectedPositionInt(newPosition);
			checkSelectionChanged();
		}
	}

	/** Brings the selected child to the centre. */
	void scrollIntoSlots() {
		View selected = getSelectedView();
		if (getChildCount() == 0 || selected == null) {
			return;
		}
		int amount = galleryCenter() - centerOf(selected);
		if (amount != 0) {
			trackMotion(amount);
		}
	}

	/** Called when a drag, fling or tap has come to rest. */
	void onFinishedMovement() {
		if (suppressSelectionChanged) {
			suppressSelectionChanged = false;
			super.selectionChanged();
		}
		invalidate();
		if (scrollListener != null) {
			scrollListener.onItemSelected(this);
		}
	}

	@Override
	void selectionChanged() {
		if (!suppressSelectionChanged) {
			super.selectionChanged();
		}
	}

	// ---- axis helpers ----

	private int galleryStart() {
		return isOrientationVertical() ? getPaddingTop() : getPaddingLeft();
	}

	private int galleryEnd() {
		return isOrientationVertical() ? getHeight() - getPaddingBottom()
				: getWidth() - getPaddingRight();
	}

	private int galleryCenter() {
		return (galleryStart() + galleryEnd()) / 2;
	}

	private int startOf(View child) {
		return isOrientationVertical() ? child.getTop() : child.getLeft();
	}

	private int endOf(View child) {
		return isOrientationVertical() ? child.getBottom() : child.getRight();
	}

	private int sizeOf(View child) {
		return endOf(child) - startOf(child);
	}

	private int centerOf(View child) {
		return startOf(child) + sizeOf(child) / 2;
	}

	private void offsetMain(View child, int delta) {
		if (isOrientationVertical()) {
			child.offsetTopAndBottom(delta);
		} else {
			child.offsetLeftAndRight(delta);
		}
	}

	private int pointToPosition(int x, int y) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child.getVisibility() == VISIBLE) {
				child.getHitRect(touchFrame);
				if (touchFrame.contains(x, y)) {
					return firstPosition + i;
				}
			}
		}
		return INVALID_POSITION;
	}

	// ---- touch ----

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = gestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (flingRunnable.scroller.isFinished()) {
				scrollIntoSlots();
				onFinishedMovement();
			}
		}
		return handled;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (isFlinging) {
			removeCallbacks(flingRunnable);
			flingRunnable.scroller.forceFinished(true);
			isFlinging = false;
		}
		downTouchPosition = pointToPosition((int) e.getX(), (int) e.getY());
		isFirstScroll = true;
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (isFirstScroll) {
			suppressSelectionChanged = true;
			postDelayed(clearFlagRunnable, SCROLL_TO_FLING_UNCERTAINTY_TIMEOUT);
		}
		if (isOrientationVertical()) {
			trackMotionScrollVertical((int) -distanceY);
		} else {
			trackMotionScroll((int) -distanceX);
		}
		isFirstScroll = false;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		removeCallbacks(clearFlagRunnable);
		suppressSelectionChanged = true;
		isFlinging = true;
		flingRunnable.startFling((int) -(isOrientationVertical() ? velocityY : velocityX));
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (downTouchPosition < 0) {
			return false;
		}
		View child = getChildAt(downTouchPosition - firstPosition);
		if (child == null) {
			return false;
		}
		// The tapped item moves to the centre; the touch-up that follows reports the rest.
		int amount = galleryCenter() - centerOf(child);
		if (amount != 0) {
			trackMotion(amount);
		}
		performItemClick(child, downTouchPosition, adapter.getItemId(downTouchPosition));
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	// ---- layout params ----

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	/**
	 * Size of one item of the strip.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}
}
