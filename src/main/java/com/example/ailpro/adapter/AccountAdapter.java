/*
 * Lists saved accounts from a list of UserInfo, showing each decrypted username with an avatar
 * image that starts account deletion when tapped. getItem also acts as a selection hook: besides
 * returning the user, it decrypts that user's stored password into the supplied EditText.
 * Usernames and passwords are decrypted with a Crypto built from the same fixed key. The avatar
 * carries the user's uid as its tag so DeleteClickListener and DeleteConfirmListener can tell
 * which account to remove.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;

import java.util.List;

import cn.cynonex.util.Crypto;

public class AccountAdapter extends BaseAdapter {
	Context context;
	private List users;
	EditText passwordView;

	public AccountAdapter(Context context, List users, EditText passwordView) {
		this.context = context;
		this.passwordView = passwordView;
		this.users = users;
	}

	/**
	 * Decrypts the password of the user at position into passwordView when one was given; with a
	 * null passwordView it only returns the user. A position outside the list throws from
	 * List.get.
	 */
	public UserInfo fillPasswordAndGetUser(int position) {
		if (passwordView != null) {
			Crypto crypto = new Crypto("YOUR_16_CHAR_KEY");
			passwordView.setText(crypto.decrypt(((UserInfo) (users
					.get(position))).getPassword()));
		}
		return (UserInfo) users.get(position);
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return fillPasswordAndGetUser(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountViewHolder holder;
		if (convertView == null) {
			holder = new AccountViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.auto_complete_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.login_user_item_tv);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.login_user_item_iv);
			convertView.setTag(holder);
		} else {
			holder = (AccountViewHolder) convertView.getTag();
		}
		holder.nameView
				.setText((new Crypto("YOUR_16_CHAR_KEY")).decrypt(((UserInfo) (users
						.get(position))).getUsername()));

		holder.avatarView.setTag(((UserInfo) (users.get(position))).getUid());
		holder.avatarView.setOnClickListener(new DeleteClickListener(this));
		return convertView;

	}

}
