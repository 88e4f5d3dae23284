/*
 * Restarts at TestMainActivity when the empty image of WhiteListFragment is tapped. It first
 * resets the shared counter to zero, then finishes the activity that hosts the fragment.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.filter.SharedCounter;

class RetryClickListener implements OnClickListener {
	private final WhiteListHandler handler;

	RetryClickListener(WhiteListHandler handler) {
		this.handler  = handler;
	}

	@Override
	public void onClick(View v) {
		SharedCounter.count = 0;
		Intent intent = new Intent(handler.fragment.getActivity(), TestMainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TASK exists only from API 11 (Honeycomb), so older versions get
		// NEW_TASK alone.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		handler.fragment.startActivity(intent);
		handler.fragment.getActivity().finish();
	}
}
