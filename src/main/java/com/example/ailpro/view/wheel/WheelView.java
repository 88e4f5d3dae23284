package com.example.ailpro.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * Vertical picker wheel. The centre row is the choice, marked by two lines; when the wheel comes
 * to rest the WheelScrollListener is told. The short names a(...) and e() are the same calls as
 * the readable ones.
 */
public class WheelView extends TosGallery {

	/** Rows shown when the layout does not fix the height. */
	private static final int VISIBLE_ROWS = 5;

	private final Paint linePaint = new Paint();

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		linePaint.setColor(0xFFDDDDDD);
		linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
	}

	public SpinnerAdapter getWheelAdapter() {
		return getAdapter();
	}

	public SpinnerAdapter e() {
		return getAdapter();
	}

	public void setWheelAdapter(SpinnerAdapter adapter) {
		setAdapter(adapter);
	}

	public void a(SpinnerAdapter adapter) {
		setAdapter(adapter);
	}

	public void setScrollListener(WheelScrollListener listener) {
		scrollListener = listener;
	}

	public void a(WheelScrollListener listener) {
		setScrollListener(listener);
	}

	public void setSelectedIndex(int index) {
		setSelection(index);
	}

	public void a(int index) {
		setSelection(index);
	}

	@Override
	void selectionChanged() {
		super.selectionChanged();
		playSoundEffect(SoundEffectConstants.CLICK);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int row = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
			int height = row * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
			setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View selected = getSelectedView();
		if (selected == null) {
			return;
		}
		int center = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
		int half = selected.getHeight() / 2;
		canvas.drawLine(getPaddingLeft(), center - half, getWidth() - getPaddingRight(),
				center - half, linePaint);
		canvas.drawLine(getPaddingLeft(), center + half, getWidth() - getPaddingRight(),
				center + half, linePaint);
	}
}
