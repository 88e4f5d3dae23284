/*
 * Password-management menu with three rows. Reset sends a request at once, update opens
 * UpdataPayPassActivity, and add opens a NicknameDialog2 whose PassManagerCallback receives this
 * activity. addPayPassword encrypts the given password with Crypto and sends it after the session.
 * Its reply goes to PassManagerSetPayCallback, which also receives the plain password.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.NicknameDialog2;

public class PassManagerActivity extends BaseActivity implements OnClickListener
{
	private ImageView backButton;
	private TextView titleView;
	
	LinearLayout resetPayPassRow;
	LinearLayout updatePayPassRow;
	LinearLayout addPayPassRow;
	UserInfo userInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_manager);
		userInfo=UserInfo.getInstance(this);
		
		Logger.debug(TAG_BASE,"info--"+userInfo.toString());
		initViews();
	}

	private void initViews()
	{
		backButton=(ImageView)findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		
		titleView=(TextView) findViewById(R.id.common_title);
		titleView.setText("密码管理");
		
		resetPayPassRow=(LinearLayout)findViewById(R.id.pm_wjzf);
		updatePayPassRow=(LinearLayout)findViewById(R.id.pm_xgzf);
		addPayPassRow=(LinearLayout)findViewById(R.id.pm_zczf);
		resetPayPassRow.setOnClickListener(this);
		updatePayPassRow.setOnClickListener(this);
		addPayPassRow.setOnClickListener(this);
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.back_button:
			finish();
			break;
			
		case R.id.pm_wjzf:
			HttpTask task=new HttpTask(new PassManagerResetCallback(this), this);
			// Here the session string is appended to the request as-is, whereas addPayPassword
			// passes its whole query through DeviceInfo.encodeQuery.
			task.execute("http://app.datesite.example/index.php?c=Payment&a=ResetPayPassword"+UserInfo.getInstance(this).getSession());
			break;
			
		case R.id.pm_xgzf:
			Intent j=new Intent(this,UpdataPayPassActivity.class);
			startActivity(j);
			break;
			
		case R.id.pm_zczf:
			new NicknameDialog2(PassManagerActivity.this,new PassManagerCallback(this));
			break;	

		default:
			break;
		}
	}
	
	
	/**
	 * The HttpTask is built with null where the other requests pass this activity. Only the
	 * encrypted form of pass goes into the query, after the session and an '&'.
	 */
	void addPayPassword(String pass)
	{
		String key="YOUR_16_CHAR_KEY";
		Crypto c=new Crypto(key);
		HttpTask task=new HttpTask(new PassManagerSetPayCallback(this, pass),null);
		task.execute("http://app.datesite.example/index.php?c=Payment&a=AddPayPassword"+DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&" + "payPassword=" + c.encrypt(pass)));
	}
}
