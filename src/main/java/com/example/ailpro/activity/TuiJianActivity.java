/*
 * Shows a daily pick of recommended users, each photo paired with a toggle that starts checked,
 * and lets the user greet the checked ones in one request. initViews fills the parallel photoViews
 * and checkBoxes lists, and loadRecommendations parses the stored daily-pick JSON into
 * matchedUsers. The send button greets the checked users through sendGreeting, then opens
 * TestMainActivity and finishes. Index i ties together matchedUsers, photoViews, checkBoxes and
 * the checkbox's entry in checkStates.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuiJianActivity extends BaseActivity implements View.OnClickListener{
	private ImageView backIcon, rightIcon; 
	private TextView titleText, tipText;  
	private Button sendButton; 
    private ImageView checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6;  
	/**
	 * photoViews and checkBoxes hold the six slot views in slot order; matchedUsers is set by
	 * loadRecommendations and is null until it runs.
	 */
	private List matchedUsers, photoViews = new ArrayList(), checkBoxes = new ArrayList();
	private ImageView photoView1, photoView2, photoView3, photoView4, photoView5, photoView6;
	/**
	 * Maps each checkbox view to its Boolean checked state; every entry starts true, matching the
	 * default checked look.
	 */
	private Map checkStates = new HashMap();
	
	private void initViews() {
		// 返回
		backIcon = (ImageView) findViewById(R.id.headImage_left);
		rightIcon = (ImageView) findViewById(R.id.headImage_right);
		rightIcon.setVisibility(View.GONE);
		backIcon.setVisibility(View.GONE);
		tipText = (TextView) findViewById(R.id.tuijian_text4);
		// 标题
		titleText = (TextView) findViewById(R.id.headText);
		titleText.setText("每日精选推荐");
		photoView1 = (ImageView) findViewById(R.id.tuijian_headImage1);
		photoView2 = (ImageView) findViewById(R.id.tuijian_headImage2);
		photoView3 = (ImageView) findViewById(R.id.tuijian_headImage3);
		photoView4 = (ImageView) findViewById(R.id.tuijian_headImage4);
		photoView5 = (ImageView) findViewById(R.id.tuijian_headImage5);
		photoView6 = (ImageView) findViewById(R.id.tuijian_headImage6);
		checkBox1 = (ImageView) findViewById(R.id.on_off_select1);
		checkBox2 = (ImageView) findViewById(R.id.on_off_select2);
		checkBox3 = (ImageView) findViewById(R.id.on_off_select3);
		checkBox4 = (ImageView) findViewById(R.id.on_off_select4);
		checkBox5 = (ImageView) findViewById(R.id.on_off_select5);
		checkBox6 = (ImageView) findViewById(R.id.on_off_select6);
		checkStates.put(checkBox1, true);
		checkStates.put(checkBox2, true);
		checkStates.put(checkBox3, true);
		checkStates.put(checkBox4, true);
		checkStates.put(checkBox5, true);
		checkStates.put(checkBox6, true);
		checkBoxes.add(checkBox1);
		checkBoxes.add(checkBox2);
		checkBoxes.add(checkBox3);
		checkBoxes.add(checkBox4);
		checkBoxes.add(checkBox5);
		checkBoxes.add(checkBox6);
		sendButton = (Button) findViewById(R.id.xd_current_position);
		checkBox1.setOnClickListener(this);
		checkBox2.setOnClickListener(this);
		checkBox3.setOnClickListener(this);
		checkBox4.setOnClickListener(this);
		checkBox5.setOnClickListener(this);
		checkBox6.setOnClickListener(this);
		photoViews.add(photoView1);
		photoViews.add(photoView2);
		photoViews.add(photoView3);
		photoViews.add(photoView4);
		photoViews.add(photoView5);
		photoViews.add(photoView6);
		sendButton.setOnClickListener(this);
		// A sex value of "1" picks the first greeting tip; any other value picks the second.
		if (UserInfo.getInstance(this).getSex().equals("1"))
			tipText.setText("追女必杀技，见美女就打招呼");
		else
			tipText.setText("撩汉必杀技，见帅哥就打招呼");
	}
	
	/**
	 * Parses the daily-pick JSON from UserInfo into UserInfo objects and loads each user's photo
	 * into the slot with the same index, with a placeholder until it loads; slots with no user are
	 * left unchanged.
	 */
	private void loadRecommendations() {
		String j = UserInfo.getInstance(this).getMrjx();  // 每日精选数据
		matchedUsers = JsonParser.parseUserArray(j); // 解析出推荐的用户列表
		if (matchedUsers.size() > 0) { 			
			for (int i = 0; i < matchedUsers.size(); i++) {
				ImageLoaderHelper.loadImage(((UserInfo) matchedUsers.get(i)).getFilename(),
						(ImageView) photoViews.get(i), R.drawable.photo_placeholder);
			}
			return;
		}
	}
	
	/**
	 * Joins the uid of each checked user with a trailing comma; for example, checked users 11 and
	 * 12 give "11,12,". Since substring(0, length) returns the whole buffer, that string is sent
	 * as toUid.
	 */
	private void sendGreeting() {
		StringBuffer ids = new StringBuffer();
		for (int i = 0; i < matchedUsers.size(); i++) {
			if ((Boolean) checkStates.get(checkBoxes.get(i)))
				ids.append(String.valueOf(((UserInfo) matchedUsers.get(i)).getUid()) + ",");				
		}
		String s = ids.toString().substring(0, ids.length());
		try {
			// InviteCallback handles the response; an exception thrown while building or sending
			// the request only shows a network toast.
			HttpTask http = new HttpTask(new InviteCallback(this), this);
			http.request("http://api.example/index.php?c=MsgBox&a=Hi"
					+ UserInfo.getInstance(this).getSession() + "&toUid="
					+ s);
		} catch (Exception e) {
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	@Override
    public void onClick(View view){
    	int viewID = view.getId();
		switch (viewID) {
		case R.id.on_off_select1:
			// Each checkbox case flips its stored state and swaps the image, so the map and the
			// picture stay in sync; sendGreeting reads only the map.
			if ((Boolean) checkStates.get(checkBox1)) {
				checkBox1.setImageResource(R.drawable.tuijian_unchecked);
				checkStates.put(checkBox1, false);
			}else{
				checkBox1.setImageResource(R.drawable.tuijian_checked);
				checkStates.put(checkBox1, true);
			}
			break;
		case R.id.on_off_select2:
			if ((Boolean) checkStates.get(checkBox2)) {
				checkBox2.setImageResource(R.drawable.tuijian_unchecked);
				checkStates.put(checkBox2, false);
			}else{
				checkBox2.setImageResource(R.drawable.tuijian_checked);
				checkStates.put(checkBox2, true);
			}
			break;
		case R.id.on_off_select3:
			if ((Boolean) checkStates.get(checkBox3)) {
				checkBox3.setImageResource(R.drawable.tuijian_unchecked);
				checkStates.put(checkBox3, false);
			}else{
				checkBox3.setImageResource(R.drawable.tuijian_checked);
				checkStates.put(checkBox3, true);
			}
			break;
		case R.id.on_off_select4:
			if ((Boolean) checkStates.get(checkBox4)) {
				checkBox4.setImageResource(R.drawable.tuijian_unchecked);
				checkStates.put(checkBox4, false);
			}else{
				checkBox4.setImageResource(R.drawable.tuijian_checked);
				checkStates.put(checkBox4, true);
			}
			break;
		case R.id.on_off_select5:
			if ((Boolean) checkStates.get(checkBox5)) {
				checkBox5.setImageResource(R.drawable.tuijian_unchecked);
				checkStates.put(checkBox5, false);
			}else{
				checkBox5.setImageResource(R.drawable.tuijian_checked);
				checkStates.put(checkBox5, true);
			}
			break;
		case R.id.on_off_select6:
			if ((Boolean) checkStates.get(checkBox6)) {
				checkBox6.setImageResource(R.drawable.tuijian_unchecked);
				checkStates.put(checkBox6, false);
			}else{
				checkBox6.setImageResource(R.drawable.tuijian_checked);
				checkStates.put(checkBox6, true);
			}
			break;
		// Greets only when there is at least one user; either way it opens TestMainActivity and
		// finishes this screen.
		case R.id.xd_current_position://发送打招呼
			if (matchedUsers.size() > 0)
				sendGreeting();
			startActivity(new Intent(TuiJianActivity.this, TestMainActivity.class));
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tuijian_activity);
		initViews();
		// loadRecommendations needs the views and lists built by initViews, so the order matters.
		loadRecommendations();
	}
}
