/*
 * Adapts item clicks on a grid with header rows so that client listeners receive positions counted
 * from the first data item, and ignores taps on header cells.
 */
package com.example.ailpro.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Grid Header点击代理类，不需要再自己判断Header
 */
class GridHeaderItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	final GridViewWithHeaderAndFooter grid;

	GridHeaderItemListener(GridViewWithHeaderAndFooter grid) {
		this.grid = grid;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (grid.itemClickListener != null) {
			// Header cells occupy getHeaderCount() * getColumnCount() positions. For example, 1
			// header and 3 columns maps position 5 to item 2, and positions 0 to 2 give negative
			// values and are dropped.
			int itemPosition = position - grid.getHeaderCount() * grid.getColumnCount();
			if (itemPosition >= 0) {
				grid.itemClickListener.onItemClick(parent, view, itemPosition, id);
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		if (grid.itemLongClickListener != null) {
			int itemPosition = position - grid.getHeaderCount() * grid.getColumnCount();
			if (itemPosition >= 0) {
				grid.itemLongClickListener.onItemLongClick(parent, view, itemPosition, id);
			}
		}

		// Returns true even when no listener ran or the press landed on a header, so every long
		// press is consumed.
		return true;
	}
}
