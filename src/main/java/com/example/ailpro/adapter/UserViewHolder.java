/*
 * Holds one UserListAdapter2 row's views, looked up once at inflation and stored as the row's tag
 * so recycled rows skip the lookups; the adapter sets the fields directly.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

public final class UserViewHolder {

	public CircleImageView avatarView,headAvatarView;
	ImageView lockIconA;
	 ImageView lockIconB;
	 ImageView lockIconC;
	 ImageView vipIcon;
	public TextView nicknameView;
	public TextView createTimeView;
	public TextView hobbyTitleView;
	public LinearLayout dateLayout;
	public  LinearLayout hobbyContainer;
	final UserListAdapter2 adapter;

	public UserViewHolder(UserListAdapter2 userListAdapter2) {
		adapter = userListAdapter2;
	}
}
