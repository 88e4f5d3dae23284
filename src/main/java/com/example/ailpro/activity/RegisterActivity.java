package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;
import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.LoadingHelper;

/**
 * First-run registration screen for choosing sex and age. Unlike the other screens here, it
 * extends Activity directly. onCreate takes the location from the application, builds a DeviceInfo
 * parameter set, and wires the login, two sex-option and agreement items to their own
 * click-listener classes. register adds location, channel, sex and age to those parameters and
 * posts them to the server through HttpTask, with RegisterCallback handling the reply. saveUser
 * appends a session to the stored user list and saves that user's info.
 */
public class RegisterActivity extends Activity{
	
	private LinearLayout secondItem,thirdItem,fourthItem;
	private LinearLayout firstItem;
	LinearLayout backgroundLayout;
	SweetAlertDialog progressDialog;
	/**
	 * Replaced in onCreate by the application's shared LocationEntity, so register reads whatever
	 * location the application holds at that moment.
	 */
	LocationEntity location = new LocationEntity();
	/**
	 * Defaults to "1" and is sent as the sex parameter.
	 */
	String sex = "1";
	
	public Handler handler = new RegisterHandler(this);
	/**
	 * Created in onCreate. register puts values into it, so register must not run before onCreate.
	 */
	DeviceInfo params;
	
	private void initViews() {
		
		firstItem = (LinearLayout) findViewById(R.id.first_layout);
		backgroundLayout = (LinearLayout) findViewById(R.id.bg_layout);
		// The background is set twice: once right away from the raw drawable, and once
		// asynchronously when Glide delivers the center-cropped bitmap to RegisterImageTarget.
		Glide.with(this).load(Integer.valueOf(R.drawable.login_bg)).asBitmap().centerCrop().into(new RegisterImageTarget(this));
		backgroundLayout.setBackgroundDrawable(BitmapUtils.loadRawDrawable(this,
				R.drawable.login_bg, 0));
		firstItem.setOnClickListener(new RegisterLoginClickListener(this));
		
		secondItem = (LinearLayout) findViewById(R.id.male_item);
		secondItem.setOnClickListener(new RegisterSexOneClickListener(this));
		
		thirdItem = (LinearLayout) findViewById(R.id.unme_item);
		thirdItem.setOnClickListener(new RegisterSexTwoClickListener(this));
		
		fourthItem = (LinearLayout) findViewById(R.id.xieyi_item);
		fourthItem.setOnClickListener(new RegisterXyClickListener(this));
	}
	
	final void saveUser(Context context, String session) {
		// The session is stored under "ail_userlist" plus the next free index, and the count is
		// then set to that index. Example: next index 3 writes key "ail_userlist3" and count 3.
		// getNextUserListIndex is called again after the put, so both calls must return the same
		// value for the key and count to match.
		PrefsUtil.putString(context, "ail_userlist"
				+ PrefsUtil.getNextUserListIndex(context), session);
		PrefsUtil.setUserListCount(context,
				PrefsUtil.getNextUserListIndex(context));
		UserInfo.getInstance(session).saveUserInfo(context);
	}
	
	
	final void register(String age) {
		Logger.log(BaseActivity.TAG_BASE, "ageText----"+age);
		// Shows a cancelable loading dialog before the request starts.
		LoadingHelper.showCancelable(this, "正在注册...", true);
		params.put("latitude", location.getLatitude());
		params.put("longitude", location.getLongitude());
		params.put("country", location.getConuntry());
		params.put("area", location.getProvince());
		params.put("locality", location.getCity());
		// The provider is always sent empty.
		params.put("provider", "");
		params.put("channel", AppUtils.getMetaData(this, "UMENG_CHANNEL"));
		params.put("address", location.getAddress());
		params.put("sex", sex);
		// The displayed age suffix is stripped before sending. Example: "25岁" becomes "25".
		params.put("age", age.replace("岁", ""));
		new HttpTask(new RegisterCallback(this), this).execute(
				"http://app.service.example/index.php?c=Register&" + DeviceInfo.encodeQuery(params.toQueryString(0, "&")));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_login_sex);
		location = ((MyApplication) getApplication()).locationEntity;
		params = new DeviceInfo(this, false);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing here keeps an open dialog from outliving its window when the activity is
		// destroyed.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

}
