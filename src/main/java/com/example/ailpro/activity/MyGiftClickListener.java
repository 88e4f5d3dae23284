/*
 * Click handling for MyGiftActivity. The back image finishes the screen, and each of the two title
 * views highlights its tab and moves the pager to page 0 or 1.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

class MyGiftClickListener implements View.OnClickListener {
	final MyGiftActivity owner;

	MyGiftClickListener(MyGiftActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		case R.id.myaccount_img_back:
			owner.finish();
			break;
		case R.id.msg_title_1:
			// The tab highlight and the pager position are set together so they stay in step.
			owner.selectTab(0);
			owner.viewPager.setCurrentItem(0);
			break;
		case R.id.msg_title_2:
			owner.selectTab(1);
			owner.viewPager.setCurrentItem(1);
			break;
		}
	}
}
