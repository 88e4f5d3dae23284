/*
 * Makes the search field's cursor visible on any focus change, gained or lost, since the focus
 * flag is never checked.
 */
package com.example.ailpro.main;

import com.example.ailpro.view.OnSearchFocusListener;

class ContactSearchFocusListener implements OnSearchFocusListener {

	final ContactFragment fragment;
	
	ContactSearchFocusListener(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(boolean focus) {
		fragment.searchEdit.setCursorVisible(true);
	}			
}
