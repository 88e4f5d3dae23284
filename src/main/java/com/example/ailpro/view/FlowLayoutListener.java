package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.os.Build;

class FlowLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

	final ViewFlow flow;

	FlowLayoutListener(ViewFlow viewflow) {
		flow = viewflow;
	}

	@Override
	@SuppressLint("NewApi")
	public void onGlobalLayout() {
		// Runs once: it removes itself using the API-level-appropriate method, then restores the
		// selection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			flow.getViewTreeObserver().removeOnGlobalLayoutListener(flow.layoutListener);
		else
			flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.layoutListener);
		flow.setSelection(flow.currentAdapterIndex);
	}
}
