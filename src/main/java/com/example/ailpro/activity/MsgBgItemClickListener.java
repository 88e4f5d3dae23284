package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item clicks on the background grid perform no action here.
 */
class MsgBgItemClickListener implements AdapterView.OnItemClickListener {
	final MsgBgActivity owner;

	MsgBgItemClickListener(MsgBgActivity paramMsgBgActivity) {
		super();
		owner = paramMsgBgActivity;
	}

	@Override
	public void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
	}
}
