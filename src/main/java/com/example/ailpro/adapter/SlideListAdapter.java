/*
 * Backs the contact list with SlideView rows that slide open to reveal a delete button, showing
 * nickname, province, age, height and avatar. Tapping the avatar opens the user's details through
 * SlideItemClickListener. Tapping delete hands the row's uid tag to ContactFragment.deleteContact.
 * onStateChanged closes any other open row and forwards each status to ContactFragment.setMode.
 * currentSlideView is shared with getView, which uses it as the working variable for each row it
 * binds.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.main.ContactFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.slideview.SlideListener;
import com.example.ailpro.slideview.SlideView;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CircleImageView;

import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SlideListAdapter extends BaseAdapter implements View.OnClickListener, SlideListener {
	List users = new ArrayList();
	Context context;
	SlideView currentSlideView;
	String liveProvince;

	public SlideListAdapter(Context context, List users) {
		this.context = context;
		this.users = users;
	}

	public UserInfo getUser(int position) {
		return (UserInfo) users.get(position);
	}

	@Override
	public void onStateChanged(View view, int status){
		// only one item may stay slid open at a time
		if (this.currentSlideView != null && this.currentSlideView != view){ 
			this.currentSlideView.close();
		}
		// Status 2 makes the sliding view the one remembered, so a later state change from another
		// row closes it.
		if(status == 2){
			this.currentSlideView = (SlideView)view;
		}
		Logger.log(BaseActivity.TEST_TAG, "onSlide--status:==" + status);
		ContactFragment.setMode(status);
	}

	/**
	 * A null batch empties the list.
	 */
	public void addUsers(List data) {
		// users refers to the list passed to the constructor, so both appending and clearing
		// change the caller's list too.
		if (data != null) {
			users.addAll(data);
		} else {
			users.clear();
		}
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SlideViewHolder holder;
		// The cast holds because every row this adapter returns is a SlideView, and ListView only
		// hands back views it got from getView.
		currentSlideView = (SlideView)convertView;
        if (currentSlideView == null) {
            View itemLayout = LayoutInflater.from(context).inflate(R.layout.contact_simple_item, null);
            currentSlideView = new SlideView(context);
            currentSlideView.addContent(itemLayout);
            
            holder = new SlideViewHolder(this);
            currentSlideView.setSlideListener(this);
            holder.nicknameView = (TextView) currentSlideView.findViewById(R.id.name);
            holder.provinceView = (TextView)currentSlideView.findViewById(R.id.tv_address);
            holder.ageView = (TextView)currentSlideView.findViewById(R.id.age);
            holder.heightView = (TextView) currentSlideView.findViewById(R.id.height);
            holder.avatarView = (CircleImageView) currentSlideView.findViewById(R.id.avatar);
            currentSlideView.setTag(holder);
            
            // The click listener is attached once per new row; the uid it reads comes from the tag
            // refreshed on each bind below.
            holder.clickableContainer = (ViewGroup) currentSlideView.findViewById(R.id.delete_contact);
            holder.clickableContainer.setOnClickListener(this);
            
        } else {
             holder =  (SlideViewHolder) currentSlideView.getTag();
        }
        ((UserInfo)(users.get(position))).slideView = currentSlideView;
        // The uid tag is set on every bind so recycled rows carry the uid of their current item.
        holder.clickableContainer.setTag(((UserInfo)(users.get(position))).getTo_uid());
        
        holder.nicknameView.setText(((UserInfo)(users.get(position))).getNickname());
        liveProvince = (((UserInfo)(users.get(position))).getLive_province());
        liveProvince = AppUtils.isBlank((liveProvince))?"":liveProvince;
        
         // A blank province clears the text so a recycled row does not show the previous contact's
         // province.
         if(AppUtils.isBlank(((UserInfo)(users.get(position))).getLive_province())) {
        	 holder.provinceView.setText("");
         }else{
        	 holder.provinceView.setText(((UserInfo)(users.get(position))).getLive_province());
         }
         
         // An age of "25" shows as "25岁"; a blank age clears the field.
         if(AppUtils.isBlank(((UserInfo)(users.get(position))).getAge_max())) {
        	 holder.ageView.setText("");
         }else {
        	 holder.ageView.setText(((UserInfo)(users.get(position))).getAge_max() + "岁");
         }

         // A height of "0" shows as empty text and any other value gets a cm suffix, so "170"
         // becomes "170cm".
         holder.heightView.setText(
         		((UserInfo)(users.get(position))).getHeight().equals("0")?"":(((UserInfo)(users.get(position))).getHeight() + "cm")
                 		);
       
         ImageLoaderHelper.loadImage(((UserInfo)(users.get(position))).getFilename(), holder.avatarView, R.drawable.ic_user_default);
         // Without an isPayHL value payLevel falls back to 5; a present value must parse as an
         // integer or NumberFormatException is thrown.
         if(!AppUtils.isBlank(((UserInfo)(users.get(position))).getIsPayHL())){
     		holder.avatarView.payLevel = Integer.parseInt(((UserInfo)(users.get(position))).getIsPayHL());
     	}else{
     		holder.avatarView.payLevel = 5;
     	}
     	// The listener captures this bind's position, so a recycled row opens the user it
     	// currently shows.
     	holder.avatarView.setOnClickListener(new SlideItemClickListener(this,position));
     	// Here imgsEmpty depends only on imgs equalling "0", with no check on the filename.
     	if(((UserInfo)(users.get(position))).getImgs().equals("0")){
     		holder.avatarView.imgsEmpty = true;
     	}else{
     		holder.avatarView.imgsEmpty = false;
     	}
     	return currentSlideView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.delete_contact) {
			Logger.log(BaseActivity.TEST_TAG, "onClick--status:==" + v.getTag());
			ContactFragment.deleteContact(v.getTag().toString());
        }
	}

}
