/*
 * Handles a tap on a user avatar in UserListAdapter2. Users with FEATURE_9 permission open the
 * detail screen for that row's user; everyone else is sent to VipPtActivity. It reads the
 * adapter's list and context fields directly, using the position captured when getView created it.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PermissionChecker;

class UserItemClickListener implements OnClickListener {
	final UserListAdapter2 adapter;
	private final int position;

	UserItemClickListener(UserListAdapter2 userListAdapter2, int position) {
		this.adapter = userListAdapter2;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Logger.log(BaseActivity.TEST_TAG, "uid:---"+((UserInfo) adapter.data.get(position)).getTo_uid());
		if(PermissionChecker.checkPermission(adapter.context, PermissionChecker.FEATURE_9)){
			Intent intent=new Intent(adapter.context,Info_DetailsActivity.class);
			// The detail screen receives getUid() under the key "uid".
			intent.putExtra("uid", ((UserInfo) adapter.data.get(position)).getUid());
			adapter.context.startActivity(intent);
		}else{
			Intent intent=new Intent(adapter.context,VipPtActivity.class);
			adapter.context.startActivity(intent);
		}
	}
}
