/*
 * Caches the icon and label of one reason cell, together with its adapter, so recycled cells can
 * be rebound through the view tag.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ReasonViewHolder {
	 public ImageView icon;
	 public TextView label;
	 final ReasonAdapter adapter;

	 public ReasonViewHolder(ReasonAdapter adapter){
		 this.adapter = adapter;
	 }
}
