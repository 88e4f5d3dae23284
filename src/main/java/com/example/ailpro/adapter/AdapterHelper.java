/*
 * Backs a list of user rows, each showing a nickname, age, avatar and a whitelist status icon.
 * getView fills a recycled row from the UserInfo at that position and attaches two listeners.
 * Tapping the status icon calls addToWhiteList, which sends an HTTP request carrying the session
 * and the user's uid. On a result code of "1" the response marks that UserInfo as whited and calls
 * notifyDataSetChanged, so the icon redraws. Tapping the avatar opens Info_DetailsActivity with
 * the uid. The items list is shared by all adapter methods and is changed in place by addItems and
 * by the whitelist response.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.ailpro.R;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public class AdapterHelper extends BaseAdapter{
	public Context context;
	/**
	 * The constructor replaces this list with its argument; if that argument is null, getCount
	 * returns 0.
	 */
	private List items = new ArrayList();
	public AdapterHelper(Context ctx,List items){
		context = ctx;
		this.items = items;
		// Called for its effect on the UserInfo instance tied to this context; the returned object
		// is not kept.
		UserInfo.getInstance(context);
	}
	public void addToWhiteList(final UserInfo info,final ImageView img){
		try {
			new HttpTask(new HttpCallback2(){
				@Override
				public void onResponse(String response) {
					try {
						JSONObject obj = new JSONObject(response);
						// The server reports success as the string "1" in resultNo, and any other
						// value leaves the item unchanged; resultInfo is shown as a toast in
						// either case.
						if(obj.getString("resultNo").equals("1")){
							info.setWhited("1");
							// Rebinding every row makes getView pick the whited drawable for this
							// user.
							AdapterHelper.this.notifyDataSetChanged();
						}
						ToastUtil.showToastText(obj.getString("resultInfo"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, context).request("http://app.example/index.php?c=WhiteList&a=Add"+UserInfo.getInstance(context).getSession()+"&uid="+info.getUid());
		} catch (Exception e1) {
			// Only exceptions thrown while building or starting the request reach this toast; JSON
			// errors in the reply are caught inside onResponse.
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	public void addItems(List users){
		// A null argument adds nothing but still triggers a refresh.
		if(users != null){
			this.items.addAll(users);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return (items!=null)?items.size():0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserItemHolder holder = null;
		// A new row is inflated and its child views are cached in a UserItemHolder tag once;
		// recycled rows read the tag, so findViewById runs only when a row is created.
		if(convertView==null){
			holder = new UserItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.user_item, null);
			holder.statusIcon = (ImageView)convertView.findViewById(R.id.status_icon);
			holder.nickname = (TextView)convertView.findViewById(R.id.nickname);
			holder.age = (TextView)convertView.findViewById(R.id.age);
			holder.avatar = (ImageView)convertView.findViewById(R.id.user_photo);
			convertView.setTag(holder);
		}else{
			holder = (UserItemHolder) convertView.getTag();
		}
		final UserInfo info = (UserInfo)items.get(position);
		// getWhited must not return null here; "1" selects the whitelisted drawable and any other
		// value selects the add-to-whitelist drawable.
		if(info.getWhited().equals("1")){
			holder.statusIcon.setImageResource(R.drawable.butten_white);
		}else{
			holder.statusIcon.setImageResource(R.drawable.ic_userdetail_whitelist);
		}
		holder.nickname.setText(info.getNickname());
		holder.age.setText(info.getAge_max()+"岁");
		// Every "thum" in the image URL is replaced with "thum2", so a/x_thum.jpg becomes
		// a/x_thum2.jpg. Glide caches both source and result on disk and shows the default photo
		// while loading.
		Glide.with(context).load(info.getImgs().replaceAll("thum", "thum2")).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(R.drawable.ic_photo_default).into(holder.avatar);
		// New listeners are made on each bind, so a recycled row never keeps the previous user's
		// UserInfo.
		holder.statusIcon.setOnClickListener(new WhiteListClickListener(info));
		holder.avatar.setOnClickListener(new UserDetailClickListener(info));
		return convertView;
	}
	
	 /**
	  * Captures the UserInfo at bind time rather than a position, so later changes to the list
	  * don't change which user a click acts on.
	  */
	 class WhiteListClickListener implements View.OnClickListener{
		 private final UserInfo info;
		 
		 WhiteListClickListener(UserInfo info){
			 this.info = info;
		 }
		@Override
		public void onClick(View v) {
			AdapterHelper.this.addToWhiteList(info,(ImageView)v);
		}
	}
	 class UserDetailClickListener implements View.OnClickListener{
		 private final UserInfo info;
		 UserDetailClickListener(UserInfo info){
			 this.info = info;
		 }
		@Override
		public void onClick(View v) {
					Intent intent = new Intent(context,Info_DetailsActivity.class);
					intent.putExtra("uid", info.getUid());
					context.startActivity(intent);
		}
	}
}
