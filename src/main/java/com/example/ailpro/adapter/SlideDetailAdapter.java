/*
 * Backs a list of conversation contacts whose rows are SlideView wrappers that slide open to
 * reveal a delete button. Each row shows nickname, income, age, height, province, an unread count
 * with a matching icon and a circular avatar. Tapping the avatar opens Info_DetailsActivity for
 * that user, and tapping delete passes the row's uid tag to MsgFragment.deleteContact.
 * onStateChanged closes any other open row and forwards the status to MsgFragment.setClickMode.
 * currentSlideView is shared with getView, which uses it as the working variable for each row it
 * binds.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.main.MsgFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.slideview.SlideListener;
import com.example.ailpro.slideview.SlideView;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CircleImageView;

import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SlideDetailAdapter extends BaseAdapter implements View.OnClickListener, SlideListener {
	List users = new ArrayList();
	Context context;
	int newCount = 0;
	SlideView currentSlideView;

	public SlideDetailAdapter(Context context, List users) {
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
		// When status equals 2 the sliding view is remembered, so a later state change from a
		// different row closes it.
		if(status == 2){
			this.currentSlideView = (SlideView)view;
		}
		
		Logger.log(BaseActivity.TEST_TAG, 
				"onSlide--status:==" + status);
		MsgFragment.setClickMode(status);
	}

	/**
	 * users refers to the list given at construction, so a non-null batch is appended to the
	 * caller's list too; a null batch leaves the list unchanged but still triggers a refresh.
	 */
	public void addUsers(List data) {
		if (data != null) {
			users.addAll(data);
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
		SlideDetailViewHolder holder;
		currentSlideView = (SlideView)convertView;
		
        if (currentSlideView == null) {
        	
            View itemLayout = LayoutInflater.from(context).inflate(R.layout.contact_detailed_item, null);
            currentSlideView = new SlideView(context);
            currentSlideView.addContent(itemLayout);
            
            holder = new SlideDetailViewHolder(this);
            currentSlideView.setSlideListener(this);
            holder.nameView = (TextView) currentSlideView.findViewById(R.id.name);
            holder.timeView = (TextView) currentSlideView.findViewById(R.id.date);
            holder.ageView = (TextView) currentSlideView.findViewById(R.id.age);
            holder.incomeView = (TextView) currentSlideView.findViewById(R.id.income);
            holder.heightView = (TextView) currentSlideView.findViewById(R.id.height);
            holder.provinceView = (TextView) currentSlideView.findViewById(R.id.province);
            holder.newCountView = (TextView) currentSlideView.findViewById(R.id.weidu_two);
            holder.avatarView = (CircleImageView) currentSlideView.findViewById(R.id.avatar);
            holder.newIcon = (ImageView) currentSlideView.findViewById(R.id.new_icon);
            
            
            // The delete button's uid tag is set when the row is created and again whenever the
            // row is recycled, so it always holds the uid of the item currently shown.
            holder.clickableContainer = (ViewGroup) currentSlideView.findViewById(R.id.delete_contact);
            holder.clickableContainer.setOnClickListener(this);
            holder.clickableContainer.setTag(((UserInfo)(users.get(position))).getTo_uid());
            
            currentSlideView.setTag(holder);
            
        } else {
             holder =  (SlideDetailViewHolder) currentSlideView.getTag();
             holder.clickableContainer.setTag(((UserInfo)(users.get(position))).getTo_uid());
        }
        
       ((UserInfo)(users.get(position))).slideView = currentSlideView;
         
         
        holder.nameView.setText(((UserInfo)(users.get(position))).getNickname());
        
        holder.incomeView.setText(((UserInfo)(users.get(position))).getIncome());
        
        // Age shows as the value plus 岁, so "25" becomes "25岁"; a blank value clears the text so a
        // recycled row does not keep the previous age.
        if(AppUtils.isBlank(((UserInfo)(users.get(position))).getAge_max())) {
        	holder.ageView.setText("");
        }else {
        	holder.ageView.setText(((UserInfo)(users.get(position))).getAge_max() + "岁");
        }

         // A height of "0" is shown as empty text and any other value gets a cm suffix, so "170"
         // shows as "170cm".
         holder.heightView.setText(
         		((UserInfo)(users.get(position))).getHeight().equals("0")?"":(((UserInfo)(users.get(position))).getHeight() + "cm")
                 		);
         holder.provinceView.setText(((UserInfo)(users.get(position))).getLive_province());
         
         // INVISIBLE rather than GONE keeps the province slot's space in the layout when the text
         // is blank.
         if(AppUtils.isBlank(holder.provinceView.getText().toString())) {
        	 holder.provinceView.setVisibility(View.INVISIBLE);
         }else{
        	 holder.provinceView.setVisibility(View.VISIBLE);
         }
         
         // getHave_new must be a decimal integer string or parseInt throws NumberFormatException;
         // "3" shows the count badge with the new-message icon, while "0" hides the badge and uses
         // the old-message icon.
         newCount = Integer.parseInt(((UserInfo)(users.get(position))).getHave_new());
         holder.newCountView.setText(((UserInfo)(users.get(position))).getHave_new());
         if(newCount > 0) {
        	 holder.newCountView.setVisibility(View.VISIBLE);
        	 holder.newIcon.setImageResource(R.drawable.ic_newmassage);
         }else {
        	 holder.newCountView.setVisibility(View.GONE);
        	 holder.newIcon.setImageResource(R.drawable.ic_oldmassage);
         }
         
         ImageLoaderHelper.loadImage(((UserInfo)(users.get(position))).getFilename(), 
               		holder.avatarView, R.drawable.ic_user_default);
         // A blank isPayHL gives payLevel 5; otherwise the string is parsed, so it too must be
         // numeric.
         if(!AppUtils.isBlank(((UserInfo)(users.get(position))).getIsPayHL())){
     		holder.avatarView.payLevel = Integer.parseInt(((UserInfo)(users.get(position))).getIsPayHL());
     	}else{
     		holder.avatarView.payLevel = 5;
     	}
     	// A new listener is created on every bind, so the avatar opens the user at this row's
     	// current position rather than the position it had when first inflated.
     	holder.avatarView.setOnClickListener(new UserDetailClickListener(this,position));
     	// imgsEmpty is set only when imgs equals "0" and a filename is present; every other case
     	// resets it to false for recycled rows.
     	if(((UserInfo)(users.get(position))).getImgs().equals("0") && ! AppUtils.isBlank(((UserInfo)(users.get(position))).getFilename())){
     		holder.avatarView.imgsEmpty = true;
     	}else{
     		holder.avatarView.imgsEmpty = false;
     	}
     	
     	return currentSlideView;
	}

	@Override
	public void onClick(View v) {
		// The id check limits this handler to the delete container, whose tag holds the uid set
		// during the latest bind.
		if (v.getId() == R.id.delete_contact) {
			Logger.log(BaseActivity.TEST_TAG, "onClick--status:==" + v.getTag());
			MsgFragment.deleteContact(v.getTag().toString());
        }
	}
}
