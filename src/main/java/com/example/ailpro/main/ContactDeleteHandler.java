/*
 * Runs a contact search on the fragment when a message with what == 15 arrives, using the
 * message's obj as the search text; other codes are ignored.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;

class ContactDeleteHandler extends Handler {

	final ContactFragment fragment;

	ContactDeleteHandler(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void handleMessage(Message msg) {
    	switch(msg.what) {
			case 15:
				// msg.obj must be non-null, because toString is called on it directly.
				fragment.searchContacts(msg.obj.toString());
				break;
		}
    }
}
