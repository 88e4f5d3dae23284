package com.example.ailpro.view;

/**
 * Told when a SearchEditText gains or loses focus.
 */
public interface OnSearchFocusListener {

	void onFocusChange(boolean hasFocus);
}
