package com.example.ailpro.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the reply hint once the user types, like HintClearTouchListener does on touch, so an
 * emptied box sends the default thanks rather than the greeting hint.
 */
class HintTextWatcher implements TextWatcher {
	final RedPacketDialog owner;

	HintTextWatcher(RedPacketDialog redPacketDialog) {
		owner = redPacketDialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			owner.messageInput.setHint("");
		}
	}
}
