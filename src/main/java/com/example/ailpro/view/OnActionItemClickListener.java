package com.example.ailpro.view;

import com.example.ailpro.model.ActionItem;

/**
 * Receives the clicked item together with its list position.
 */
public interface OnActionItemClickListener {
	public abstract void onActionItemClick(ActionItem actionItem, int position);
}
