/*
 * Shows the search box's cursor on any focus change, gained or lost; MsgFragment hides it again on
 * resume and on cancel.
 */
package com.example.ailpro.main;

import com.example.ailpro.view.OnSearchFocusListener;

class SearchFocusListener implements OnSearchFocusListener{
	final MsgFragment fragment;
	SearchFocusListener(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onFocusChange(boolean hasFocus) {
		fragment.searchBox.setCursorVisible(true);		
	}

}
