/*
 * Caches the single TextView of a TextListAdapter row so reused rows skip findViewById.
 */
package com.example.ailpro.adapter;

import android.widget.TextView;

public final class TextViewHolder {

	public TextView textView;

	final TextListAdapter adapter;
	public TextViewHolder(TextListAdapter adapterst) {
		adapter=adapterst;
	}

		
}
