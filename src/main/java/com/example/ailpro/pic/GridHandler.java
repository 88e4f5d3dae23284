package com.example.ailpro.pic;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.util.ToastUtil;

class GridHandler extends Handler {

	final ImageGridActivity activity;

	GridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ToastUtil.showToastText("最多选择9张图片");
			break;
		}
	}
}
