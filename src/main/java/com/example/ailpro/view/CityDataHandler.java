package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

class CityDataHandler extends Handler {
	final CityDataLoader owner;

	CityDataHandler(CityDataLoader paramCityDataLoader) {
		this.owner = paramCityDataLoader;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// Each message's obj is passed as text to the confirm callback on the handler's thread.
		owner.callback.onResult(
				paramMessage.obj.toString());
	}
}
