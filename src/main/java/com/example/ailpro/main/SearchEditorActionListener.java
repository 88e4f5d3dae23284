/*
 * Runs the search from the keyboard: the send action or an Enter key event searches the box's text
 * when it is not blank.
 */
package com.example.ailpro.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.ailpro.util.AppUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener{
	final MsgFragment fragment;
	SearchEditorActionListener(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		// 如果用户按下回车键
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null
				&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if (!AppUtils
					.isBlank(fragment.searchBox.getText().toString().trim())) {
				
				fragment.searchMessages(fragment.searchBox.getText().toString());
			}
			// Returns true for send or Enter even when the text is blank, so the key is consumed
			// with no search or toast. Other actions return false and get default handling.
			return true;
		}

		return false;
	}

}
