/*
 * Lists UserInfo records as cards that pair each record's nickname with the signed-in user's,
 * along with both avatars, a creation time and the record's hobby tags. The signed-in user is read
 * once in the constructor. getView then switches the lock icons on FEATURE_9 and shows a date
 * header only where the creation time changes. It also loads images through ImageLoaderHelper and
 * rebuilds the hobby tags. Avatar taps go to UserItemClickListener, which reads this adapter's
 * data and context fields.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.util.ProfileOptions;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter2  extends BaseAdapter{
	List data = new ArrayList();
	String[] hobbies;
	Context context;
	UserInfo currentUser;
	String prevCreateTime;
	String currCreateTime = "";
	public UserListAdapter2( Context ctx, List data ) {
		super();
		this.context = ctx;
		this.data = data;
		// The same UserInfo object supplies the right-hand nickname and the head avatar for every
		// row.
		currentUser=UserInfo.getInstance(context);
		hobbies = currentUser.getHobby().split(",");
		
	}
	
	public UserInfo getUser( int position ) {
		return (UserInfo) this.data.get(position);
	}
	
	/**
	 * A non-null list is appended to what is already held rather than replacing it; passing null
	 * drops the list and leaves the adapter empty.
	 */
	public void setData(List data ) {
		if (data != null) {
			this.data.addAll(data);
		} else {
			this.data = new ArrayList();
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder holder = null;
		if ( convertView == null ) {
			holder = new UserViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.myxfxd_item, null);
			holder.headAvatarView=(CircleImageView)convertView.findViewById(R.id.head_avatar);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatar);
			holder.lockIconA = (ImageView) convertView.findViewById(R.id.lock_icon_a);
			holder.lockIconB = (ImageView) convertView.findViewById(R.id.lock_icon_b);
			holder.lockIconC = (ImageView) convertView.findViewById(R.id.lock_icon_c);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_icon);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.name);
			holder.createTimeView = (TextView) convertView.findViewById(R.id.time);
			holder.hobbyTitleView = (TextView) convertView.findViewById(R.id.all_hobby_title);
			holder.dateLayout = (LinearLayout) convertView.findViewById(R.id.layout_date);
			holder.dateLayout = (LinearLayout) convertView.findViewById(R.id.layout_date);
			holder.hobbyContainer = (LinearLayout) convertView.findViewById(R.id.all_hobby_contaner);
			convertView.setTag(holder);
		} else {
			holder = (UserViewHolder) convertView.getTag();
		}
		
		// Permission is checked on every bind, so rows redrawn after a change pick up the new
		// icons. All three locks are toggled together, opposite the VIP icon.
		if ( PermissionChecker.checkPermission(context, PermissionChecker.FEATURE_9)) {
			holder.lockIconA.setVisibility(View.GONE);
			holder.lockIconB.setVisibility(View.GONE);
			holder.lockIconC.setVisibility(View.GONE);
			holder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.lockIconA.setVisibility(View.VISIBLE);
			holder.lockIconB.setVisibility(View.VISIBLE);
			holder.lockIconC.setVisibility(View.VISIBLE);
			holder.vipIcon.setVisibility(View.GONE);
		}
		// the date header is shown only when the date differs from the previous item
		if(position>0){
		   prevCreateTime=((UserInfo)data.get(position-1)).getCreate_time();
		   currCreateTime=((UserInfo)data.get(position)).getCreate_time();
		// Whole create_time strings are compared exactly; values A, A, B show headers on rows 0
		// and 2 only.
		if(prevCreateTime.equals(currCreateTime)){
			holder.dateLayout.setVisibility(View.GONE);
		}else{
			holder.dateLayout.setVisibility(View.VISIBLE);
		}}else{
			holder.dateLayout.setVisibility(View.VISIBLE);
		}
		// The label joins the row's nickname and the signed-in user's with " & ".
		holder.nicknameView.setText(((UserInfo) data.get(position)).getNickname()+" & "+currentUser.getNickname());
		holder.createTimeView.setText(((UserInfo) data.get(position)).getCreate_time());
		holder.avatarView.setOnClickListener(new UserItemClickListener(this, position));
		ImageLoaderHelper.loadImage(((UserInfo) data.get(position)).getFilename(),
				holder.avatarView, R.drawable.avatar_default);
		
		try{
			// Each image in the signed-in user's list whose ishead is "1" is loaded into the same
			// head view, so when several are flagged, each one issues a load into it.
			if(currentUser.getImagelist().size()>0){
			for(int i=0;i<currentUser.getImagelist().size();i++){
				Image img=(Image) currentUser.getImagelist().get(i);
			    if (img.getIshead().equals("1")) {
			    	
			    	ImageLoaderHelper.loadImage(img.getFilename(),
				    		holder.headAvatarView, R.drawable.avatar_default);
			    }
		      }
			}}catch(Exception e){
				
			}
		
		String[] hobbyIds = ((UserInfo) data.get(position)).getHobby().split(",");
		TextView hobbyTagView;
		// Tags are cleared first because a recycled row still holds the previous item's tags.
		holder.hobbyContainer.removeAllViews();
		if (!AppUtils.isBlank(((UserInfo) data.get(position)).getHobby())) {
			
			LayoutParams params;
			// Each comma-separated id becomes one tag through ProfileOptions.getHobby, so "3,7"
			// yields two tags. Margins and padding are in pixels, text size in sp.
			for (int i=0, len=hobbyIds.length; i<len; i++) {
				hobbyTagView = new TextView(context);
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, 5, 0);
				hobbyTagView.setText(ProfileOptions.getHobby(hobbyIds[i]));
				hobbyTagView.setTextColor(Color.parseColor("#666666"));
				hobbyTagView.setTextSize( 11);
				hobbyTagView.setPadding(7, 1, 7, 1);
				hobbyTagView.setBackgroundResource(R.drawable.hobby_tag_bg);
				hobbyTagView.setLayoutParams(params);
				holder.hobbyContainer.addView(hobbyTagView);
			}
			holder.hobbyTitleView.setText("共同兴趣:");
		} else {
			holder.hobbyTitleView.setText("和Ta聊天会发现更多有趣的事儿哦~");
		}
		
		// Set on every bind, true only when the record's imgs field is exactly "0", so a recycled
		// avatar never keeps the previous row's value.
		if(((UserInfo) data.get(position)).getImgs().equals("0")){
			holder.avatarView.noImages=true;
		}else{
			holder.avatarView.noImages=false;
		}
		
		return convertView;
	}
}
