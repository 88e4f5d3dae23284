package com.example.ailpro.view;

import android.database.DataSetObserver;
import android.view.View;

class FlowDataObserver extends DataSetObserver {

	final ViewFlow flow;

	FlowDataObserver(ViewFlow viewflow) {
		flow = viewflow;
	}

	@Override
	public void onChanged() {
		// Looks for the current child among the adapter items to keep the selection after a data
		// change.
		View view = flow.getChildAt(flow.currentChildIndex);
		if (view != null) {
			for (int i = 0; i < flow.adapter.getCount(); i++)
				if (view.equals(flow.adapter.getItem(i))) {
					flow.currentAdapterIndex = i;
					break;
				}

		}
		// Refresh runs even when the child was not found, keeping the old index.
		flow.refreshViews();
	}

	@Override
	public void onInvalidated() {
	}
}
