package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.util.AppUtils;

class AmountTextWatcher implements TextWatcher {
	final HBaoActivity activity;

	AmountTextWatcher(HBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// the send button shows as ready with an amount and a message of at most 25 characters
		activity.sendButton.setSelected(!AppUtils.isBlank(activity.amountInput.getText().toString())
				&& activity.messageInput.getText().length() <= 25);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
