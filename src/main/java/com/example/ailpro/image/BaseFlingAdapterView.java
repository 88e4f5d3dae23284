/*
 * Records the raw measure specs from the latest onMeasure pass so a subclass that adds children
 * during layout, outside the normal measure pass, can still build child measure specs from them.
 * Selecting an item by index is refused with an exception.
 */
package com.example.ailpro.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Base class for any container-less {@link AdapterView} view types that
 * support fling-to-dismiss or other such interactions.
 */
abstract class BaseFlingAdapterView extends AdapterView<Adapter> {
	public BaseFlingAdapterView(final Context context) {
		super(context);
	}

	public BaseFlingAdapterView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseFlingAdapterView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Packed MeasureSpec value (mode and size in one int); zero until the first measure pass.
	 */
	private int lastWidthSpec;
	private int lastHeightSpec;

	public int getLastWidthSpec() {
		return lastWidthSpec;
	}

	public int getLastHeightSpec() {
		return lastHeightSpec;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Kept after super.onMeasure; only the incoming specs are stored, not the measured size.
		lastWidthSpec = widthMeasureSpec;
		lastHeightSpec = heightMeasureSpec;
	}

	@Override
	public void setSelection(final int index) {
		throw new UnsupportedOperationException("Not supported");
	}
}
