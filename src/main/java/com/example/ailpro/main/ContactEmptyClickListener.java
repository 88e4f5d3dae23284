/*
 * Handles a tap on the empty-list image: it resets SharedCounter.count to 0 and starts
 * TestMainActivity from the fragment held by the given ContactHandler.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.filter.SharedCounter;

class ContactEmptyClickListener implements View.OnClickListener {

	final ContactHandler handler;
	
	ContactEmptyClickListener(ContactHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		SharedCounter.count = 0;
		Intent intent = new Intent(handler.fragment.getActivity(), TestMainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TASK exists only from API 11 (Honeycomb), so older devices get
		// NEW_TASK alone and the existing task's activities stay.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		handler.fragment.startActivity(intent);
	}
	
}
