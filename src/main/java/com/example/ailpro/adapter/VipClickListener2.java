/*
 * Opens VipPtActivity on tap. UserAdapter2 attaches it to avatars in mode 1 when the FEATURE_9
 * permission check fails.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.VipPtActivity;

class VipClickListener2 implements View.OnClickListener {
	 final UserAdapter2 owner;
	VipClickListener2(final UserAdapter2 adapter) {
		super();
		owner = adapter;
	}

	public void onClick(final View v) {
		Intent i = new Intent(owner.context, VipPtActivity.class);
		owner.context.startActivity(i);
	}
}
