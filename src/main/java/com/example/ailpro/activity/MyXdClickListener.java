/*
 * Click handling for MyXdActivity. The back icon finishes the screen, and each of the three title
 * views highlights its tab index and moves the pager to the same index, from 0 to 2.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

class MyXdClickListener implements View.OnClickListener {
	final MyXdActivity owner;

	MyXdClickListener(MyXdActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.icon_fw:
			owner.finish();
			break;
		case R.id.msg_title_1:
			owner.highlightTab(0);
			owner.viewPager.setCurrentItem(0);
			break;
		case R.id.msg_title_2:
			owner.highlightTab(1);
			owner.viewPager.setCurrentItem(1);
			break;
		case R.id.msg_title_3:
			owner.highlightTab(2);
			owner.viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}
}
