package com.example.ailpro.xdimg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 心动：卡片墙，右滑喜欢（WhiteList/Add），超级喜欢打招呼（MsgBox/Hi），左滑跳过
 */
public class ImageWallFragment extends Fragment {

	CardSlidePanel slidePanel;
	List users = new ArrayList();
	int page = 0;
	boolean loading = false;
	boolean hasMore = true;

	final void loadUsers() {
		if (loading || !hasMore) {
			return;
		}
		loading = true;
		new HttpTask(new ImageWallLoadCallback(this), getActivity()).request("http://api.example/index.php?c=User&a=UserListHeart"
				+ UserInfo.getInstance(getActivity()).getSession() + "&page=" + page);
	}

	/**
	 * 新的一页接在列表后面；卡片面板与这里共用同一个列表
	 */
	final void addUsers(List pageUsers) {
		loading = false;
		if (pageUsers.size() == 0) {
			hasMore = false;
		}
		users.addAll(pageUsers);
		page++;
		if (page == 1) {
			showUsers();
		}
	}

	private void showUsers() {
		int cards = slidePanel.cardViews.size();
		if (users.size() >= cards) {
			slidePanel.setUserInfos(users);
			return;
		}
		// setUserInfos needs a user for every card, so a short list fills the first cards and hides the rest
		slidePanel.dataList = users;
		for (int j = 0; j < cards; j++) {
			CardItemView card = (CardItemView) slidePanel.cardViews.get(j);
			if (j < users.size()) {
				card.setUserInfo((UserInfo) users.get(j));
			} else {
				card.setVisibility(View.INVISIBLE);
			}
		}
	}

	final void addToWhiteList(String uid) {
		new HttpTask(new ImageWallResultCallback(this), getActivity()).request("http://api.example/index.php?c=WhiteList&a=Add"
				+ DeviceInfo.encodeQuery(UserInfo.getInstance(getActivity()).getSession() + "&" + "uid=" + uid));
	}

	final void sayHi(String uid) {
		new HttpTask(new ImageWallResultCallback(this), getActivity()).request("http://api.example/index.php?c=MsgBox&a=Hi"
				+ DeviceInfo.encodeQuery(UserInfo.getInstance(getActivity()).getSession() + "&" + "toUid=" + uid));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.card_layout, container, false);
		slidePanel = (CardSlidePanel) view.findViewById(R.id.image_slide_panel);
		slidePanel.setCallback(new ImageWallCardListener(this));
		if (page > 0) {
			showUsers();
		}
		loadUsers();
		return view;
	}
}
