package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @util will set a listview width equals max width of its items. in this way do
 *       not use android:layout_width ="fill_parent" only set
 *       android:layout_height ="wrap_content" or something like "25dp" ,or margin
 */
public class WrapListView extends ListView {

	private int width = 0;

	public WrapListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WrapListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void setWidth(int w) {
		this.width = w;
		System.out.println("setWidth");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height comes from the list's own measure before the children are measured, so only
		// the width is replaced.
		int height = this.getMeasuredHeight();
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// the list is as wide as its widest child
		for (int i = 0; i < getChildCount(); i++) {
			int childWidth = this.getChildAt(i).getMeasuredWidth();
			// The width field persists across passes and setWidth seeds it, so between setWidth
			// calls the measured width only grows.
			width = Math.max(width, childWidth);
		}
		setMeasuredDimension(width, height);
	}
}
