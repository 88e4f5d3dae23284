/*
 * Shows and saves a set of conditions: region, age range, height range, school and income.
 * showConditions renders them from the shared UserInfo in onCreate and onResume. saveConditions
 * reads the labels back from the views, turns them into query parameters and sends an update
 * request. A successful reply is loaded into UserInfo and saved. The region parameter comes from
 * provinceCode, which is reloaded from userInfo before each render.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ProfileOptions;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.util.ValueMapper;
import com.example.ailpro.view.CityDataLoader;
import com.example.ailpro.view.LoadingHelper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

/**
 * 征友条件
 * 
 */
public class ZhengYouActivity extends BaseActivity{

	private LinearLayout provinceLayout;
	TextView provinceView;
	private LinearLayout ageLayout;
	TextView ageView;
	private LinearLayout heightLayout;
	TextView heightView;
	private LinearLayout schoolLayout;
	TextView schoolView;
	private LinearLayout incomeLayout;
	TextView incomeView;
	UserInfo userInfo;

	private ImageView backButton;
	private TextView saveButton;
	private TextView titleView;
	/**
	 * Region code sent on save; provinceView holds only the display text.
	 */
	String provinceCode = "";

	/**
	 * Sent as strings in the "type" extra when a select screen is started.
	 */
	public static int ITEM_PROVINCE = 2;
	public static int ITEM_AGE = 3;
	public static int ITEM_HEIGHT = 4;
	public static int ITEM_SCHOOL = 5;
	public static int ITEM_INCOME = 6;
	public static int ITEM_MARRIAGE = 7;
	public static int ITEM_JOB = 8;
	public static int ITEM_CAR = 9;
	public static int ITEM_HOUSE = 20;
	public static int ITEM_CHILD = 21;
	public static int ITEM_OTHER = 88;

