/*
 * Passes the string that CityDataTask posts to the loader's callback, on this handler's thread.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

class CityDataHandler extends Handler {
	final CityDataLoader owner;

	CityDataHandler(CityDataLoader loader) {
		this.owner = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.callback.onResult(
				msg.obj.toString());
	}
}
