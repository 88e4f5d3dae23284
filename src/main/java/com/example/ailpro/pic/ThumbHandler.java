package com.example.ailpro.pic;

import android.os.Handler;
import android.os.Message;

class ThumbHandler extends Handler {

	final PublishedImageAdapter adapter;

	ThumbHandler(PublishedImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.notifyDataSetChanged();
			break;
		}
	}
}
