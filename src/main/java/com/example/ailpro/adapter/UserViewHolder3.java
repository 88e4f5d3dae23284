/*
 * Caches the avatar and two text views of one UserInfoAdapter row, kept in the row's tag for
 * reuse.
 */
package com.example.ailpro.adapter;

import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

/**
 * @Description: 用户列表显示
 * 
 */

class UserViewHolder3 {
	TextView nameView;

	TextView nicknameView;

	final UserInfoAdapter owner;
	CircleImageView avatar;
	UserViewHolder3(UserInfoAdapter userInfoAdapter) {
		this.owner = userInfoAdapter;
	}
}
