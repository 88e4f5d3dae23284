package com.example.ailpro.xdimg;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;

class ImageWallLoadCallback implements HttpCallback2 {
	final ImageWallFragment fragment;

	ImageWallLoadCallback(ImageWallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		if (fragment.getActivity() != null) {
			fragment.addUsers(JsonParser.parseUserList(result));
		}
	}
}
