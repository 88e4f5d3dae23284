/*
 * Callback that receives a picker's selected value as a string.
 */
package com.example.ailpro.view;

public interface OnPickerResultListener {

	public void onSelected(String result);
	
}
