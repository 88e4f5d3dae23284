/*
 * Opens Info_DetailsActivity for the user at a fixed position in UserAdapter2's users list,
 * passing that user's uid as the "uid" extra. The position is resolved at click time through the
 * adapter's context and users fields, so the click reads whichever entry sits there at that
 * moment.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

 class UserDetailClickListener2 implements View.OnClickListener {
	 final UserAdapter2 adapter;
	 private final int position;

	 UserDetailClickListener2(UserAdapter2 adapter, final int position){
		 this.adapter = adapter;
		 this.position = position;
	 }
	@Override
	public void onClick(View v) {
			Intent intent = new Intent(adapter.context, Info_DetailsActivity.class);
			intent.putExtra("uid", ((UserInfo) adapter.users.get(this.position)).getUid());
			adapter.context.startActivity(intent);
		}
}
