/*
 * Callback that receives a text result as a string.
 */
package com.example.ailpro.view;

public interface OnTextResultListener {

	public void onTextResult(String result);
	
}
