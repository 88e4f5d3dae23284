/*
 * Starts a contact search from the keyboard's send action or an Enter key event, skipping blank
 * text.
 */
package com.example.ailpro.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.ailpro.util.AppUtils;

class ContactSearchActionListener implements TextView.OnEditorActionListener {

	final ContactFragment fragment;
	
	ContactSearchActionListener(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (!AppUtils.isBlank(fragment.searchEdit.getText().toString().trim())) {	
                	fragment.searchContacts(fragment.searchEdit.getText().toString());
             	}
                // Returning true consumes the send or Enter event even when the text is blank, so
                // no default editor action follows; other actions return false and are left to the
                // system.
                return true;
        }
        return false;
	}	
}
