/*
 * Stacks up to maxVisibleCount adapter views as cards and lays them out itself using FrameLayout
 * margin and gravity rules. Each new child is inserted at child index 0, so later items sit
 * beneath earlier ones. On each layout pass the view either keeps the current top card and re-adds
 * the items after it, or rebuilds the whole stack and binds a new CardTouchListener to the top
 * card. requestLayout is suppressed while children change during layout. flingListener must be set
 * before layout whenever the adapter holds fewer items than maxVisibleCount.
 */
package com.example.ailpro.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import com.example.ailpro.R;

public class SwipeFlingAdapterView extends BaseFlingAdapterView {
    private Adapter adapter;
    /**
     * Upper bound on cards in the stack; the styled attribute read in the constructor can override
     * it.
     */
    private int maxVisibleCount = 4;
    /**
     * Adapter position of the last child added. Because every child goes to index 0,
     * getChildAt(lastAddedIndex) is the first item added, which is the top card.
     */
    private int lastAddedIndex = 0;
    /**
     * True for the duration of onLayout, so the layout requests raised by adding children are
     * swallowed.
     */
    private boolean inLayout = false;
    private AdapterDataObserver dataObserver;
    private CardTouchListener touchListener;
    SwipeAdapterCallbacks flingListener;
    ItemClickListener itemClickListener;

    private int visibleOffset = 6;
    /**
     * Passed to CardTouchListener as its rotation factor, in degrees.
     */
    private float maxRotation = 15;

    /**
     * The top card bound to the touch listener; onLayout compares it with the current top child to
     * decide whether the stack can be kept.
     */
    View selectedView = null;

    public SwipeFlingAdapterView(final Context context, AttributeSet attrs) {
        // Uses the SwipeFlingStyle theme attribute as the default style.
        this(context, attrs, R.attr.SwipeFlingStyle);
    }

