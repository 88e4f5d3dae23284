package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

class MiLianTextWatcher implements TextWatcher {
	final MiLianActivity activity;

	MiLianTextWatcher(MiLianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// the send button shows as ready while there is text to send
		activity.sendButton.setSelected(editable.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
