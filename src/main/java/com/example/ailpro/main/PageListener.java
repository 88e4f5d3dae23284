/*
 * Drives the heart-users pager: it tracks the selected page, loads more users when the last one is
 * shown, and binds the greet, white-list and message buttons of the page in view. Users prefetched
 * into pendingUsers are consumed here. An image click opens the selected user's details.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.ailpro.R;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.xdimg.PhotoListener;

import java.util.ArrayList;

class PageListener implements PhotoListener {

	final XdFragmentActivity2 activity;

	PageListener(XdFragmentActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageChanged(int page) {
		
		// This index is kept for onImageClick, which ignores its own position argument and reads
		// the selected index instead.
		activity.selectedIndex = page;

		// 设置监听，当达到列表的最后一条索引时，动态加载最新当前page的数据
		if (activity.heartUsers.size() - 1 == page) {
			activity.pageIndex++;

			// A prefetched batch is swapped into pagerUsers, and pendingUsers gets a fresh empty
			// list so the same batch is never added twice. A request with 1 then follows; without
			// a batch, a request with 0 is made. For example, with 10 users loaded, reaching page
			// 9 gets here.
			if (activity.pendingUsers.size() > 0) {
				activity.pagerUsers = activity.pendingUsers;
				activity.pendingUsers = new ArrayList<UserInfo>();
				activity.fillPager();
				activity.heartUsers.addAll(activity.pagerUsers);
				activity.loadHeartPage(activity.pageIndex, 1);	
			} else {
				activity.loadHeartPage(activity.pageIndex, 0);
			}
		}

		// The three listeners are rebound as new objects on every page change, with the page
		// number used as the heartUsers index.
		View current = activity.pager.getChildAt(page);
		LinearLayout uid = (LinearLayout)current.findViewById(R.id.llIcon);
		uid.setOnClickListener(new ItemUidClickListener(this, page));
		
		LinearLayout white = (LinearLayout) current.findViewById(R.id.llBw);
		white.setOnClickListener(new LayoutClickListener(this, white, page));
		
		LinearLayout message = (LinearLayout) current.findViewById(R.id.llMsg);
		message.setOnClickListener(new MessageClickListener(this, page));		
	}

	@Override
	public void onImageClick(int position) {

		if (!AppUtils.isBlank(activity.heartUsers.get(activity.selectedIndex)
				.getUid())) {
			Intent iBrowse = new Intent(activity, Info_DetailsActivity.class);
			iBrowse.putExtra("uid",
					activity.heartUsers.get(activity.selectedIndex).getUid());
			activity.startActivity(iBrowse);
		}

	}

	@Override
	public void onPageIdle(int page) {

	}

}
