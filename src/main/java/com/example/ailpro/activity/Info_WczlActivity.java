/*
 * Runs a profile-completion screen with three tabbed panels: basic info (8 fields), personal info
 * (12 fields) and trait/hobby checkboxes. initViews reads the shared UserInfo, fills every panel
 * from it, and keeps one completion counter per panel; a counter at its maximum swaps that panel's
 * button from the locked to the normal background and opens further tabs. Row and checkbox events
 * go to helper listener and handler classes built with this activity, which call back into its
 * package-private methods. On save, the panel values are turned back into codes, joined into query
 * strings and sent through HttpTask. The submit steps share basicInfoBuffer and both selection
 * maps, so they must run in a fixed order.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ProfileOptions;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.util.ValueMapper;
import com.example.ailpro.view.CityDataLoader;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Views are looked up in rootView, and all state lives in fields, so the helper classes can read
 * and change it through the package-private methods.
 */
@SuppressLint("UseSparseArrays")
public class Info_WczlActivity extends Activity implements View.OnClickListener {
	// ====================================第一部分：常量和变量定义开始=====================================//
	// 页面布局元素的声明
	View rootView;

	private ImageView backButton;

	/**
	 * The three tab rows share this activity as their click listener; onClick tells them apart by
	 * view id and decides whether a tab may open.
	 */
	private LinearLayout basicTabRow;

	private LinearLayout personalTabRow;

	private LinearLayout traitTabRow;

	private TextView basicTabText;

	private TextView personalTabText;

	private TextView traitTabText;

	/**
	 * Shows "n/8" for the basic panel; refreshBasicCount rewrites it after every change to a basic
	 * field.
	 */
	private TextView basicCountText;

	/**
	 * Shows the sum of specialFilled and hobbyFilled over 2, so it only reads 0/2, 1/2 or 2/2.
	 */
	private TextView traitCountText;

	/**
	 * Shows "n/12", written by refreshPersonalCount.
	 */
	private TextView personalCountText;

	private View basicTabIndicator;

	private View personalTabIndicator;

	private View traitTabIndicator;

	private LinearLayout basicPanel;

	private LinearLayout personalPanel;

	private LinearLayout traitPanel;

	/**
	 * Hint line under the tabs; each show...Tab method replaces its text.
	 */
	TextView tipText;

	/**
	 * Title-bar save button; only showTraitTab makes it visible, and its click runs all three
	 * submit steps.
	 */
	private TextView saveButton;

	private TextView titleText;
	// 第一栏
	TextView nicknameText; // 昵称

	TextView birthdayText; // 生日

	TextView liveLocationText; // 居住地

	TextView birthYearText; // 出生年

	TextView birthMonthDayText;// 生辰

	TextView heightText; // 身高

	TextView weightText; // 体重

	TextView bloodTypeText; // 血型

	/**
	 * Starts with the locked background and switches to the normal one only when basicFilledCount
	 * reaches 8.
	 */
	TextView basicSaveButton; // 保存按钮

	LinearLayout nicknameRow;

	LinearLayout birthdayRow;

	LinearLayout liveRow;

	LinearLayout birthYearRow;

	LinearLayout bloodRow;

	LinearLayout birthMonthDayRow;

	LinearLayout heightRow;

	LinearLayout weightRow;

	// 第二栏
	LinearLayout nativeRow;

	LinearLayout schoolRow;

	LinearLayout jobRow;

	LinearLayout incomeRow;

	LinearLayout charmRow;

	LinearLayout marriageRow;

	LinearLayout houseRow;

	LinearLayout yidiRow;

	TextView nativeText;

	TextView schoolText;

	TextView jobText;

	TextView incomeText;

	TextView charmText;

	TextView marriageText;

	TextView houseText;

	TextView yidiText;

	TextView lovesTypeText;

	TextView closeText;

	TextView liveParentText;

	TextView kidText;

	LinearLayout lovesTypeRow;

	LinearLayout closeRow;

	LinearLayout liveParentRow;

	LinearLayout kidRow;

	// 第三栏的所有控件和定义
	CheckBox hobbyBox1;
	/**
	 * Like hobbyBox1 above, each hobbyBoxN stands for hobby code N (1 to 20), both when the stored
	 * hobby string is restored and as the key in hobbySelected.
	 */
	CheckBox hobbyBox2;
	CheckBox hobbyBox3;
	CheckBox hobbyBox4;
	CheckBox hobbyBox5;
	CheckBox hobbyBox6;
	CheckBox hobbyBox7;
	CheckBox hobbyBox8;
	CheckBox hobbyBox9;
	CheckBox hobbyBox10;
	CheckBox hobbyBox11;
	CheckBox hobbyBox12;
	CheckBox hobbyBox13;
	CheckBox hobbyBox14;
	CheckBox hobbyBox15;
	CheckBox hobbyBox16;
	CheckBox hobbyBox17;
	CheckBox hobbyBox18;
	CheckBox hobbyBox19;
	CheckBox hobbyBox20;
	/**
	 * Each specialTraitBoxN stands for trait number N (1 to 18); its label and the key stored in
	 * specialSelected depend on gender.
	 */
	CheckBox specialTraitBox1;
	CheckBox specialTraitBox2;
	CheckBox specialTraitBox3;
	CheckBox specialTraitBox4;
	CheckBox specialTraitBox5;
	CheckBox specialTraitBox6;
	CheckBox specialTraitBox7;
	CheckBox specialTraitBox8;
	CheckBox specialTraitBox9;
	CheckBox specialTraitBox10;
	CheckBox specialTraitBox11;
	CheckBox specialTraitBox12;
	CheckBox specialTraitBox13;
	CheckBox specialTraitBox14;
	CheckBox specialTraitBox15;
	CheckBox specialTraitBox16;
	CheckBox specialTraitBox17;
	CheckBox specialTraitBox18;
	/**
	 * Locked until both specialFilled and hobbyFilled are 1; the flag checks in setSpecialChecked
	 * and setHobbyChecked set its background.
	 */
	TextView traitSubmitButton;
	/**
	 * Locked until all 12 personal fields count as filled in refreshPersonalCount.
	 */
	TextView infoSubmitButton;

	// 基本信息
	StringBuffer basicInfoBuffer; // 保存基本资料的字符串

	StringBuffer personalInfoBuffer; // 保存详细资料的字符串

	int basicFilledCount; // 基本资料的完成度

	/**
	 * 1 when hobbySelected has at least one entry, else 0; only setHobbyChecked updates it.
	 */
	int hobbyFilled;

	/**
	 * 1 when specialSelected has at least one entry, else 0; only setSpecialChecked updates it.
	 */
	int specialFilled;

	/**
	 * Used as a set of trait keys, with each key mapped to itself; when gender is "2" every key is
	 * the box number plus specialOffset, so box 3 is stored as 21.
	 */
	HashMap specialSelected = new HashMap();

	/**
	 * Set of chosen hobby codes 1 to 20, each mapped to itself; joinValues turns it into the
	 * comma-separated hobby parameter.
	 */
	HashMap hobbySelected = new HashMap();

	// 扩展信息

	int personalFilledCount = 0;

	/**
	 * Shared instance from UserInfo.getInstance; every init method reads stored values from it,
	 * and the upload methods take the session from it.
	 */
	UserInfo userInfo; // 用户信息Model

	// 标识码

	public static int requestCodeA = 10;

	public static int requestCodeB = 11;

	public static int requestCodeC = 12;

	// 一些变量
	String liveProvince;

	/**
	 * liveProvince, liveCity and liveCounty are the values uploadBasicInfo sends as the live_*
	 * parameters; no method of this class assigns them.
	 */
	String liveCity;

	String liveCounty;

	String nicknameValue;

	String birthdayValue;

	String birthYearValue;

	String birthMonthDayValue;

	String liveLocationValue;

	String heightValue;

	String weightValue;

	String bloodTypeValue;

