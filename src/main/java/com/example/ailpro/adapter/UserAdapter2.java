/*
 * Shows a list of users with avatar, name and time, plus age, height and province when present,
 * reusing row views through a holder kept in the view tag. A month header appears only where a
 * user's create_time differs from the row above. In mode 1 an avatar tap leads to the profile or
 * to the VIP screen, depending on a permission check. Other modes attach a detail listener
 * instead.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.util.ValueMapper;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter2 extends BaseAdapter {
	Context context;
	List users = new ArrayList();
	private int mode;
	/**
	 * Scratch values for the header comparison in getView.
	 */
	String previousDate;
	String currentDate="";
	public UserAdapter2(Context context, List users,int mode) {
		super();
		this.context = context;
		// The caller's list is kept by reference, so addUsers appends into that same list object.
		this.users=users;
		this.mode = mode;
	}
	
	public UserInfo getUser(int position) {
		return(UserInfo) users.get(position);
	}
	
	/**
	 * A null argument resets the adapter to a new empty list, which also stops it sharing the
	 * caller's list. In both cases the list view is redrawn.
	 */
	public void addUsers(List users){
		if(users!=null){
			this.users.addAll(users);
		}
		else{
			this.users=new ArrayList();
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder2 holder;
		View view;
		// Rows are inflated only once. Recycled views reuse the holder from their tag, so each
		// field below is set in both branches to avoid showing the previous user's values.
		if(convertView == null){
			 holder = new UserViewHolder2(this);
			 view = LayoutInflater.from(context).inflate(R.layout.list_item_user_detail, null);
			 holder.avatar = (CircleImageView) view.findViewById(R.id.imghead);
			 holder.checkImage= (ImageView)view.findViewById(R.id.checkImage);
			 holder.maskImage = (ImageView)view.findViewById(R.id.maskImg);
			 holder.nickname = (TextView) view.findViewById(R.id.user_name);
			 holder.time = (TextView) view.findViewById(R.id.time);
			 holder.age = (TextView) view.findViewById(R.id.age_tv);
			 holder.height = (TextView) view.findViewById(R.id.weight_tv);
			 holder.address = (TextView) view.findViewById(R.id.local_address_tv);
			 holder.monthLayout = (LinearLayout) view.findViewById(R.id.layout_index_month);
			 view.setTag(holder);
		}else {
			holder = (UserViewHolder2) convertView.getTag();
			view = convertView;
		}
		// The header shows on the first row and wherever create_time changes. For example, times
		// A, A, B show headers on rows 0 and 2 only.
		if(position>0){
			previousDate=((UserInfo) this.users.get(position-1)).getCreate_time();
			currentDate=((UserInfo) this.users.get(position)).getCreate_time();
			if(previousDate.equals(currentDate)){
				holder.monthLayout.setVisibility(View.GONE);
			}
			else{
				holder.monthLayout.setVisibility(View.VISIBLE);
			}
		}
		else{
			holder.monthLayout.setVisibility(View.VISIBLE);
		}
		holder.nickname.setText(((UserInfo) this.users.get(position)).getNickname());
		holder.time.setText(((UserInfo) this.users.get(position)).getCreate_time());
		// A height of "0" hides the field; otherwise it is shown with a cm suffix.
		if(((UserInfo) this.users.get(position)).getHeight().equals("0")){
			holder.height.setVisibility(View.GONE);
		}
		else{
			holder.height.setVisibility(View.VISIBLE);
			holder.height.setText(((UserInfo) this.users.get(position)).getHeight()+"cm");
		}
		if(AppUtils.isBlank(((UserInfo) this.users.get(position)).getLive_province())){
			holder.address.setVisibility(View.GONE);
		}
		else{
			holder.address.setVisibility(View.VISIBLE);
			holder.address.setText(AppUtils.getProvinceName(((UserInfo) this.users.get(position)).getLive_province()));
		}
		if(AppUtils.isBlank(((UserInfo) this.users.get(position)).getBirthday())){
			holder.age.setVisibility(View.GONE);
		}else{
		     // Only the part before the first dash is used, parsed as an integer and passed to
		     // ValueMapper.getYearBefore. A non-numeric part makes parseInt throw.
		     String  age = (((UserInfo) this.users.get(position)).getBirthday().split("-")[0]);
		     holder.age.setVisibility(View.VISIBLE);
		     holder.age.setText(ValueMapper.getYearBefore(Integer.parseInt(age))+"岁");
		}
		ImageLoaderHelper.loadImage(((UserInfo) this.users.get(position)).getFilename(), holder.avatar, R.drawable.logo);
		// With FEATURE_9, the mask and check images are hidden and the avatar opens the profile.
		// Without it, both images are shown and the avatar opens VipPtActivity.
		if(mode==1){
			if(PermissionChecker.checkPermission(context, PermissionChecker.FEATURE_9)){ 
				holder.maskImage.setVisibility(View.GONE);
				holder.checkImage.setVisibility(View.GONE);	
				holder.avatar.setOnClickListener(new UserProfileClickListener(this, position));
			    }
			else{ 
				    holder.maskImage.setVisibility(View.VISIBLE);
					holder.checkImage.setVisibility(View.VISIBLE);
					holder.avatar.setOnClickListener(new VipClickListener2(this));
			}
		}
		else{ 
		    holder.maskImage.setVisibility(View.GONE);
			holder.checkImage.setVisibility(View.GONE);
			holder.avatar.setOnClickListener(new UserDetailClickListener2(this, position));
		}
		// An imgs value of "0" sets the avatar's unchecked flag; any other value clears it.
		if(((UserInfo) this.users.get(position)).getImgs().equals("0")){
			holder.avatar.unchecked=true;
			}
		else{ 
		    holder.avatar.unchecked=false;
		}
		return view;
	}
	
	

}