	/**
	 * Handles only messages with what 0: it dismisses the loading dialog and toasts the resultInfo
	 * of the JSON text in obj.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				String s = (String) msg.obj;
				LoadingHelper.dismiss();
				try {
					JSONObject json = new JSONObject(s);
						ToastUtil.showToastText(json
								.getString("resultInfo"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

	};

	private void initViews() {
		provinceLayout = (LinearLayout) findViewById(R.id.province_layout);
		provinceLayout.setOnClickListener(clickListener);
		provinceView = (TextView) findViewById(R.id.zhengyou_province_value);
		ageLayout = (LinearLayout) findViewById(R.id.age_layout);
		ageLayout.setOnClickListener(clickListener);
		ageView = (TextView) findViewById(R.id.zhengyou_age_value);
		heightLayout = (LinearLayout) findViewById(R.id.height_layout);
		heightLayout.setOnClickListener(clickListener);
		heightView = (TextView) findViewById(R.id.zhengyou_height_value);
		schoolLayout = (LinearLayout) findViewById(R.id.school_layout);
		schoolLayout.setOnClickListener(clickListener);
		schoolView = (TextView) findViewById(R.id.school_text);
		incomeLayout = (LinearLayout) findViewById(R.id.income_layout);
		incomeLayout.setOnClickListener(clickListener);
		incomeView = (TextView) findViewById(R.id.school_income);
		backButton = (ImageView) findViewById(R.id.header_left_view);
		saveButton = (TextView) findViewById(R.id.header_right_view);
		backButton.setImageResource(R.drawable.finish);
		backButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("征友条件");
		saveButton.setText("保存");
		showConditions();
	}

	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.header_left_view:
				finish();
				break;
			case R.id.province_layout:
				Intent intent2 = new Intent(ZhengYouActivity.this,
						LocationSelectActivity.class);
				intent2.putExtra("type", ITEM_PROVINCE + "");
				startActivity(intent2);
				break;
			case R.id.height_layout:
				Intent intent3 = new Intent(ZhengYouActivity.this,
						HeightSelectActivity.class);
				intent3.putExtra("type", ITEM_HEIGHT + "");
				startActivity(intent3);
				break;
			case R.id.school_layout:
				Intent intent4 = new Intent(ZhengYouActivity.this,
						SingleSelectActivity.class);
				intent4.putExtra("type", ITEM_SCHOOL + "");
				startActivity(intent4);
				break;
			case R.id.income_layout:
				Intent intent5 = new Intent(ZhengYouActivity.this,
						SingleSelectActivity.class);
				intent5.putExtra("type", ITEM_INCOME + "");
				startActivity(intent5);
				break;
			case R.id.age_layout:
				Intent intent = new Intent(ZhengYouActivity.this,
						AgeSelectActivity.class);
				intent.putExtra("type", ITEM_AGE + "");
				startActivity(intent);
				break;
			case R.id.header_right_view:
				saveConditions();
				break;
			default:
				break;
			}
		}
	};

	private void showConditions() {
		// A region code of "0" shows the 不限 label. Any other code is handed to CityDataLoader,
		// together with the city, county and a ZhengYouConfirmCallback.
		provinceView.setText("");
		if (userInfo.getProvince().equals("0")) {
			provinceView.setText("不限");
		} else {
			new CityDataLoader(ZhengYouActivity.this, userInfo.getProvince(),
					userInfo.getLive_city(), userInfo.getLive_county(),
					new ZhengYouConfirmCallback(ZhengYouActivity.this));
		}

		// A bound of "0" means no limit, e.g. min "0" and max "30" show "不限-30". The 岁 suffix is
		// added only when both bounds are set, and saveConditions strips it again.
		if (userInfo.getAge_min().equals("0")
				&& userInfo.getAge_max().equals("0")) {
			ageView.setText("不限-不限");
		} else if (userInfo.getAge_min().equals("0")) {
			ageView.setText("不限-" + userInfo.getAge_max());
		} else if (userInfo.getAge_max().equals("0")) {
			ageView.setText(userInfo.getAge_min() + "-不限");
		} else {
			ageView.setText(userInfo.getAge_min() + "-" + userInfo.getAge_max()
					+ "岁");
		}

		Logger.debug(TEST_TAG, userInfo.getHeight_min() + "===" + userInfo.getHeight_max());
		// Follows the same rules as age, with the cm suffix only when both bounds are set; e.g.
		// min "160" and max "0" give "160-不限".
		if (userInfo.getHeight_min().equals("0")
				&& userInfo.getHeight_max().equals("0")) {
			heightView.setText("不限-不限");
		} else if (userInfo.getHeight_min().equals("0")) {
			heightView.setText("不限-" + userInfo.getHeight_max());
		} else if (userInfo.getHeight_max().equals("0")) {
			heightView.setText(userInfo.getHeight_min() + "-不限");
		} else {
			heightView.setText(userInfo.getHeight_min() + "-"
					+ userInfo.getHeight_max() + "cm");
		}

		schoolView.setText(ProfileOptions.getEducationRequirement(userInfo.getSchool_min()));

		// An income range of "0" is shown as the 不限 label instead.
		incomeView.setText(ProfileOptions.getIncomeRange(userInfo.getIncome_min()).equals("0")?"不限":ProfileOptions.getIncomeRange(userInfo.getIncome_min()));
	}

	// Builds the query from the shown conditions; "0" stands for no limit
	final void saveConditions() {
		// The request is built from the displayed labels, so the label formats made by
		// showConditions must match the splitting below.
		String szd = provinceView.getText().toString();
		String nl = ageView.getText().toString().replace("岁", "");
		String sg = heightView.getText().toString().replace("cm", "");
		String xl = schoolView.getText().toString();
		String sn = incomeView.getText().toString();

		Logger.debug(TAG_BASE, "szd:--" + szd + "-" + provinceCode);
		Logger.debug(TAG_BASE, "nl:--" + nl + "-");
		Logger.debug(TAG_BASE, "sg:--" + sg);
		// The save is refused only when all five labels are blank; one filled label is enough.
		if (AppUtils.isBlank(szd) && AppUtils.isBlank(nl)
				&& AppUtils.isBlank(sg) && AppUtils.isBlank(xl)&& AppUtils.isBlank(sn)) {
			ToastUtil.showToastText("请最少输入一个交友条件");
			return;
		}
		StringBuilder builder = new StringBuilder();

		// A shown region other than blank or 不限 sends provinceCode rather than the label text;
		// otherwise 0 is sent.
		if (!AppUtils.isBlank(szd)&&!szd.equals("不限")) {
			builder.append("&province=" + provinceCode);
		}else{
			builder.append("&province=" + 0);
		}
		

		if (!AppUtils.isBlank(nl)) {
			// Splits "min-max" on the dash and sends 0 for each 不限 bound, e.g. "不限-30" gives
			// age_min=0 and age_max=30.
			String[] nls = nl.split("-");
			if(nls[0].equals("不限")&&nls[1].equals("不限")){
				builder.append("&age_min=" +0);
				builder.append("&age_max=" + 0);
			}else if (nls[0].equals("不限")) {
				builder.append("&age_min=" +0);
				builder.append("&age_max=" + nls[1]);
			} else if (nls[1].equals("不限")) {
				builder.append("&age_min=" + nls[0]);
				builder.append("&age_max=" + 0);
			} else {
				builder.append("&age_min=" + nls[0]);
				builder.append("&age_max=" + nls[1]);
			}
		}else{
			builder.append("&age_min=" + 0);
			builder.append("&age_max=" + 0);
		}

		if (!AppUtils.isBlank(sg)) {
			// Uses the age rules once the cm suffix is removed, e.g. "160-180" sends
			// height_min=160 and height_max=180.
			String[] sgs = sg.split("-");
			if(sgs[0].equals("不限")&&sgs[1].equals("不限")){
				builder.append("&height_min=" +0);
				builder.append("&height_max=" + 0);
			}else if (sgs[0].equals("不限")) {
				builder.append("&height_min=" +0);
				builder.append("&height_max=" + sgs[1]);
			} else if (sgs[1].equals("不限")) {
				builder.append("&height_min=" + sgs[0]);
				builder.append("&height_max=" + 0);
			} else {
				builder.append("&height_min=" + sgs[0]);
				builder.append("&height_max=" + sgs[1]);
			}
		}else{
			builder.append("&height_min=" + 0);
			builder.append("&height_max=" +0);
		}
		
		// School is compared with the 不限 label before it is mapped to a code through
		// ValueMapper.getEducationCode.
		if(xl.equals("不限")){
			builder.append("&school_min="+0);
		}else{
			builder.append("&school_min=" + ValueMapper.getEducationCode(xl));
		}
		
		// Unlike the other conditions, a blank income label sends no income_min at all.
		if(!AppUtils.isBlank(sn)){
			builder.append("&income_min=" +ValueMapper.getIncomeCode(sn));
		}
		Logger.info(APP_NAME, "builder:--"+builder.toString());
		// The response callback dismisses this dialog after parsing, whether or not the save
		// succeeded.
		LoadingHelper.showCancelable(this, "拼命加载中...", true);
		HttpTask t = new HttpTask(new HttpCallback2() {

			@Override
			public void onResponse(String s) {
				try {
					JSONObject json = new JSONObject(s);
					// On success the reply is loaded into the shared UserInfo and saved, so the
					// next showConditions reads the stored values.
					if (json.getString("resultNo").equals("1")) {
						userInfo.setUserInfo(s);
						userInfo.saveUserInfo(ZhengYouActivity.this);
					}
					ToastUtil.showToastText(json.getString("resultInfo"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				LoadingHelper.dismiss();
			}
		}, this);
		// The built parameters already begin with "&". They are passed through
		// DeviceInfo.encodeQuery and appended after the session and one more "&".
		t.request("http://upload.datingsite.example/index.php?c=User&a=UpdateInfo"
				+ UserInfo.getInstance(this).getSession() + "&" + DeviceInfo.encodeQuery(builder.toString()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhengyou);
		userInfo = UserInfo.getInstance(this);
		// provinceCode is read before initViews, so a save without a new region pick resends the
		// stored code.
		provinceCode=userInfo.getProvince();
		initViews();
	}

	// The select screens store the chosen condition in userInfo; show it on return
	@Override
	protected void onResume() {
		super.onResume();
		provinceCode = userInfo.getProvince();
		showConditions();
	}

}
