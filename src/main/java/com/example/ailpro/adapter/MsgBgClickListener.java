/*
 * Handles a tap on a background item. If the position is already in "havedown", it selects it
 * through the adapter. Otherwise it swaps the download icon for a progress bar, appends the
 * position and posts a message with the view to the adapter's handler after one second.
 */
package com.example.ailpro.adapter;

import android.os.Message;
import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.util.PrefsUtil;

class MsgBgClickListener implements View.OnClickListener {
	private final int position;
	final MsgBgAdapter adapter;

	MsgBgClickListener(MsgBgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// r copies "havedown" before the check so the else branch extends the current list, for
		// example "0," becomes "0,5,".
		StringBuffer r = new StringBuffer().append(PrefsUtil.getString(adapter.context,
				"havedown"));
		if (("," + PrefsUtil.getString(adapter.context, "havedown")).indexOf(
				"," + position + ",") > -1) {// 本地图片
			adapter.selectBackground(v);
		} else {

			v.findViewById(R.id.download_icon).setVisibility(View.GONE);
			v.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
			PrefsUtil.putString(adapter.context, "havedown",r.append(position + ",").toString());
			Message msg = Message.obtain(null, 0, 0, 0);
			msg.obj = v;
			adapter.handler.sendMessageDelayed(msg, 1000);
		}
	}
}
