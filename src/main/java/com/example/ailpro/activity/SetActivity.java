package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.AppUpdater;
import com.example.ailpro.view.NoticeDialog;

/**
 * 设置
 */
public class SetActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView versionView;
	private LinearLayout userInfoRow, passwordRow, versionRow, helpRow, safeRow, aboutRow;
	private TextView exitButton;

	@SuppressLint("HandlerLeak")
	Handler handler = new SetVersionHandler(this);

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("设置");
		userInfoRow = (LinearLayout) findViewById(R.id.set_userinfo);
		passwordRow = (LinearLayout) findViewById(R.id.set_password);
		versionRow = (LinearLayout) findViewById(R.id.set_version);
		helpRow = (LinearLayout) findViewById(R.id.set_help);
		safeRow = (LinearLayout) findViewById(R.id.set_safe);
		aboutRow = (LinearLayout) findViewById(R.id.set_about);
		versionView = (TextView) findViewById(R.id.set_version_text);
		versionView.setText("V" + AppUtils.getAppVersion(this));
		exitButton = (TextView) findViewById(R.id.set_exit);
		userInfoRow.setOnClickListener(this);
		passwordRow.setOnClickListener(this);
		versionRow.setOnClickListener(this);
		helpRow.setOnClickListener(this);
		safeRow.setOnClickListener(this);
		aboutRow.setOnClickListener(this);
		exitButton.setOnClickListener(this);
	}

	/**
	 * 检查版本
	 */
	private void checkVersion() {
		HttpTask task = new HttpTask(new SetVersionCallback(this), this);
		task.request("http://api.example/index.php?c=Login&a=CheckUpdate"
				+ UserInfo.getInstance(this).getSession());
	}

	/**
	 * 下载新版本
	 */
	void downloadUpdate(Activity activity, String url) {
		Logger.log(TAG_BASE, "update url----" + url);
		new AppUpdater(activity).openUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_view:
			finish();
			break;
		case R.id.set_userinfo:
			startActivity(new Intent(this, UserInfoActivity.class));
			break;
		case R.id.set_password:
			startActivity(new Intent(this, PassManagerActivity.class));
			break;
		case R.id.set_version:
			checkVersion();
			break;
		case R.id.set_help:
			startActivity(new Intent(this, HelpCenterActivity.class));
			break;
		case R.id.set_safe:
			startActivity(new Intent(this, SafeCenterActivity.class));
			break;
		case R.id.set_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.set_exit:
			new NoticeDialog(this, "确认退出应用吗？", new SetExitCallback(this), "退出应用");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_activity);
		initViews();
	}
}
