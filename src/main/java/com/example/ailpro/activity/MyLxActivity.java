/*
 * Shows the user's QQ, WeChat and mobile contact values and lets the user edit them. initViews
 * fills the three edit boxes from the shared UserInfo. The save row sends the current text of all
 * three in one update request, whose reply goes to MyLxSaveCallback.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;

public class MyLxActivity extends BaseActivity implements OnClickListener
{
	private ImageView backButton;
	private TextView titleView;
	
	private EditText qqEdit;
	private EditText weixinEdit;
	private EditText mobileEdit;
	
	private LinearLayout saveButton;
	
	UserInfo  userInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_lx);
		initViews();
	}

	private void initViews()
	{
		userInfo=UserInfo.getInstance(this);
		backButton=(ImageView)findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		
		titleView=(TextView)findViewById(R.id.common_title);
		titleView.setText("我的联系方式");
		
		qqEdit=(EditText)findViewById(R.id.lx_qq);
		weixinEdit=(EditText)findViewById(R.id.lx_wx);
		mobileEdit=(EditText)findViewById(R.id.lx_sj);
		
		saveButton=(LinearLayout)findViewById(R.id.lx_submit);
		saveButton.setOnClickListener(this);
		
		qqEdit.setText(userInfo.getQq());
		weixinEdit.setText(userInfo.getWeixin());
		mobileEdit.setText(userInfo.getMobile());
	}

	/**
	 * The values are concatenated into the query exactly as typed, after the session string; all
	 * three are sent on every save, even when unchanged or empty.
	 */
	private void updateContact(String qq, String weixin, String mobile)
	{
		HttpTask task=new HttpTask(new MyLxSaveCallback(this), this);
		task.execute("http://appup.datesite.example/index.php?c=User&a=UpdateInfo"+userInfo.getSession() + "&qq=" + qq + "&weixin=" + weixin+ "&mobile=" + mobile);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.back_button:
			finish();
			break;
			
		case R.id.lx_submit:
			 // The boxes are read at click time, so any edits made since initViews are what get
			 // saved.
			 updateContact(qqEdit.getText().toString(),weixinEdit.getText().toString(),mobileEdit.getText().toString());
			 break;

		default:
			break;
		}
	}
}
