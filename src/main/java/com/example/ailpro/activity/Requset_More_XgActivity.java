/*
 * Final step of the question sequence. It shows the profile at index 4 of the result payload,
 * labels five trait options by the sex extra, and collects the earlier answers zy, merry, xl and
 * xq from the intent. submitAnswers, given the chosen trait type, joins all five answers with
 * commas. It sends them, with user ids taken from result, to the Answer endpoint through HttpTask.
 * XgResultCallback receives the response, and uiHandler is an XgHandler bound to this activity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingHelper;

public class Requset_More_XgActivity extends RequsetBaseActivity {

	/**
	 * Lint warns about non-static Handlers that hold an activity; XgHandler is given this
	 * activity, so the warning is suppressed here.
	 */
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new XgHandler(this);
	TextView specialText, traitView1, traitView2, traitView3, traitView4,traitView5;
	CircleImageView avatar;
	private LinearLayout optionLayout1;
	private LinearLayout optionLayout2;
	private LinearLayout optionLayout3;
	private LinearLayout optionLayout4;
	private LinearLayout optionLayout5;
	String zy, merry, xl, xq, answersPart;
	String sex;
	String result;
	/**
	 * Collects the answers and users query parameters; it is created in onCreate before initViews
	 * runs.
	 */
	DeviceInfo requestBuilder;

	private void initViews() {
		result = getIntent().getStringExtra("result");
		specialText = (TextView) findViewById(R.id.request_character);
		avatar = (CircleImageView) findViewById(R.id.request_header);
		UserInfo user = parseUserInfo(result, 4);
		specialText.setText("我是广东人," + user.getSpecial() + ",能说说你是个什么性格的人么?");
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(user.getFilename(), avatar);
		sex = getIntent().getStringExtra("sex");
		Logger.log(TAG_BASE, "msex:---" + sex + "------");
		traitView1 = (TextView) findViewById(R.id.request_xg_txt1);
		traitView2 = (TextView) findViewById(R.id.request_xg_txt2);
		traitView3 = (TextView) findViewById(R.id.request_xg_txt3);
		traitView4 = (TextView) findViewById(R.id.request_xg_txt4);
		traitView5 = (TextView) findViewById(R.id.request_xg_txt5);
		// sex must be non-null, because equals on a missing extra throws, and this method has no
		// catch. "1" selects the first label set; any other value, including an empty string,
		// selects the second.
		if (sex.equals("1")) {
			traitView1.setText("感性");
			traitView2.setText("体贴");
			traitView3.setText("憨厚");
			traitView4.setText("稳重");
			traitView5.setText("好强");
		} else {
			traitView1.setText("理智");
			traitView2.setText("温柔");
			traitView3.setText("孝顺");
			traitView4.setText("顾家");
			traitView5.setText("可爱");
		}
		zy = getIntent().getStringExtra("zy");
		merry = getIntent().getStringExtra("merry");
		xl = getIntent().getStringExtra("xl");
		xq = getIntent().getStringExtra("xq");
		optionLayout1 = (LinearLayout) findViewById(R.id.request_xg_layout1);
		optionLayout2 = (LinearLayout) findViewById(R.id.request_xg_layout2);
		optionLayout3 = (LinearLayout) findViewById(R.id.request_xg_layout3);
		optionLayout4 = (LinearLayout) findViewById(R.id.request_xg_layout4);
		optionLayout5 = (LinearLayout) findViewById(R.id.request_xg_layout5);
		optionLayout1.setOnClickListener(new XgTypeOneClickListener(this));
		optionLayout2.setOnClickListener(new XgTypeTwoClickListener(this));
		optionLayout3.setOnClickListener(new XgTypeThreeClickListener(this));
		optionLayout4.setOnClickListener(new XgTypeFourClickListener(this));
		optionLayout5.setOnClickListener(new XgTypeFiveClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.request_info_xg);
		// Created before initViews, so requestBuilder exists before any option listener is
		// attached.
		requestBuilder = new DeviceInfo(this,false);
		initViews();
	}

	// Sends all collected answers together with the matched user ids.
	void submitAnswers(String xgType) {
		// For example, zy "2", merry "1", xl "3", xq "4" and xgType "5" give "2,1,3,4,5". A
		// missing extra is concatenated as the text "null".
		String param = zy + "," + merry + "," + xl + "," + xq + "," + xgType;
		// User ids come from the same result payload that supplied the profile shown on screen.
		String idparam = joinUserIds(result);
		Logger.log(TAG_BASE, "param：----" + param);
		Logger.log(TAG_BASE, "idparam：----" + idparam);
		requestBuilder.put("answers", param);
		requestBuilder.put("users", idparam);
		// The loading dialog is shown before the request starts.
		LoadingHelper.showCancelable(this, "正在提交问题...", true);
		// The query is the session string, then "&", then requestBuilder's parameters joined by
		// "&". It is passed through DeviceInfo.encodeQuery and appended to the endpoint.
		new HttpTask(new XgResultCallback(this), this)
				.request("http://app.service.example/index.php?c=User&a=Answer"
						+ DeviceInfo
								.encodeQuery(UserInfo.getInstance(this)
										.getSession()
										+ "&"
										+ requestBuilder.toQueryString(0, "&")));
	}
}
