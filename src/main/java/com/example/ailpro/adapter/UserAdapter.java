/*
 * Renders each UserInfo as a row with avatar, nickname, age, height, distance, first special tag,
 * first hobby and a greeting button. Tapping the greeting area goes through SayHiClickListener to
 * sayHi, which sends an HTTP request; its HiResponseHandler marks the user as greeted and
 * refreshes the list. Tapping the avatar opens the details screen through OpenDetailsListener.
 * Those helper classes read the package-visible users and context2 fields directly. Child views
 * are found with ViewFinder.findViewCached rather than a holder class.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.Logger;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.util.ViewFinder;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends BaseItemAdapter {
	Context context2;
	private LayoutInflater inflater2;
	 List<UserInfo> users = new ArrayList<UserInfo>();
	 public UserAdapter(Context context, List<UserInfo> items) {
        super(context, items);
	    context2 = context;
		// The same list passed to the superclass, so addUsers and HiResponseHandler change the
		// data the base adapter sees.
		users = items;
		inflater2 = LayoutInflater.from(context2);
	    }
	 /**
	  * Takes the text before the first comma and strips quotes and square brackets. For example,
	  * ["music","travel"] splits to ["music", and stripping gives music; an empty string gives an
	  * empty result.
	  */
	 private String firstTag(String tags){
	        String result;
	        result = tags.split(",")[0].replace("\"", "").replace("[", "").replace("]", "");
	        return result;
	    }
	    
	    /**
	     * Builds the request URL by appending the session and toUid to the greeting endpoint. Only
	     * an exception raised in this method shows the network-error toast; the server's reply
	     * goes to HiResponseHandler along with the row position.
	     */
	    final void sayHi(String uid,final int position){
	        try {
	            new HttpTask(new HiResponseHandler(this, position),context2).request("http://app.dating.example/index.php?c=MsgBox&a=Hi"+ UserInfo.getInstance(context2).getSession()+"&toUid=" + uid);
	            } catch (Exception e) {
	                    ToastUtil.showToastText("网络异常，请检查网络...");
	            }
	        
	        
	    }

	    /**
	     * Only appends and does not refresh, so the caller must call notifyDataSetChanged; an
	     * empty list changes nothing.
	     */
	    public void addUsers(List<UserInfo> users2){
	        if(users2.size()>0){
	            users.addAll(users2);
	        }
	    }
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	
	        if (convertView == null) {
	        	// Inflated against the parent without attaching, so the layout params from
	        	// list_imsect_user are kept.
	        	convertView = inflater2.inflate(R.layout.list_imsect_user, parent, false);
	        	Logger.log("convertView", "convertView");
	        }
	        //通过TextView设置正文的内容
	        TextView 			user_nickname 		= (TextView)		ViewFinder.findViewCached(convertView, R.id.title_text);
			TextView 			user_age			= (TextView)		ViewFinder.findViewCached(convertView, R.id.user_age);
			TextView 			user_tall			= (TextView)		ViewFinder.findViewCached(convertView, R.id.user_tall);
			TextView 			user_feature		= (TextView)		ViewFinder.findViewCached(convertView, R.id.user_feature);
			TextView 			user_hobby			= (TextView)		ViewFinder.findViewCached(convertView, R.id.user_hobby);
			TextView 			userTextOne			= (TextView)		ViewFinder.findViewCached(convertView, R.id.user_margin_layout_TextOne);
			CircleImageView  	user_margin			= (CircleImageView)	ViewFinder.findViewCached(convertView, R.id.user_margin);
			TextView 			say_HI_Text			= (TextView)		ViewFinder.findViewCached(convertView, R.id.say_HI_Text);
			ImageView  			say_HI2				= (ImageView)		ViewFinder.findViewCached(convertView, R.id.say_HI2);
			LinearLayout 		user_margin_layout 	= (LinearLayout)	ViewFinder.findViewCached(convertView, R.id.user_margin_layout);
	        
			say_HI_Text.setText("打招呼");
	        // Both branches set colour, icon and background, so a recycled row never keeps the
	        // greeted state of the user it showed before; isHi "1" gives the grey state.
	        if (users.get(position).getIsHi().equals("1")) {
	            say_HI_Text.setTextColor(Color.parseColor("#cccccc"));
	            say_HI2.setImageResource(R.drawable.say_hi);
	            user_margin_layout.setBackgroundResource(R.drawable.convex_background);
	            } else {
	                say_HI_Text.setTextColor(Color.parseColor("#ff7a7a"));
	                say_HI2.setImageResource(R.drawable.say_hi_active);
	                user_margin_layout.setBackgroundResource(R.drawable.depressed_background);
	                }
	        user_nickname.setText(users.get(position).getNickname());
	        // A blank age hides the text; otherwise, for example, 25 shows as "25岁".
	        if (AppUtils.isBlank(users.get(position).getAge_max())) {
	            user_age.setText("");
	        } else {
	            user_age.setText(users.get(position).getAge_max() + "岁");
	        }
	        // A height of "0" means none and shows empty text; 170 shows as "170cm".
	        user_tall.setText(
	            users.get(position).getHeight().equals("0") ? "" : users.get(position).getHeight() + "cm");
	        userTextOne.setText(users.get(position).getDistance());
	        // If the first tag is blank, the view is hidden, so the row takes no space for it.
	        if (AppUtils.isBlank(firstTag(users.get(position).getSpecial()))) {
	            user_feature.setVisibility(View.GONE);
	        } else {
	            user_feature.setVisibility(View.VISIBLE);
	            user_feature.setText(firstTag(
	                users.get(position).getSpecial()));
	        };
	        if (AppUtils.isBlank(firstTag(users.get(position).getHobby()))) {
	            user_hobby.setVisibility(View.GONE);
	        } else {
	            user_hobby.setVisibility(View.VISIBLE);
	            user_hobby.setText(firstTag(
	                users.get(position).getHobby()));
	        }
	       

	        ImageLoaderHelper.getInstance();
			ImageLoaderHelper.loadImage(users.get(position).getBlack(), user_margin, R.drawable.default_head);
			// New listeners are made on every bind, so a recycled row's listeners always point at
			// the position it currently shows.
			user_margin.setOnClickListener(new OpenDetailsListener(this,position));
			user_margin_layout.setOnClickListener(new SayHiClickListener(this,position));
			
			// Set in both branches so that a recycled avatar does not keep the previous user's
			// flag; getImgs "0" marks a user with no photos.
			if(users.get(position).getImgs().equals("0")){
				user_margin.hasNoPhotos = true;
			}else{
				user_margin.hasNoPhotos = false;
			}
	       
	        
	        return convertView;
	    }
}
