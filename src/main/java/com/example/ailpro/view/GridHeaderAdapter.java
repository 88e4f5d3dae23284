package com.example.ailpro.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Puts the header rows of a GridViewWithHeaderAndFooter in front of its items: a header takes
 * the first cell of its row, and the other cells of that row are invisible fillers of the same
 * height.
 */
class GridHeaderAdapter implements WrapperListAdapter {

	final GridViewWithHeaderAndFooter grid;
	private final ListAdapter adapter;
	private final DataSetObservable observable = new DataSetObservable();
	private int numColumns = 1;

	GridHeaderAdapter(GridViewWithHeaderAndFooter grid, ListAdapter adapter) {
		this.grid = grid;
		this.adapter = adapter;
	}

	void setNumColumns(int columns) {
		if (columns > 0 && columns != numColumns) {
			numColumns = columns;
			notifyChanged();
		}
	}

	void notifyChanged() {
		observable.notifyChanged();
	}

	private int headerCells() {
		return grid.headerViews.size() * numColumns;
	}

	@Override
	public int getCount() {
		return headerCells() + (adapter == null ? 0 : adapter.getCount());
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		int cells = headerCells();
		return position >= cells && adapter != null && adapter.isEnabled(position - cells);
	}

	@Override
	public Object getItem(int position) {
		int cells = headerCells();
		return position < cells || adapter == null ? null : adapter.getItem(position - cells);
	}

	@Override
	public long getItemId(int position) {
		int cells = headerCells();
		return position < cells || adapter == null ? -1 : adapter.getItemId(position - cells);
	}

	@Override
	public boolean hasStableIds() {
		return adapter != null && adapter.hasStableIds();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int cells = headerCells();
		if (position < cells) {
			View header = grid.headerViews.get(position / numColumns);
			if (position % numColumns == 0) {
				return header;
			}
			View filler = new View(parent.getContext());
			filler.setVisibility(View.INVISIBLE);
			filler.setMinimumHeight(header.getHeight());
			return filler;
		}
		return adapter.getView(position - cells, convertView, parent);
	}

	@Override
	public int getItemViewType(int position) {
		int cells = headerCells();
		if (position < cells || adapter == null) {
			return AdapterView.ITEM_VIEW_TYPE_IGNORE;
		}
		return adapter.getItemViewType(position - cells);
	}

	@Override
	public int getViewTypeCount() {
		return adapter == null ? 1 : adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}
}
