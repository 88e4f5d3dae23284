/*
 * Click listener that switches the chat input between the text field and the voice button, with
 * touchRecording tracking which mode is active.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

class InputToggleClickListener implements View.OnClickListener {
	final MsgActivity activity;

	InputToggleClickListener(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The keyboard and emoji panel are closed first in both directions, so neither one covers
		// the swapped input.
		MsgActivity.hideSoftKeyboard(v);
		if (activity.emojiContainer.getVisibility() == View.VISIBLE)
			activity.emojiContainer.setVisibility(View.GONE);
		// In voice mode it shows the text field, hides the voice button and clears the flag.
		// Otherwise it does the reverse, and each branch swaps the mode button's image.
		if (activity.touchRecording) {
			activity.voiceButton.setVisibility(View.GONE);
			activity.inputEdit.setVisibility(View.VISIBLE);
			activity.touchRecording = false;
			activity.voiceModeButton.setImageResource(R.drawable.chatting_voice_btn_normal);
		} else {
			activity.voiceButton.setVisibility(View.VISIBLE);
			activity.inputEdit.setVisibility(View.GONE);
			activity.voiceModeButton.setImageResource(R.drawable.chatting_pc_btn_normal);
			activity.touchRecording = true;
		}
	}
}