	/**
	 * Only the part before the first "-" is shown in nativeText; the empty start value makes
	 * initPersonalInfo leave nativeText untouched.
	 */
	String nativeInitial = "";

	/**
	 * When blank at submit time, submitPersonalInfo sends the province stored in userInfo instead;
	 * nativeCityValue works the same way for the city.
	 */
	String nativeProvinceValue;

	String nativeCityValue;

	/**
	 * Must be assigned before any trait key is built; initHobbies sets it first, and every
	 * comparison is against "2".
	 */
	String gender; // 性别

	/**
	 * Example: with gender "2", box 5 is stored and sent as 18 + 5 = 23; for any other gender it
	 * stays 5.
	 */
	int specialOffset = 18; // 性别为"2"时特性编号的偏移量

	boolean submitted = false; // 是否点过提交按钮

	// ====================================第一部分：常量和变量定义结束=====================================//
	// ====================================第二部分：初始化方法开始===========================================//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is inflated into rootView without a parent and then set as the content view;
		// initViews needs that order because it finds views in rootView and also through the
		// activity.
		super.onCreate(savedInstanceState);
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_wczl,
				null);
		setContentView(rootView);
		// 初始化控件
		initViews();
	}

	@Override
	protected void onResume() {
		// rootView is already set after onCreate, so this branch only rebuilds the views when the
		// field has been cleared.
		if (rootView == null) {
			rootView = LayoutInflater.from(this).inflate(R.layout.activity_wczl,
					null);
			initViews();
		}
		super.onResume();
	}

	private void initViews() {
		// Loaded first because the init methods called below all read stored values from it.
		this.userInfo = UserInfo.getInstance(this);
		// 头部工具栏声明和选项事件
		// 返回按钮的相关控件
		this.backButton = (ImageView) rootView.findViewById(R.id.titlebarleft);
		backButton.setOnClickListener(this);
		// 保存按钮
		this.saveButton = (TextView) rootView.findViewById(R.id.titlebarright);
		saveButton.setOnClickListener(this);
		// 标题
		this.titleText = (TextView) findViewById(R.id.titlebarcenter);
		this.titleText.setText("完成资料");
		// 选项卡
		this.basicTabRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_open_gps_row);
		this.personalTabRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_wh_gps_row);
		this.traitTabRow = (LinearLayout) rootView
				.findViewById(R.id.hobby_trait_row);
		// tab上面的数字统计
		this.basicCountText = (TextView) rootView
				.findViewById(R.id.morelistitem_open_gps_counttext);
		this.traitCountText = (TextView) rootView
				.findViewById(R.id.hobby_trait_counttext);
		this.personalCountText = (TextView) rootView
				.findViewById(R.id.morelistitem_wh_gps_counttext);

		// tab上的文本
		this.basicTabText = (TextView) rootView
				.findViewById(R.id.morelistitem_open_gps_text);
		this.personalTabText = (TextView) rootView
				.findViewById(R.id.morelistitem_wh_gps_text);
		this.traitTabText = (TextView) rootView
				.findViewById(R.id.hobby_trait_text);
		// tab上的指示块
		this.basicTabIndicator = rootView
				.findViewById(R.id.morelistitem_open_gps_indicator);
		this.personalTabIndicator = rootView
				.findViewById(R.id.morelistitem_wh_gps_indicator);
		this.traitTabIndicator = rootView.findViewById(R.id.hobby_trait_marker);
		// 为tab添加点击选项事件
		this.basicTabRow.setOnClickListener(this);
		this.personalTabRow.setOnClickListener(this);
		this.traitTabRow.setOnClickListener(this);
		// 底部的各个panel
		this.basicPanel = (LinearLayout) rootView
				.findViewById(R.id.basic_info_panel);
		this.personalPanel = (LinearLayout) rootView
				.findViewById(R.id.personal_tag_panel);
		this.traitPanel = (LinearLayout) rootView
				.findViewById(R.id.hobby_trait_panel);
		this.tipText = (TextView) rootView.findViewById(R.id.wczl_note_text);
		// Personal info is filled before basic info, and initHobbies sets gender before it
		// restores traits; showBasicTab comes last so the screen opens on the basic panel.
		initPersonalInfo();
		initBasicInfo();
		initHobbies();
		showBasicTab();
	}

	// ====================================第二部分：初始化方法结束===========================================//
	// ====================================第三部分：选项事件开始=============================================//
	private View.OnClickListener rowClickListener = new WczlClickListener(this);

	/**
	 * Binds the eight basic rows, fills their texts from userInfo and ends with refreshBasicCount.
	 * The birth-year and birth month-day rows get no click listener, because applyBirthday derives
	 * both from the birthday. Everything runs inside one try with an empty catch, so a failing
	 * parse or a null getter stops the remaining fields and the count from being filled.
	 */
	final void initBasicInfo() {
		this.basicFilledCount = 0;
		// 保存按钮
		this.basicSaveButton = (TextView) rootView
				.findViewById(R.id.morelistitem_resolve_button);
		// Starts locked; refreshBasicCount at the end of this method switches it once all eight
		// fields have values.
		this.basicSaveButton
				.setBackgroundResource(R.drawable.switch_button_locked);
		basicSaveButton.setOnClickListener(new InfoSaveClickListener(this));
		// 昵称
		this.nicknameRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_nickname_row);
		nicknameRow.setOnClickListener(this.rowClickListener);
		this.nicknameText = (TextView) rootView
				.findViewById(R.id.morelistitem_nickname_info);
		// 生日
		this.birthdayRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_birth_row);
		birthdayRow.setOnClickListener(this.rowClickListener);
		this.birthdayText = (TextView) rootView
				.findViewById(R.id.morelistitem_birth_info);
		// 居住地
		this.liveRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_live_location_row);
		liveRow.setOnClickListener(this.rowClickListener);
		this.liveLocationText = (TextView) rootView
				.findViewById(R.id.morelistitem_live_location_info);
		// 出生年
		this.birthYearRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_birth_year_row);
		this.birthYearText = (TextView) rootView
				.findViewById(R.id.morelistitem_birth_year_info);
		// 生辰
		this.birthMonthDayRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_birth_monthday_row);
		this.birthMonthDayText = (TextView) rootView
				.findViewById(R.id.morelistitem_birth_monthday_info);
		// 身高
		this.heightRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_height_row);
		heightRow.setOnClickListener(this.rowClickListener);
		this.heightText = (TextView) rootView
				.findViewById(R.id.morelistitem_height_info);
		// 体重
		this.weightRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_weight_row);
		weightRow.setOnClickListener(this.rowClickListener);
		this.weightText = (TextView) rootView
				.findViewById(R.id.morelistitem_weight_info);
		// 血型
		this.bloodRow = (LinearLayout) rootView
				.findViewById(R.id.morelistitem_blood_row);
		bloodRow.setOnClickListener(this.rowClickListener);
		this.bloodTypeText = (TextView) rootView
				.findViewById(R.id.morelistitem_blood_info);
		// 先直接显示值
		this.nicknameText.setText(this.userInfo.getNickname());
		this.birthdayText.setText(this.userInfo.getBirthday());
		try {
			// The year is the first "-" part of the birthday; for "1990-07-15"
			// ValueMapper.getYearBefore is called with 1990.
			if (!AppUtils.isBlank(this.userInfo.getBirthday())) {
				this.birthYearText.setText(ValueMapper
						.getYearBefore(Integer.parseInt(this.userInfo
								.getBirthday().split("-")[0])));
			}
			// Missing parts fall back to "1": for "1990-07" the month is "07" and the day "1".
			String birthMonth = "1";
			String birthDay = "1";
			if (this.userInfo.getBirthday().split("-").length > 1) {
				birthMonth = this.userInfo.getBirthday().split("-")[1];
			}
			if (this.userInfo.getBirthday().split("-").length > 2) {
				birthDay = this.userInfo.getBirthday().split("-")[2];
			}
			// A leading zero is removed before parsing, so "07" becomes "7" and "05" becomes "5";
			// the check only runs when the first character is "0".
			if (birthMonth.substring(0, 1).equals("0")) { // 以0开头，把0去掉
				birthMonth = birthMonth.replace("0", "");
			}
			if (birthDay.substring(0, 1).equals("0")) {
				birthDay = birthDay.replace("0", "");
			}
			// ValueMapper.getZodiac gets month and day as ints; for "1990-07-15" that is (7, 15).
			this.birthMonthDayText.setText(ValueMapper.getZodiac(
					Integer.parseInt(birthMonth), Integer.parseInt(birthDay)));
			// A stored "0" shows as blank, so it does not count as filled; "170" shows as "170cm",
			// and submitBasicInfo strips the suffix again.
			this.heightText
					.setText(this.userInfo.getHeight().equals("0") ? "" : this.userInfo
							.getHeight() + "cm");
			// Heights above 200 are blanked as well, so "250" shows nothing; a non-numeric height
			// throws here and the catch skips the rest of the method.
			if (!AppUtils.isBlank(this.userInfo.getHeight()) && Integer.parseInt(this.userInfo.getHeight())>200){
				this.heightText
				.setText("");
			}
			this.weightText
					.setText(this.userInfo.getWeight().equals("0") ? "" : this.userInfo
							.getWeight() + "kg");
			// The blank check uses ValueMapper.getBloodTypeName on the stored code, while the
			// shown text comes from ProfileOptions.getBloodType plus "型"; submitBasicInfo strips
			// "型" and uploadBasicInfo maps the rest back to a code.
			this.bloodTypeText
					.setText(ValueMapper
							.getBloodTypeName(this.userInfo.getBlood_type())
							.equals("0") ? ""
							: ProfileOptions.getBloodType(this.userInfo
									.getBlood_type()) + "型");
			Logger.log(BaseActivity.TAG_BASE, "--getLive_province--"
					+ this.userInfo.getLive_province());
			Logger.log(BaseActivity.TAG_BASE, "--getLive_city--"
					+ this.userInfo.getLive_city());
			Logger.log(BaseActivity.TAG_BASE, "--getLive_county--"
					+ this.userInfo.getLive_county());
			// The stored province, city and county go to CityDataLoader together with an
			// AreaSelectCallback for this activity; nothing here writes liveLocationText, and
			// without a province the loader is not created.
			if (!AppUtils.isBlank(this.userInfo.getLive_province())) {
				new CityDataLoader(this, this.userInfo.getLive_province(),
						this.userInfo.getLive_city(),
						this.userInfo.getLive_county(), new AreaSelectCallback(
								this));
			}
			this.refreshBasicCount();
		} catch (Exception e) {

		}
	}

	/**
	 * Counts the eight basic texts that are neither blank nor the placeholder "未选择", and copies
	 * them into the shared value fields that submitBasicInfo also reads. Example: six filled
	 * fields give "6/8" and leave the button locked; only 8 unlocks it. onClick also reads
	 * basicFilledCount to decide whether the other tabs may open.
	 */
	final void refreshBasicCount() {
		this.basicFilledCount = 0;
		this.nicknameValue = this.nicknameText.getText().toString();
		this.birthdayValue = this.birthdayText.getText().toString();
		this.birthYearValue = this.birthYearText.getText().toString();
		this.birthMonthDayValue = this.birthMonthDayText.getText().toString();
		this.liveLocationValue = this.liveLocationText.getText().toString();
		this.heightValue = this.heightText.getText().toString();
		this.weightValue = this.weightText.getText().toString();
		this.bloodTypeValue = this.bloodTypeText.getText().toString();
		// 统计计算
		if (!AppUtils.isBlank(this.nicknameValue)
				&& !this.nicknameValue.equals("未选择")) {
			this.basicFilledCount++;
		}
		if (!AppUtils.isBlank(this.birthdayValue)
				&& !this.birthdayValue.equals("未选择")) {
			this.basicFilledCount++;
		}
		if (!AppUtils.isBlank(this.birthYearValue)
				&& !this.birthYearValue.equals("未选择")) {
			this.basicFilledCount++;
		}
		if (!AppUtils.isBlank(this.birthMonthDayValue)
				&& !this.birthMonthDayValue.equals("未选择")) {
			this.basicFilledCount++;
		}
		if (!AppUtils.isBlank(this.liveLocationValue)
				&& !this.liveLocationValue.equals("未选择")) {
			this.basicFilledCount++;
		}
		if (!AppUtils.isBlank(this.heightValue)
				&& !this.heightValue.equals("未选择")) {
			this.basicFilledCount++;
		}
		if (!AppUtils.isBlank(this.weightValue)
				&& !this.weightValue.equals("未选择")) {
			this.basicFilledCount++;
		}
		if (!AppUtils.isBlank(this.bloodTypeValue)
				&& !this.bloodTypeValue.equals("未选择")) {
			this.basicFilledCount++;
		}
		this.basicCountText.setText(this.basicFilledCount + "/"
				+ "8");
		if (this.basicFilledCount == 8) {
			this.basicSaveButton
					.setBackgroundResource(R.drawable.switch_button_normal);
		} else {
			this.basicSaveButton
					.setBackgroundResource(R.drawable.switch_button_locked);
		}
	}

	// 按"年-月-日"格式的生日更新出生年、生辰和生日
	void applyBirthday(String value) {
		// Expects three "-" parts: "1990-7-15" gives year 1990, month 7 and day 15. With fewer
		// parts an index throws before birthdayText is set, so after the catch every field and the
		// count stay as they were.
		try {
			if (!AppUtils.isBlank(value)) {
				Logger.log(BaseActivity.TAG_BASE, "val----" + value);
				this.birthYearText.setText(ValueMapper.getYearBefore(Integer
						.parseInt(value.split("-")[0])));
				this.birthMonthDayText.setText(ValueMapper.getZodiac(
						Integer.parseInt(value.split("-")[1]),
						Integer.parseInt(value.split("-")[2])));
				this.birthdayText.setText(value);
				this.refreshBasicCount();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Shared by all twelve personal-info rows, and like the other listener fields it is created
	 * with this activity before onCreate runs.
	 */
	private View.OnClickListener personalRowListener = new InfoWheelClickListener(
			this);

	/**
	 * Handler subclass built with this activity; the lint suppression covers handlers that hold
	 * the activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler specialHandler = new WczlMessageHandler(this);

	/**
	 * Used when restoring stored traits: with gender "2", s = 4 is stored as key 22, otherwise as
	 * 4; putting an existing key again leaves the map unchanged.
	 */
	private void putSpecialKey(int s) {
		if (gender.equals("2")) {
			specialSelected.put(specialOffset + s,
					specialOffset + s);
		} else {
			specialSelected.put(s, s);
		}

	}

	/**
	 * Called with a box number and its new checked state. After the set changes, the count label
	 * is built left to right, so the two ints are added before the text: 1 + 1 + "/" + "2" gives
	 * "2/2". The submit button unlocks only when both flags are 1.
	 */
	void setSpecialChecked(int s, boolean checked) {
		Logger.log(BaseActivity.TAG_BASE, "msex:--" + gender);
		Logger.log(BaseActivity.TAG_BASE, "s:--" + s);
		updateSpecialSet(checked, s);
		if (specialSelected.size() > 0) {
			specialFilled = 1;
		} else {
			specialFilled = 0;
		}
		traitCountText.setText(specialFilled + hobbyFilled + "/"
				+ "2");
		Logger.log(BaseActivity.TAG_BASE, "count:--" + specialFilled);
		if (specialFilled == 1 && hobbyFilled == 1) {
			traitSubmitButton
					.setBackgroundResource(R.drawable.switch_button_normal);
		} else {
			traitSubmitButton
					.setBackgroundResource(R.drawable.switch_button_locked);
		}
	}

	/**
	 * Applies the same gender offset as putSpecialKey, so a box toggled off removes exactly the
	 * key that was added. The containsKey guards make adding a key twice, or removing a missing
	 * one, do nothing.
	 */
	private void updateSpecialSet(boolean isAdd, Integer s) {
		if (isAdd) {
			if (gender.equals("2")) {
				if (!specialSelected
						.containsKey((s + specialOffset))) {
					specialSelected.put((s + specialOffset),
							(s + specialOffset));
				}
			} else {
				if (!specialSelected.containsKey(s)) {
					specialSelected.put(s, s);
				}
			}
		} else {
			if (gender.equals("2")) {
				if (specialSelected
						.containsKey((s + specialOffset))) {
					specialSelected.remove((s + specialOffset));
				}
			} else {
				if (specialSelected.containsKey(s)) {
					specialSelected.remove(s);
				}
			}
		}
		Logger.log(BaseActivity.TAG_BASE, "gxsbuilder--" + specialSelected.toString());
	}

	/**
	 * Second handler subclass built with this activity, with the same lint suppression as
	 * specialHandler.
	 */
	@SuppressLint("HandlerLeak")
	Handler hobbyHandler = new InfoMessageHandler(this);

	/**
	 * Mirrors setSpecialChecked for hobbies: it updates hobbySelected, sets hobbyFilled to 0 or 1
	 * and rewrites the shared "n/2" label and the submit button from both flags.
	 */
	void setHobbyChecked(int h, boolean checked) {
		updateHobbySet(checked, h);
		if (hobbySelected.size() > 0) {
			hobbyFilled = 1;
		} else {
			hobbyFilled = 0;
		}
		Logger.log(BaseActivity.TAG_BASE, "count:--" + hobbyFilled);
		traitCountText.setText(specialFilled + hobbyFilled + "/"
				+ "2");
		if (specialFilled == 1 && hobbyFilled == 1) {
			traitSubmitButton
					.setBackgroundResource(R.drawable.switch_button_normal);
		} else {
			traitSubmitButton
					.setBackgroundResource(R.drawable.switch_button_locked);
		}
	}

	/**
	 * Hobby codes are stored as given, with no gender offset; duplicate adds and removals of
	 * absent codes do nothing.
	 */
	private void updateHobbySet(boolean isAdd, Integer h) {
		if (isAdd) {
			if (!hobbySelected.containsKey(h)) {
				hobbySelected.put(h, h);
			}
		} else {
			if (hobbySelected.containsKey(h)) {
				hobbySelected.remove(h);
			}
		}
		Logger.log(BaseActivity.TAG_BASE, "xqsbuilder--" + hobbySelected.toString());
	}

	/**
	 * The same listener instance is attached to every trait and hobby checkbox.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new InfoCheckChangeListener(
			this);

	/**
	 * Sets gender first, then binds all checkboxes and then restores stored hobbies. The listeners
	 * are attached before the stored values are applied, so each restoring setChecked(true) also
	 * fires checkedListener.
	 */
	private void initHobbies() {
		gender = this.userInfo.getSex(); // 性别
		this.specialTraitBox1 = (CheckBox) rootView
				.findViewById(R.id.ckb_qs);
		specialTraitBox1.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox2 = (CheckBox) rootView
				.findViewById(R.id.ckb_lz);
		specialTraitBox2.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox3 = (CheckBox) rootView
				.findViewById(R.id.ckb_xz);
		specialTraitBox3.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox4 = (CheckBox) rootView
				.findViewById(R.id.ckb_wy);
		specialTraitBox4.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox5 = (CheckBox) rootView
				.findViewById(R.id.ckb_ax);
		specialTraitBox5.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox6 = (CheckBox) rootView
				.findViewById(R.id.ckb_xs);
		specialTraitBox6.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox7 = (CheckBox) rootView
				.findViewById(R.id.ckb_zs);
		specialTraitBox7.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox8 = (CheckBox) rootView
				.findViewById(R.id.ckb_gj);
		specialTraitBox8.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox9 = (CheckBox) rootView
				.findViewById(R.id.ckb_hq);
		specialTraitBox9.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox10 = (CheckBox) rootView
				.findViewById(R.id.ckb_sh);
		specialTraitBox10.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox11 = (CheckBox) rootView
				.findViewById(R.id.ckb_lj);
		specialTraitBox11.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox12 = (CheckBox) rootView
				.findViewById(R.id.ckb_ka);
		specialTraitBox12.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox13 = (CheckBox) rootView
				.findViewById(R.id.ckb_ac);
		specialTraitBox13.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox14 = (CheckBox) rootView
				.findViewById(R.id.ckb_dcsg);
		specialTraitBox14.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox15 = (CheckBox) rootView
				.findViewById(R.id.ckb_hd);
		specialTraitBox15.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox16 = (CheckBox) rootView
				.findViewById(R.id.ckb_sl);
		specialTraitBox16.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox17 = (CheckBox) rootView
				.findViewById(R.id.ckb_xh);
		specialTraitBox17.setOnCheckedChangeListener(checkedListener);
		this.specialTraitBox18 = (CheckBox) rootView
				.findViewById(R.id.ckb_z);
		specialTraitBox18.setOnCheckedChangeListener(checkedListener);
		this.traitSubmitButton = (TextView) rootView
				.findViewById(R.id.special_trait_submit_button);
		traitSubmitButton.setBackgroundResource(R.drawable.switch_button_locked);
		traitSubmitButton.setOnClickListener(new InfoSubmitClickListener(this));
		this.hobbyBox1 = (CheckBox) rootView.findViewById(R.id.ckb1_sw);
		hobbyBox1.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox2 = (CheckBox) rootView.findViewById(R.id.ckb1_yjqc);
		hobbyBox2.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox3 = (CheckBox) rootView.findViewById(R.id.ckb1_yxdw);
		hobbyBox3.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox4 = (CheckBox) rootView.findViewById(R.id.ckb1_sy);
		hobbyBox4.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox5 = (CheckBox) rootView.findViewById(R.id.ckb1_kdy);
		hobbyBox5.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox6 = (CheckBox) rootView.findViewById(R.id.ckb1_tyy);
		hobbyBox6.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox7 = (CheckBox) rootView.findViewById(R.id.ckb1_xz);
		hobbyBox7.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox8 = (CheckBox) rootView.findViewById(R.id.ckb1_gw);
		hobbyBox8.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox9 = (CheckBox) rootView.findViewById(R.id.ckb1_zsgy);
		hobbyBox9.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox10 = (CheckBox) rootView
				.findViewById(R.id.ckb1_zyy);
		hobbyBox10.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox11 = (CheckBox) rootView
				.findViewById(R.id.ckb1_hr);
		hobbyBox11.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox12 = (CheckBox) rootView
				.findViewById(R.id.ckb1_ds);
		hobbyBox12.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox13 = (CheckBox) rootView
				.findViewById(R.id.ckb1_hh);
		hobbyBox13.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox14 = (CheckBox) rootView
				.findViewById(R.id.ckb1_yjjsj);
		hobbyBox14.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox15 = (CheckBox) rootView
				.findViewById(R.id.ckb1_zyd);
		hobbyBox15.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox11 = (CheckBox) rootView
				.findViewById(R.id.ckb1_hr);
		hobbyBox11.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox12 = (CheckBox) rootView
				.findViewById(R.id.ckb1_ds);
		hobbyBox12.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox13 = (CheckBox) rootView
				.findViewById(R.id.ckb1_hh);
		hobbyBox13.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox14 = (CheckBox) rootView
				.findViewById(R.id.ckb1_yjjsj);
		hobbyBox14.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox15 = (CheckBox) rootView
				.findViewById(R.id.ckb1_zyd);
		hobbyBox15.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox16 = (CheckBox) rootView
				.findViewById(R.id.ckb1_tw);
		hobbyBox16.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox17 = (CheckBox) rootView
				.findViewById(R.id.ckb1_kzl);
		hobbyBox17.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox18 = (CheckBox) rootView
				.findViewById(R.id.ckb1_ly);
		hobbyBox18.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox19 = (CheckBox) rootView
				.findViewById(R.id.ckb1_wyx);
		hobbyBox19.setOnCheckedChangeListener(checkedListener);
		this.hobbyBox20 = (CheckBox) rootView
				.findViewById(R.id.ckb1_qt);
		hobbyBox20.setOnCheckedChangeListener(checkedListener);
		// 进行初始化值
		if (!AppUtils.isBlank(this.userInfo.getHobby())) {
			String vals[] = this.userInfo.getHobby().split(",");
			if (vals.length > 0
					&& !AppUtils.isBlank(this.userInfo.getHobby())) {
				for (int i = 0; i < vals.length; i++) {
					if (vals[i].equals("1")) {
						hobbyBox1.setChecked(true);
						hobbySelected.put(1, 1);
					}
					if (vals[i].equals("2")) {
						hobbyBox2.setChecked(true);
						hobbySelected.put(2, 2);
					}
					if (vals[i].equals("3")) {
						hobbyBox3.setChecked(true);
						hobbySelected.put(3, 3);
					}
					if (vals[i].equals("4")) {
						hobbyBox4.setChecked(true);
						hobbySelected.put(4, 4);
					}
					if (vals[i].equals("5")) {
						hobbyBox5.setChecked(true);
						hobbySelected.put(5, 5);
					}
					if (vals[i].equals("6")) {
						hobbyBox6.setChecked(true);
						hobbySelected.put(6, 6);
					}
					if (vals[i].equals("7")) {
						hobbyBox7.setChecked(true);
						hobbySelected.put(7, 7);
					}
					if (vals[i].equals("8")) {
						hobbyBox8.setChecked(true);
						hobbySelected.put(8, 8);
					}
					if (vals[i].equals("9")) {
						hobbyBox9.setChecked(true);
						hobbySelected.put(9, 9);
					}
					if (vals[i].equals("10")) {
						hobbyBox10.setChecked(true);
						hobbySelected.put(10, 10);
					}
					if (vals[i].equals("11")) {
						hobbyBox11.setChecked(true);
						hobbySelected.put(11, 11);
					}
					if (vals[i].equals("12")) {
						hobbyBox12.setChecked(true);
						hobbySelected.put(12, 12);
					}
					if (vals[i].equals("13")) {
						hobbyBox13.setChecked(true);
						hobbySelected.put(13, 13);
					}
					if (vals[i].equals("14")) {
						hobbyBox14.setChecked(true);
						hobbySelected.put(14, 14);
					}
					if (vals[i].equals("15")) {
						hobbyBox15.setChecked(true);
						hobbySelected.put(15, 15);
					}
					if (vals[i].equals("16")) {
						hobbyBox16.setChecked(true);
						hobbySelected.put(16, 16);
					}
					if (vals[i].equals("17")) {
						hobbyBox17.setChecked(true);
						hobbySelected.put(17, 17);
					}
					if (vals[i].equals("18")) {
						hobbyBox18.setChecked(true);
						hobbySelected.put(18, 18);
					}
					if (vals[i].equals("19")) {
						hobbyBox19.setChecked(true);
						hobbySelected.put(19, 19);
					}
					if (vals[i].equals("20")) {
						hobbyBox20.setChecked(true);
						hobbySelected.put(20, 20);
					}
				}
			}
		}
		// Runs after gender is assigned above, because putSpecialKey depends on it.
		initSpecialTraits();
	}

	private void initSpecialTraits() {
		// A stored trait matches box N as either N or N + 18, so "21" and "3" both check box 3.
		// putSpecialKey then applies the current gender again, so for gender "2" either form is
		// kept as key 21.
		if (!AppUtils.isBlank(this.userInfo.getSpecial())) {
			String vals[] = this.userInfo.getSpecial().split(",");
			if (vals.length > 0
					&& !AppUtils.isBlank(this.userInfo.getSpecial())) {
				for (int i = 0; i < vals.length; i++) {
					if (vals[i].equals("19") || vals[i].equals("1")) {
						specialTraitBox1.setChecked(true);
						putSpecialKey(1);
					}
					if (vals[i].equals("20") || vals[i].equals("2")) {
						specialTraitBox2.setChecked(true);
						putSpecialKey(2);
					}
					if (vals[i].equals("21") || vals[i].equals("3")) {
						specialTraitBox3.setChecked(true);
						putSpecialKey(3);
					}
					if (vals[i].equals("22") || vals[i].equals("4")) {
						specialTraitBox4.setChecked(true);
						putSpecialKey(4);
					}
					if (vals[i].equals("23") || vals[i].equals("5")) {
						specialTraitBox5.setChecked(true);
						putSpecialKey(5);
					}
					if (vals[i].equals("24") || vals[i].equals("6")) {
						specialTraitBox6.setChecked(true);
						putSpecialKey(6);
					}
					if (vals[i].equals("25") || vals[i].equals("7")) {
						specialTraitBox7.setChecked(true);
						putSpecialKey(7);
					}
					if (vals[i].equals("26") || vals[i].equals("8")) {
						specialTraitBox8.setChecked(true);
						putSpecialKey(8);
					}
					if (vals[i].equals("27") || vals[i].equals("9")) {
						specialTraitBox9.setChecked(true);
						putSpecialKey(9);
					}
					if (vals[i].equals("28") || vals[i].equals("10")) {
						specialTraitBox10.setChecked(true);
						putSpecialKey(10);
					}
					if (vals[i].equals("29") || vals[i].equals("11")) {
						specialTraitBox11.setChecked(true);
						putSpecialKey(11);
					}
					if (vals[i].equals("30") || vals[i].equals("12")) {
						specialTraitBox12.setChecked(true);
						putSpecialKey(12);
					}
					if (vals[i].equals("31") || vals[i].equals("13")) {
						specialTraitBox13.setChecked(true);
						putSpecialKey(13);
					}
					if (vals[i].equals("32") || vals[i].equals("14")) {
						specialTraitBox14.setChecked(true);
						putSpecialKey(14);
					}
					if (vals[i].equals("33") || vals[i].equals("15")) {
						specialTraitBox15.setChecked(true);
						putSpecialKey(15);
					}
					if (vals[i].equals("34") || vals[i].equals("16")) {
						specialTraitBox16.setChecked(true);
						putSpecialKey(16);
					}
					if (vals[i].equals("35") || vals[i].equals("17")) {
						specialTraitBox17.setChecked(true);
						putSpecialKey(17);
					}
					if (vals[i].equals("36") || vals[i].equals("18")) {
						specialTraitBox18.setChecked(true);
						putSpecialKey(18);
					}
				}
			}
		}
		// The same eighteen boxes get a different label set for gender "2"; a box's number and key
		// stay the same, only its text changes.
		if (gender.equals("2")) {
			specialTraitBox1.setText("强势");
			specialTraitBox2.setText("理智");
			specialTraitBox3.setText("小资");
			specialTraitBox4.setText("温柔");
			specialTraitBox5.setText("爱心");
			specialTraitBox6.setText("孝顺");
			specialTraitBox7.setText("直爽");
			specialTraitBox8.setText("顾家");
			specialTraitBox9.setText("好强");
			specialTraitBox10.setText("随和");
			specialTraitBox11.setText("冷静");
			specialTraitBox12.setText("可爱");
			specialTraitBox13.setText("爱吃");
			specialTraitBox14.setText("多愁善感");
			specialTraitBox15.setText("好动");
			specialTraitBox16.setText("善良");
			specialTraitBox17.setText("贤惠");
			specialTraitBox18.setText("宅");
		} else {
			specialTraitBox1.setText("宅");
			specialTraitBox2.setText("感性");
			specialTraitBox3.setText("体贴");
			specialTraitBox4.setText("憨厚");
			specialTraitBox5.setText("稳重");
			specialTraitBox6.setText("好强");
			specialTraitBox7.setText("冷静");
			specialTraitBox8.setText("温柔");
			specialTraitBox9.setText("闷骚");
			specialTraitBox10.setText("自我");
			specialTraitBox11.setText("幽默");
			specialTraitBox12.setText("正直");
			specialTraitBox13.setText("讲义气");
			specialTraitBox14.setText("孝顺");
			specialTraitBox15.setText("勇敢");
			specialTraitBox16.setText("有责任心");
			specialTraitBox17.setText("好动");
			specialTraitBox18.setText("随和");
		}
	}

	/* **************************** 初始化个人信息 ****************************** */
	private void initPersonalInfo() {
		// Binds the twelve personal rows to personalRowListener and fills each text from userInfo:
		// a stored "0" shows blank, any other code goes through a ProfileOptions lookup. It runs
		// inside one try with an empty catch, so an exception, such as a null getter, leaves later
		// rows unfilled and the count not refreshed.
		try {
			// 进行一系列初始化
			this.infoSubmitButton = (TextView) rootView
					.findViewById(R.id.extended_info_clear_button);
			// Starts locked; refreshPersonalCount below unlocks it only at 12 of 12.
			this.infoSubmitButton.setBackgroundResource(R.drawable.switch_button_locked);
			this.infoSubmitButton
					.setOnClickListener(new InfoRefreshClickListener(this));
			this.nativeRow = (LinearLayout) rootView
					.findViewById(R.id.llt_jg);
			nativeRow.setOnClickListener(this.personalRowListener);
			this.schoolRow = (LinearLayout) rootView
					.findViewById(R.id.llt_xl);
			schoolRow.setOnClickListener(this.personalRowListener);
			this.jobRow = (LinearLayout) rootView
					.findViewById(R.id.llt_zy);
			jobRow.setOnClickListener(this.personalRowListener);
			this.incomeRow = (LinearLayout) rootView
					.findViewById(R.id.llt_sy);
			incomeRow.setOnClickListener(this.personalRowListener);
			this.charmRow = (LinearLayout) rootView
					.findViewById(R.id.llt_mlbw);
			charmRow.setOnClickListener(this.personalRowListener);
			this.marriageRow = (LinearLayout) rootView
					.findViewById(R.id.llt_hygk);
			marriageRow.setOnClickListener(this.personalRowListener);
			this.houseRow = (LinearLayout) rootView
					.findViewById(R.id.llt_zfqk);
			houseRow.setOnClickListener(this.personalRowListener);
			this.yidiRow = (LinearLayout) rootView
					.findViewById(R.id.llt_jsydl);
			yidiRow.setOnClickListener(this.personalRowListener);
			this.lovesTypeRow = (LinearLayout) rootView
					.findViewById(R.id.llt_xhyx);
			lovesTypeRow.setOnClickListener(this.personalRowListener);
			this.closeRow = (LinearLayout) rootView
					.findViewById(R.id.llt_qmxw);
			closeRow.setOnClickListener(this.personalRowListener);
			this.liveParentRow = (LinearLayout) rootView
					.findViewById(R.id.llt_hfmtz);
			liveParentRow.setOnClickListener(this.personalRowListener);
			this.kidRow = (LinearLayout) rootView
					.findViewById(R.id.llt_yxh);
			kidRow.setOnClickListener(this.personalRowListener);
			this.nativeText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_native_info);
			this.schoolText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_wtl_info);
			this.jobText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_occuption_info);
			this.incomeText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_salary_info);
			this.charmText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_body_feature_info);
			this.marriageText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_marital_status_info);
			this.houseText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_housing_info);
			this.yidiText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_smoking_info);
			this.lovesTypeText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_marriage_wish_info);
			this.closeText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_drinking_info);
			this.liveParentText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_children_wish_info);
			this.kidText = (TextView) rootView
					.findViewById(R.id.morelistitem_extended_contact_way_info);

			// Each row is filled by the ProfileOptions call written beside it, and
			// submitPersonalInfo turns the shown text back into a code through a matching
			// ValueMapper method; the lookup names here are used as they stand.
			this.schoolText
					.setText(this.userInfo.getSchool().equals("0") ? ""
							: ProfileOptions.getCharmLabelByCode(this.userInfo
									.getSchool()));
			this.jobText
					.setText(this.userInfo.getJob().equals("0") ? ""
							: ProfileOptions.getOccupation(this.userInfo
									.getJob()));
			this.incomeText
					.setText(this.userInfo.getIncome().equals("0") ? ""
							: ProfileOptions.getSalary(this.userInfo.getIncome()));
			this.charmText.setText(this.userInfo.getCharm().equals("0") ? ""
					: ProfileOptions.getBodyFeature(this.userInfo.getCharm()));
			this.marriageText
					.setText(this.userInfo.getMarriage().equals("0") ? ""
							: ProfileOptions.getMaritalStatus(this.userInfo
									.getMarriage()));
			this.houseText.setText(this.userInfo.getHouse().equals("0") ? ""
					: ProfileOptions.getHousing(this.userInfo.getHouse()));
			this.yidiText.setText(this.userInfo.getYidi().equals("0") ? ""
					: ProfileOptions.getSmoking(this.userInfo.getYidi()));
			this.lovesTypeText
					.setText(this.userInfo.getLoves_type().equals("0") ? ""
							: ProfileOptions.getCharmLabel(this,
									this.userInfo.getLoves_type()));
			this.closeText.setText(this.userInfo.getClose().equals("0") ? ""
					: ProfileOptions.getDrinking(this.userInfo.getClose()));
			this.liveParentText
					.setText(this.userInfo.getLive_parent().equals("0") ? ""
							: ProfileOptions.getChildrenWish(this.userInfo
									.getLive_parent()));
			this.kidText.setText(this.userInfo.getKid().equals("0") ? ""
					: ProfileOptions.getMarriageWish(this.userInfo.getKid()));
			// Only the part before the first "-" is shown: "A-B" shows "A".
			if (!AppUtils.isBlank(nativeInitial)) {
				this.nativeText.setText(nativeInitial.split("-")[0]);
			}
			this.refreshPersonalCount();
		} catch (Exception e) {

		}
	}

	/**
	 * Counts the twelve personal texts that are neither blank nor "未选择". Example: eleven filled
	 * gives "11/12" and stays locked; only 12 unlocks the button, and submitPersonalInfo checks
	 * the same count.
	 */
	final void refreshPersonalCount() {
		this.personalFilledCount = 0;
		String nativeV = this.nativeText.getText().toString();
		String wtlInfoV = this.schoolText.getText().toString();
		String occuptionInfoV = this.jobText.getText().toString();
		String salaryInfoV = this.incomeText.getText().toString();
		String bodyFeatureInfoV = this.charmText.getText().toString();
		String maritalStatusInfoV = this.marriageText.getText().toString();
		String housingInfoV = this.houseText.getText().toString();
		String smokingInfoV = this.yidiText.getText().toString();
		String marriageWishInfoV = this.lovesTypeText.getText().toString();
		String drinkingInfoV = this.closeText.getText().toString();
		String childrenWishInfoV = this.liveParentText.getText().toString();
		String contactWayInfoV = this.kidText.getText().toString();
		// 统计计算
		if (!AppUtils.isBlank(nativeV) && !nativeV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(wtlInfoV) && !wtlInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(occuptionInfoV) && !occuptionInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(salaryInfoV) && !salaryInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(bodyFeatureInfoV)
				&& !bodyFeatureInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(maritalStatusInfoV)
				&& !maritalStatusInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(housingInfoV) && !housingInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(smokingInfoV) && !smokingInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(marriageWishInfoV)
				&& !marriageWishInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(drinkingInfoV) && !drinkingInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(childrenWishInfoV)
				&& !childrenWishInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		if (!AppUtils.isBlank(contactWayInfoV)
				&& !contactWayInfoV.equals("未选择")) {
			this.personalFilledCount++;
		}
		Logger.log(BaseActivity.TAG_BASE, "xxinfocount--" + personalFilledCount);
		this.personalCountText.setText(this.personalFilledCount + "/"
				+ "12");
		if (this.personalFilledCount == 12) {
			infoSubmitButton.setBackgroundResource(R.drawable.switch_button_normal);
		} else {
			infoSubmitButton.setBackgroundResource(R.drawable.switch_button_locked);
		}
	}

	@Override
	public void onClick(View v) {
		// Tabs are gated by the counters: the personal tab needs basicFilledCount of 8, and the
		// trait tab needs both trait flags set to 1 and the basic count at 8, with a different
		// toast for each failed check.
		switch (v.getId()) {
		case R.id.titlebarleft:
			this.finish();
			break;
		case R.id.morelistitem_open_gps_row:
			this.showBasicTab();
			break;
		case R.id.morelistitem_wh_gps_row:
			if (this.basicFilledCount == 8) {
				this.showPersonalTab();
			} else {
				ToastUtil.showToastText("请先完善基本资料");
			}
			break;
		case R.id.hobby_trait_row:
			if (this.specialFilled == 1 && this.hobbyFilled == 1) {
				if (this.basicFilledCount == 8) {
					this.showTraitTab();
				} else {
					ToastUtil.showToastText("请先完善基本资料");
				}
			} else {
				ToastUtil.showToastText("请先完善个性爱好资料");
			}
			break;
		case R.id.titlebarright:
			// Each submit method checks its own counter. uploadPersonalInfo reads basicInfoBuffer,
			// which only uploadBasicInfo creates, so submitBasicInfo must run first and pass its
			// 8-of-8 check before submitPersonalInfo is called.
			this.submitted = true;
			this.submitBasicInfo();
			this.submitTraits();
			this.submitPersonalInfo();
			break;
		}

	}

	@SuppressLint("ResourceAsColor")
	private void showBasicTab() {
		// The title-bar save stays hidden on this tab. The selected tab gets the highlight color
		// and the pressed background, and the other two tabs are reset to the divider and list
		// colors.
		this.saveButton.setVisibility(View.GONE);
		this.basicCountText.setTextColor(Color.parseColor("#ff7a7a"));
		this.basicTabIndicator.setBackgroundResource(R.color.highlighted);
		this.basicTabText.setTextColor(Color.parseColor("#ff7a7a"));
		this.basicTabRow
				.setBackgroundResource(R.color.pickerview_button_clicked);
		this.traitCountText.setTextColor(getResources().getColor(R.color.morelistheadertext));
		this.personalTabIndicator.setBackgroundResource(R.color.divider);
		this.personalTabText.setTextColor(getResources().getColor(R.color.morelistcategory));
		this.personalTabRow
				.setBackgroundResource(R.color.listitem_selectable_background);
		this.personalCountText.setTextColor(getResources().getColor(R.color.morelistheadertext));
		this.traitTabIndicator.setBackgroundResource(R.color.divider);
		this.traitTabText.setTextColor(getResources().getColor(R.color.morelistcategory));
		this.traitTabRow
				.setBackgroundResource(R.color.listitem_selectable_background);
		this.basicPanel.setVisibility(View.VISIBLE);
		this.personalPanel.setVisibility(View.GONE);
		this.traitPanel.setVisibility(View.GONE);
		this.tipText.setText("完善基本资料，即可无阻碍查看异性全部信息");
	}

	@SuppressLint("ResourceAsColor")
	final void showPersonalTab() {
		// Hides the title-bar save, highlights the personal tab row and shows only the personal
		// panel.
		this.saveButton.setVisibility(View.GONE);
		this.traitCountText.setTextColor(Color.parseColor("#ff7a7a"));
		this.personalTabIndicator.setBackgroundResource(R.color.highlighted);
		this.personalTabText.setTextColor(Color.parseColor("#ff7a7a"));
		this.personalTabRow
				.setBackgroundResource(R.color.pickerview_button_clicked);
		this.personalCountText.setTextColor(getResources().getColor(R.color.morelistheadertext));
		this.traitTabIndicator.setBackgroundResource(R.color.divider);
		this.traitTabText.setTextColor(getResources().getColor(R.color.morelistcategory));
		this.traitTabRow
				.setBackgroundResource(R.color.listitem_selectable_background);
		this.basicCountText.setTextColor(getResources().getColor(R.color.morelistheadertext));
		this.basicTabIndicator.setBackgroundResource(R.color.divider);
		this.basicTabText.setTextColor(getResources().getColor(R.color.morelistcategory));
		this.basicTabRow
				.setBackgroundResource(R.color.listitem_selectable_background);
		this.basicPanel.setVisibility(View.GONE);
		this.personalPanel.setVisibility(View.VISIBLE);
		this.traitPanel.setVisibility(View.GONE);
		this.tipText.setText("选择个性爱好，快速建立个人印象标签");
	}

	final void showTraitTab() {
		// This is the only tab that shows the title-bar save button, which is how all three
		// uploads are started.
		this.saveButton.setVisibility(View.VISIBLE);
		this.personalCountText.setTextColor(Color.parseColor("#ff7a7a"));
		this.traitTabIndicator.setBackgroundResource(R.color.highlighted);
		this.traitTabText.setTextColor(Color.parseColor("#ff7a7a"));
		this.traitTabRow
				.setBackgroundResource(R.color.pickerview_button_clicked);
		this.basicCountText.setTextColor(this.getResources().getColor(
				R.color.morelistheadertext));
		this.basicTabIndicator.setBackgroundResource(R.color.divider);
		this.basicTabText.setTextColor(this.getResources().getColor(
				R.color.morelistcategory));
		this.basicTabRow
				.setBackgroundResource(R.color.listitem_selectable_background);
		this.traitCountText.setTextColor(this.getResources().getColor(
				R.color.morelistheadertext));
		this.personalTabIndicator.setBackgroundResource(R.color.divider);
		this.personalTabText.setTextColor(this.getResources().getColor(
				R.color.morelistcategory));
		this.personalTabRow
				.setBackgroundResource(R.color.listitem_selectable_background);
		this.basicPanel.setVisibility(View.GONE);
		this.personalPanel.setVisibility(View.GONE);
		this.traitPanel.setVisibility(View.VISIBLE);
		this.tipText.setText("完善详细资料，让相遇从真诚相待开始");
	}

	/**
	 * Does nothing unless all eight basic fields count as filled. It re-reads the shown texts and
	 * strips the display suffixes, so "170cm" becomes "170" and "A型" becomes "A", before
	 * uploadBasicInfo turns them into parameters.
	 */
	public void submitBasicInfo() {
		if (this.basicFilledCount == 8) {
			this.nicknameValue = this.nicknameText.getText().toString();
			this.birthdayValue = this.birthdayText.getText().toString();
			this.birthYearValue = this.birthYearText.getText().toString();
			this.birthMonthDayValue = this.birthMonthDayText.getText()
					.toString();
			this.liveLocationValue = this.liveLocationText.getText().toString();
			this.heightValue = this.heightText.getText().toString();
			this.weightValue = this.weightText.getText().toString();
			this.bloodTypeValue = this.bloodTypeText.getText().toString();
			// 开始上传
			UserInfo info = new UserInfo();
			info.setNickname(nicknameValue);
			info.setBirthday(birthdayValue);
			// The location text is split on "-" into province, city and county on the info object,
			// each only if that part exists; uploadBasicInfo sends the liveProvince, liveCity and
			// liveCounty fields rather than these values.
			if (!AppUtils.isBlank(liveLocationValue)) {
				info.setLive_province(liveLocationValue.split("-")[0]);
				if (liveLocationValue.split("-").length > 1) {
					info.setLive_city(liveLocationValue.split("-")[1]);
				}
				if (liveLocationValue.split("-").length > 2) {
					info.setLive_county(liveLocationValue.split("-")[2]);
				}
			}
			info.setHeight(heightValue.replace("cm", ""));
			info.setWeight(weightValue.replace("kg", ""));
			info.setBlood_type(bloodTypeValue.replace("型", ""));
			this.uploadBasicInfo(info);
			Logger.log(BaseActivity.TAG_BASE, "count--" + basicFilledCount);
		}
	}

	/**
	 * Builds "nickname=...&birthday=...&live_province=..." from raw values, with the blood type
	 * mapped back to a code by ValueMapper.getBloodTypeCode. The whole string goes through
	 * DeviceInfo.encodeQuery and is appended after the session and "&". The result is kept in
	 * basicInfoBuffer, and uploadPersonalInfo reuses it later.
	 */
	void uploadBasicInfo(UserInfo info) {
		basicInfoBuffer = new StringBuffer();
		basicInfoBuffer.append("nickname=" + info.getNickname());
		basicInfoBuffer.append("&birthday=" + info.getBirthday());
		basicInfoBuffer.append("&live_province=" + liveProvince);
		basicInfoBuffer.append("&live_city=" + liveCity);
		basicInfoBuffer.append("&live_county=" + liveCounty);
		basicInfoBuffer.append("&height=" + info.getHeight());
		basicInfoBuffer.append("&weight=" + info.getWeight());
		basicInfoBuffer.append("&blood_type="
				+ ValueMapper.getBloodTypeCode(info.getBlood_type()));
		Logger.log(BaseActivity.TAG_BASE, "stringBuffer：----" + basicInfoBuffer.toString());
		new HttpTask(new WczlSaveCallback(this), this)
				.request(new StringBuilder("http://api.example/index.php?c=User&a=UpdateInfo")
						.append(this.userInfo.getSession()).append("&")
						.append(DeviceInfo.encodeQuery(basicInfoBuffer
								.toString())).toString());

	}

	/**
	 * Sends only when both a trait and a hobby are selected; each map becomes a comma-separated
	 * list through joinValues.
	 */
	public void submitTraits() {
		if (specialFilled == 1 && hobbyFilled == 1) {
			this.uploadSpecialAndHobby(joinValues(specialSelected),
					joinValues(hobbySelected));
		}
	}

	/**
	 * The session follows the endpoint directly, and the special and hobby lists are appended as
	 * plain comma-separated values without going through encodeQuery.
	 */
	void uploadSpecialAndHobby(String special, String hobby) {
		new HttpTask(new WczlClearCallback(this), this)
				.request(new StringBuilder("http://api.example/index.php?c=User&a=UpdateInfo")
						.append(this.userInfo.getSession())
						.append("&").append("special=").append(special)
						.append("&").append("hobby=").append(hobby).toString());

	}

	/**
	 * Sends only at 12 of 12, otherwise shows a toast. Each shown label is mapped back to its code
	 * through ValueMapper, and the native province and city fall back to the values stored in
	 * userInfo when no new value was picked.
	 */
	public void submitPersonalInfo() {
		if (this.personalFilledCount == 12) {
			UserInfo info = new UserInfo();
			String wtlInfoV = this.schoolText.getText().toString();
			String occuptionInfoV = this.jobText.getText().toString();
			String salaryInfoV = this.incomeText.getText().toString();
			String bodyFeatureInfoV = this.charmText.getText().toString();
			String maritalStatusInfoV = this.marriageText.getText().toString();
			String housingInfoV = this.houseText.getText().toString();
			String smokingInfoV = this.yidiText.getText().toString();
			String marriageWishInfoV = this.lovesTypeText.getText().toString();
			String drinkingInfoV = this.closeText.getText().toString();
			String childrenWishInfoV = this.liveParentText.getText().toString();
			String contactWayInfoV = this.kidText.getText().toString();
			info.setNative_province((AppUtils
					.isBlank(nativeProvinceValue)) ? this.userInfo
					.getNative_province() : nativeProvinceValue);
			info.setNative_city((AppUtils.isBlank(nativeCityValue)) ? this.userInfo
					.getNative_city() : nativeCityValue);
			info.setSchool(ValueMapper.getEducationCode(wtlInfoV));
			info.setJob(ValueMapper.getOccupationCode(occuptionInfoV));
			info.setIncome(ValueMapper.getIncomeCode(salaryInfoV));
			info.setMarriage(ValueMapper.getMaritalCode(maritalStatusInfoV));
			info.setHouse(ValueMapper.getHousingCode(housingInfoV));
			info.setYidi(ValueMapper.getAbilityCode(smokingInfoV));
			info.setLoves_type(ValueMapper.getTraitCode(this,
					marriageWishInfoV));
			info.setClose(ValueMapper.getPossibilityCode(drinkingInfoV));
			info.setLive_parent(ValueMapper
					.getWillingnessCode(childrenWishInfoV));
			info.setKid(ValueMapper.getWantCode(contactWayInfoV));
			info.setCharm(ValueMapper.getBodyPartCode(bodyFeatureInfoV));
			this.uploadPersonalInfo(info);
		} else {
			ToastUtil.showToastText("请完善资料再提交");
		}
	}

	/**
	 * Sends one combined request: session, the saved basic query, the special and hobby lists and
	 * the personal fields, all joined and passed through encodeQuery together. The response goes
	 * to WczlFinishCallback.
	 */
	private void uploadPersonalInfo(UserInfo info) {
		personalInfoBuffer = new StringBuffer();
		personalInfoBuffer.append("native_province="
				+ info.getNative_province());
		personalInfoBuffer.append("&native_city=" + info.getNative_city());
		personalInfoBuffer.append("&school=" + info.getSchool());
		personalInfoBuffer.append("&job=" + info.getJob());
		personalInfoBuffer.append("&income=" + info.getIncome());
		personalInfoBuffer.append("&charm=" + info.getCharm());
		personalInfoBuffer.append("&marriage=" + info.getMarriage());
		personalInfoBuffer.append("&house=" + info.getHouse());
		personalInfoBuffer.append("&yidi=" + info.getYidi());
		personalInfoBuffer.append("&close=" + info.getClose());
		personalInfoBuffer.append("&loves_type=" + info.getLoves_type());
		personalInfoBuffer.append("&live_parent=" + info.getLive_parent());
		personalInfoBuffer.append("&kid=" + info.getKid());
		Logger.log(BaseActivity.TAG_BASE, "stringBuffer：----" + personalInfoBuffer.toString());
		new HttpTask(new WczlFinishCallback(this), this)
				.request("http://api.example/index.php?c=User&a=UpdateInfo"
						+ DeviceInfo.encodeQuery(new StringBuilder(String.valueOf(this.userInfo.getSession()))
						.append("&")
						.append(basicInfoBuffer.toString()).append("&").append("&special=")
						.append(joinValues(specialSelected)).append("&").append("hobby=")
						.append(joinValues(hobbySelected)).append("&")
						.append(personalInfoBuffer.toString()).toString()));

	}

	/**
	 * Joins the map's values with commas in HashMap iteration order, which follows no set order;
	 * the trailing comma is then cut off. Example: {3=3, 17=17} gives "3,17" or "17,3". An empty
	 * map gives "", and any exception, such as a value that is not an Integer, also gives "".
	 */
	String joinValues(HashMap map) {
		String sbuilder = "";
		try {
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()) {
				sbuilder += ((Integer) map.get(iter.next())).toString() + ",";
			}
			Logger.log(BaseActivity.TAG_BASE, "sbuilder--" + sbuilder);
			if (!sbuilder.equals("")) {
				sbuilder = sbuilder.substring(0, sbuilder.length() - 1);
			}
			return sbuilder;
		} catch (Exception e) {
			return "";
		}
	}
}
