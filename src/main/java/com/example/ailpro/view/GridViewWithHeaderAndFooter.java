package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header rows above the items. Each header spans the full width of the grid;
 * item click listeners get item indices, not counting the header cells.
 */
public class GridViewWithHeaderAndFooter extends GridView {

	List<View> headerViews = new ArrayList<View>();
	OnItemClickListener itemClickListener;
	OnItemLongClickListener itemLongClickListener;
	private GridHeaderItemListener itemHandler;
	private GridHeaderAdapter headerAdapter;

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void addHeaderView(View v) {
		GridHeaderLayout container = new GridHeaderLayout(this, getContext());
		container.addView(v);
		headerViews.add(container);
		if (headerAdapter != null) {
			headerAdapter.notifyChanged();
		}
	}

	public int getHeaderCount() {
		return headerViews.size();
	}

	public int getColumnCount() {
		int columns = getNumColumns();
		return columns > 0 ? columns : 1;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		headerAdapter = new GridHeaderAdapter(this, adapter);
		super.setAdapter(headerAdapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerAdapter != null) {
			headerAdapter.setNumColumns(getColumnCount());
		}
	}

	private GridHeaderItemListener getItemHandler() {
		if (itemHandler == null) {
			itemHandler = new GridHeaderItemListener(this);
		}
		return itemHandler;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener l) {
		itemClickListener = l;
		super.setOnItemClickListener(l == null ? null : getItemHandler());
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener l) {
		itemLongClickListener = l;
		super.setOnItemLongClickListener(l == null ? null : getItemHandler());
	}
}