    public SwipeFlingAdapterView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context,attrs,defStyle);

        // Attributes are read by position within the styleable, so indices 1 to 3 follow its
        // declaration order; each one falls back to the field's default.
        final TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.SwipeFlingAdapterView,defStyle,0);
        maxVisibleCount = array.getInt(3, maxVisibleCount);
        visibleOffset = array.getInt(2, visibleOffset);
        maxRotation = array.getFloat(1, maxRotation);

        array.recycle();
    }

    public SwipeFlingAdapterView(final Context context) {
        this(context, null);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(final AttributeSet attrs) {
        // Children get FrameLayout params, which addAndLayoutView casts back to read margins and
        // gravity.
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return selectedView;
    }

    private void addViewsInRange(final int fromIndex, final int toIndex) {
        // Stops at maxVisibleCount as well as toIndex; e.g. with 10 items and a limit of 4, only
        // positions 0 to 3 are built. No convertView is passed, so views are never reused.
        for (int i = fromIndex; i < Math.min(toIndex, maxVisibleCount); i++) {
            final View newUnderChild = adapter.getView(i, null, this);
            // GONE views are neither added nor recorded in lastAddedIndex.
            if (newUnderChild.getVisibility() != GONE) {
                addAndLayoutView(newUnderChild);
                lastAddedIndex = i;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)

    private void addAndLayoutView(final View view) {
        final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

        // Index 0 places the new child below those already present; addViewInLayout adds it
        // without requesting a new layout.
        addViewInLayout(view, 0, frameLayoutParams, true);

        // Measures only when the child asks for it and has frame params; otherwise its existing
        // measured size is used.
        boolean needToMeasure = view.isLayoutRequested();

        if (needToMeasure && frameLayoutParams != null) {
            // The constraint is the parent's last recorded spec minus padding and margins.
            final int widthSpec = ViewGroup.getChildMeasureSpec(getLastWidthSpec(), getPaddingLeft() + getPaddingRight() + frameLayoutParams.leftMargin + frameLayoutParams.rightMargin, frameLayoutParams.width);
            final int heightSpec = ViewGroup.getChildMeasureSpec(getLastHeightSpec(), getPaddingTop() + getPaddingBottom() + frameLayoutParams.topMargin + frameLayoutParams.bottomMargin, frameLayoutParams.height);

            view.measure(widthSpec, heightSpec);
        } else {
            cleanupLayoutState(view);
        }

        final int childWidth = view.getMeasuredWidth();
        final int childHeight = view.getMeasuredHeight();
        final int leftMargin = frameLayoutParams != null ? frameLayoutParams.leftMargin : 0;
        final int topMargin = frameLayoutParams != null ? frameLayoutParams.topMargin : 0;
        final int rightMargin = frameLayoutParams != null ? frameLayoutParams.rightMargin : 0;
        final int bottomMargin = frameLayoutParams != null ? frameLayoutParams.bottomMargin : 0;

        // -1 marks an unset gravity, which becomes top-start.
        int gravity = frameLayoutParams != null ? frameLayoutParams.gravity : -1;
        // Default to top-start when no gravity is set
        if (gravity == -1) {
            gravity = Gravity.TOP | Gravity.START;
        }

        final int layoutDirection = getLayoutDirection();
        final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);

        final int childLeft;
        final int childTop;
        // Vertical placement ignores layout direction; any gravity other than center or bottom
        // falls through to TOP.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                // e.g. height 1000, no padding or margins, child 600: top = (1000 - 600) / 2 =
                // 200.
                childTop = (getPaddingTop() + getHeight() - getPaddingBottom() - childHeight) / 2 + topMargin - bottomMargin;
                break;

            case Gravity.BOTTOM:
                childTop = getHeight() - getPaddingBottom() - childHeight - bottomMargin;
                break;

            default:
            case Gravity.TOP:
                childTop = getPaddingTop() + topMargin;
                break;
        }

        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // e.g. width 800, no padding or margins, child 500: left = (800 - 500) / 2 = 150.
                childLeft = (getPaddingLeft() + getWidth() - getPaddingRight() - childWidth) / 2 + leftMargin - rightMargin;
                break;

            case Gravity.END:
                childLeft = getWidth() + getPaddingRight() - childWidth - rightMargin;
                break;

            default:
            case Gravity.START:
                childLeft = getPaddingLeft() + leftMargin;
                break;
        }
        view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }

    private void bindTouchListener() {
        final int childCount = getChildCount();
        if (childCount > 0) {
            // This child is the first adapter item added, which is the top of the stack.
            selectedView = getChildAt(lastAddedIndex);
            if (selectedView != null) {
                // The listener reads the card's position, size and parent width when it is
                // constructed, so it is created only after the card has been laid out; its data is
                // adapter item 0, the top card's item.
                touchListener = new CardTouchListener(selectedView, adapter.getItem(0), maxRotation, new FlingCallbackAdapter(this));
                selectedView.setOnTouchListener(touchListener);
            }
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (adapter == null) {
            return;
        }

        // Guards the requestLayout override while children are removed and re-added below.
        inLayout = true;
        final int adapterCount = adapter.getCount();
        if (adapterCount == 0) {
            removeAllViewsInLayout();
        } else {
            final View topCard = getChildAt(lastAddedIndex);
            // The top card is still the bound one, so it was not swiped away. The children beneath
            // it (indices 0 to lastAddedIndex - 1) are removed and positions 1 onward are re-added
            // under it, so it keeps its touch listener.
            if (selectedView != null && topCard != null && topCard == selectedView) {
                removeViewsInLayout(0, lastAddedIndex);

                addViewsInRange(1, adapterCount);

            } else {
                // Otherwise the stack is rebuilt from position 0 and a new top card is bound.
                removeAllViewsInLayout();

                addViewsInRange(0, adapterCount);

                bindTouchListener();
            }
        }

        inLayout = false;

        // Called whenever fewer items exist than can be shown, e.g. 2 items with a limit of 4, and
        // also for an empty adapter.
        if (adapterCount < maxVisibleCount) {
            flingListener.onAdapterPosition(adapterCount);
        }
    }

    @Override
    public void requestLayout() {
        // Drops layout requests raised by child changes made inside onLayout, which would
        // otherwise schedule another layout pass.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        // Detaches from the previous adapter first, so it stops notifying this view.
        if (this.adapter != null && this.dataObserver != null) {
            this.adapter.unregisterDataSetObserver(this.dataObserver);
            this.dataObserver = null;
        }

        this.adapter = adapter;

        if (this.adapter != null && this.dataObserver == null) {
            this.dataObserver = new AdapterDataObserver(this);
            this.adapter.registerDataSetObserver(this.dataObserver);
        }

    }
}
