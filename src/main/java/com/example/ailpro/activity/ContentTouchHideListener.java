/*
 * Touch listener for the topic-content screen. It hides the input panel and the soft keyboard on
 * every touch event, whatever the action. It returns false, so the touched view still handles the
 * event.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchHideListener implements View.OnTouchListener {
	final HuatiContentActivity activity;


	ContentTouchHideListener(HuatiContentActivity activity) { 		
		this.activity = activity;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		activity.inputPanel.setVisibility(View.GONE);	
		HuatiContentActivity.hideKeyboard(v);
		return false;
	}

}
