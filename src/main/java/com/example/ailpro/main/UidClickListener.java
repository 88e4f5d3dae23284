/*
 * Opens the detail screen for the visitor at a fixed visitList index, unless that visitor's uid
 * equals the signed-in user's own.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;

class UidClickListener implements View.OnClickListener {

	final WdHandler holder;

	UidClickListener(WdHandler holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		// 点击自己时不打开详情
		if(!TextUtils.equals(holder.activity.visitList.get(position).getUid(), holder.activity.userInfo.getUid())){
			Intent iDeatils = new Intent(holder.activity,
					Info_DetailsActivity.class);
			iDeatils.putExtra("uid",
					holder.activity.visitList.get(position).getUid());
			holder.activity.startActivity(iDeatils);	
		}
		
	}
}
