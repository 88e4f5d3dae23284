/*
 * Binds UserInfo rows that show nickname, province, age, height, avatar and a greeting button
 * whose colors depend on whether a greeting was already sent. Tapping the avatar opens
 * Info_DetailsActivity for that user. Tapping the button calls sayHi, which sends an HTTP request
 * with the session and target uid. On a result code of "1" the response flags the user at that
 * position as greeted and refreshes the list. Both listeners store a position rather than the
 * UserInfo, so a change to the list between binding and the click or response changes which entry
 * they read.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public class SsUserAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this list with its argument; addUsers creates an empty list only
	 * when both its argument and this field are null.
	 */
	List users = new ArrayList();
	Context context;
	String province;

	public SsUserAdapter(Context context, List users) {
		this.context = context;
		this.users = users;
		this.inflater = LayoutInflater.from(this.context);
	}
	/**
	 * The callback looks the position up again when the response arrives, so it must still point
	 * to the same user then.
	 */
	final void sayHi(String uid,final int position) {
		try {
			new HttpTask(new HttpCallback2() {
				
				@Override
				public void onResponse(String response) {
					try {
						JSONObject obj = new JSONObject(response);
						// A resultNo of "1" sets isHi to "1", which getView draws in the gray,
						// already-greeted style; resultInfo is toasted whenever the reply parses.
						if(obj.getString("resultNo").equals("1")){
							((UserInfo) users.get(position)).setIsHi("1");
							SsUserAdapter.this.notifyDataSetChanged();
						}
						ToastUtil.showToastText(obj.getString("resultInfo"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, context).request("http://app.example/index.php?c=MsgBox&a=Hi"
					+ UserInfo.getInstance(context).getSession() + "&toUid="
					+ uid);
		} catch (Exception e) {
			// Exceptions thrown while building or starting the request show a fixed network-error
			// toast and do not propagate.
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	public UserInfo getUser(int position) {
		return (UserInfo) this.users.get(position);
	}

	public void addUsers(List users) {
		// A null argument appends nothing and only replaces a null list with an empty one; a
		// refresh follows in every case.
		if (users != null) {
			this.users.addAll(users);
		} else if (this.users == null) {
			this.users = new ArrayList();
		}
		notifyDataSetChanged();
	}

	public int getCount() {
		// Needs a non-null list; calling addUsers with null replaces a null list with an empty
		// one.
		return users.size();
	}

	public Object getItem(int position) {
		return getUser(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SsUserHolder holder;
		// View lookups run only for newly inflated rows; recycled rows use the holder stored in
		// the tag.
		if (convertView == null) {
			holder = new SsUserHolder(this);
			convertView = inflater.inflate(R.layout.new_user_item, null);
			holder.greetText = (TextView) convertView
					.findViewById(R.id.greet_text);
			holder.greetIcon = (ImageView) convertView
					.findViewById(R.id.greet_icon);
			holder.province = (TextView) convertView
					.findViewById(R.id.user_province);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.nickname);
			holder.province = (TextView) convertView
					.findViewById(R.id.user_province);
			holder.age = (TextView) convertView.findViewById(R.id.age);
			holder.height = (TextView) convertView.findViewById(R.id.height);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.avatar);
			holder.greetButton = (LinearLayout) convertView
					.findViewById(R.id.greet_button);
			convertView.setTag(holder);
		} else {
			holder = (SsUserHolder) convertView.getTag();
		}

		// The label text is the same in both states; only its color, the icon and the background
		// change.
		holder.greetText.setText("打招呼");
		// An isHi value of "1" marks a user who has already been greeted.
		if (((UserInfo) this.users.get(position)).getIsHi().equals("1")) {
			holder.greetText.setTextColor(Color.parseColor("#cccccc"));
			holder.greetIcon.setImageResource(R.drawable.hello);
			holder.greetButton.setBackgroundResource(R.drawable.shape_rec_gray);
		} else {
			holder.greetText.setTextColor(Color.parseColor("#ff7a7a"));
			holder.greetIcon.setImageResource(R.drawable.hello_red);
			holder.greetButton
					.setBackgroundResource(R.drawable.shape_rec_red_btn);
		}
		holder.nickname.setText(((UserInfo) this.users.get(position)).getNickname());
		this.province = ((UserInfo) this.users.get(position)).getLive_province();
		if (AppUtils.isBlank(this.province).booleanValue()) {
			this.province = "";
		}
		// A blank province or age, as judged by AppUtils.isBlank, clears the text so a recycled
		// row doesn't keep the previous user's value.
		if (AppUtils
				.isBlank(((UserInfo) this.users.get( position)).getLive_province()).booleanValue()) {
			holder.province.setText("");
		} else {
			holder.province.setText(((UserInfo) this.users.get(position))
					.getLive_province());
		}
		if (AppUtils
				.isBlank(((UserInfo) this.users.get( position)).getAge_max()).booleanValue()) {
			holder.age.setText("");
		} else {
			// The age gets the 岁 suffix, so 25 is shown as 25岁.
			holder.age.setText(((UserInfo) this.users.get(position)).getAge_max()
					+ "岁");
		}
		// A height of "0" is treated as unknown and shown empty; any other value gets a cm suffix,
		// so 170 is shown as 170cm.
		holder.height.setText(((UserInfo) this.users.get( position)).getHeight()
				.equals("0") ? "" : ((UserInfo) this.users.get(position))
				.getHeight() + "cm");
		holder.avatar.setTag(((UserInfo) this.users.get( position)).getBlack());
		if (((UserInfo) this.users.get(position)).getBlack()
				.equals(holder.avatar.getTag())) {
			// The avatar loads from the value returned by getBlack, with the default user drawable
			// as its fallback image.
			ImageLoaderHelper.loadImage(
					((UserInfo) this.users.get(position)).getBlack(),
					holder.avatar, R.drawable.ic_user_default);
		}
		 // Listeners capture only the position and resolve it against users when clicked.
		 holder.avatar.setOnClickListener(new SsUserDetailClickListener(position));
		holder.greetButton.setOnClickListener(new SsUserSayHiClickListener(position));
		// An imgs value of "0" sets the avatar's noImage flag, and any other value clears it;
		// since every bind sets the flag, recycled rows don't carry it over.
		if (((UserInfo) this.users.get( position)).getImgs().equals("0")) {
			holder.avatar.noImage = true;
		} else {
			holder.avatar.noImage = false;
		}
		return convertView;
	}
	 class SsUserDetailClickListener implements View.OnClickListener{
		 private final int position;
		 SsUserDetailClickListener(int position){
			 this.position = position;
		 }
		@Override
		public void onClick(View v) {
					Intent intent = new Intent(context,	Info_DetailsActivity.class);
					intent.putExtra("uid", ((UserInfo) users.get(this.position)).getUid());
					context.startActivity(intent);
		}
	}
	 class SsUserSayHiClickListener implements View.OnClickListener{
		 private final int position;

		 SsUserSayHiClickListener(int position1){
			 this.position = position1;
		 }
		@Override
		public void onClick(View v) {
			// Passes the uid read at click time together with the position, which sayHi reads
			// again when the response arrives.
			SsUserAdapter.this.sayHi(((UserInfo) SsUserAdapter.this.users.get(this.position)).getUid(),this.position);
		}

	}
}
