/*
 * Caches the name, score, date, month-header and divider views of one score row so
 * ScoreAdapter.getView can rebind a recycled row through its tag.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.TextView;

public final class ScoreViewHolder {
	final ScoreAdapter adapter;

	public TextView nameView;
	public TextView scoreView;
	public TextView dateView;
	public TextView monthView;
	View            divider;
	
	public ScoreViewHolder(ScoreAdapter scoreAdapter) {
		adapter = scoreAdapter;

	}

}
