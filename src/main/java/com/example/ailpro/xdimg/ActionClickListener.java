package com.example.ailpro.xdimg;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

/**
 * Buttons under the cards: skip sends the front card out to the left, like to the right, and
 * super-like reports type 2 without moving it. A tap on the card's picture opens that user's
 * profile.
 */
class ActionClickListener implements View.OnClickListener {
	final CardSlidePanel panel;

	ActionClickListener(CardSlidePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		if (v == panel.skipButton) {
			CardSlidePanel.access$1600(panel, 0);
		} else if (v == panel.likeButton) {
			CardSlidePanel.access$1600(panel, 1);
		} else if (v == panel.superLikeButton) {
			CardSlidePanel.access$1600(panel, 2);
		} else if (panel.currentIndex < panel.dataList.size()) {
			UserInfo user = (UserInfo) panel.dataList.get(panel.currentIndex);
			Intent intent = new Intent(v.getContext(), Info_DetailsActivity.class);
			intent.putExtra("uid", user.getUid());
			v.getContext().startActivity(intent);
		}
	}
}
