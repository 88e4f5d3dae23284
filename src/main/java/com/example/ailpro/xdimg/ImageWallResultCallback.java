package com.example.ailpro.xdimg;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class ImageWallResultCallback implements HttpCallback2 {
	final ImageWallFragment fragment;

	ImageWallResultCallback(ImageWallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		try {
			ToastUtil.showToastText(new JSONObject(result).getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
