package com.example.ailpro.xdimg;

import com.example.ailpro.model.UserInfo;

class ImageWallCardListener implements CardSwitchListener {
	final ImageWallFragment fragment;

	ImageWallCardListener(ImageWallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCardShow(int index) {
		// fetch the next page while the last cards are still showing
		if (index + fragment.slidePanel.cardViews.size() >= fragment.users.size()) {
			fragment.loadUsers();
		}
	}

	@Override
	public void onCardExit(int index, int type) {
		if (type == 3) {
			fragment.loadUsers();
			return;
		}
		if (index >= fragment.users.size()) {
			return;
		}
		String uid = ((UserInfo) fragment.users.get(index)).getUid();
		if (type == 1) {
			fragment.addToWhiteList(uid);
		} else if (type == 2) {
			fragment.sayHi(uid);
		}
	}
}
