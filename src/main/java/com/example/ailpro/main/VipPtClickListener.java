/*
 * Opens VipPtActivity from a topic row shown to users without FEATURE_99 access, in place of
 * DetailsClickListener's detail screen.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.VipPtActivity;

class VipPtClickListener implements View.OnClickListener {

	final WdHandler holder;

	VipPtClickListener(WdHandler holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.startActivity(new Intent(holder.activity,
				VipPtActivity.class));
	}
}
