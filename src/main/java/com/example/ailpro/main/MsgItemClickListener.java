/*
 * Opens a conversation for the tapped contact, or the write-message screen in one case. Taps are
 * blocked while MsgFragment.clickMode is 2.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.util.PrefsUtil;

class MsgItemClickListener implements AdapterView.OnItemClickListener{
	final MsgFragment fragment;
	MsgItemClickListener(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int pos,
			long id) {
		Logger.log(BaseActivity.TEST_TAG, "OnItemClick--onsller:==" + MsgFragment.clickMode
				+ "--itemsller:==" + MsgFragment.lastClickMode);
		// Example: with clickMode 2 a tap is ignored and lastClickMode becomes 2. The next tap
		// with clickMode 0 is ignored too, because lastClickMode is still 2, and only then is
		// lastClickMode reset to 0.
		if (MsgFragment.clickMode == 2)
			MsgFragment.lastClickMode = MsgFragment.clickMode;
		if (MsgFragment.clickMode != 2 && MsgFragment.lastClickMode != 2
				&& pos != fragment.adapter.getCount()) {
			// WriteMsgActivity opens only when haveLetter is "0" and the row's have_new and to_uid
			// are both not "0"; otherwise the chat opens.
			if (fragment.haveLetter.equals("0")
					&& !fragment.adapter.getUser(pos).getHave_new()
					.equals("0")
					&& !fragment.adapter.getUser(pos).getTo_uid()
					.equals("0")) {
				fragment.startActivity(new Intent(fragment.getActivity(),
						WriteMsgActivity.class));
			} else {
				Intent intent = new Intent(fragment.getActivity(),
						MsgActivity.class);
				// Clears the stored to_uid, to_name and imgurl preferences, then passes the row's
				// values as extras.
				PrefsUtil.putString(fragment.getActivity(), "to_uid", "");
				PrefsUtil.putString(fragment.getActivity(), "to_name", "");
				PrefsUtil.putString(fragment.getActivity(), "imgurl", "");
				intent.putExtra("toUid", fragment.adapter.getUser(pos).getTo_uid());
				intent.putExtra("imgurl", fragment.adapter.getUser(pos).getFilename());
				intent.putExtra("to_name", fragment.adapter.getUser(pos).getNickname());
				fragment.startActivity(intent);
			}
		}
		MsgFragment.lastClickMode = MsgFragment.clickMode;
	}

}
