/*
 * Shows another user's profile page: onCreate sizes the photo pager to the screen width, binds the
 * views and requests that user's data over HTTP using the "uid" intent extra. bindUserInfo fills
 * text, badges, tags and contact fields from userInfo, then setupPhotos builds one square pager
 * page per entry in images. Clicks all pass through onClick, which either starts HTTP requests
 * (say hi, whitelist, blacklist, HongLiang), opens other activities or opens dialogs that report
 * back through mHandler. handleDialogAction stores requestUrl and requestParams, and sendRequest
 * later joins them with the session. One MediaPlayer is reused for the voice monologue and
 * released in onDestroy.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.main.RelativeLayoutPagerAdapter;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.PageIndicator;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.util.ProfileOptions;
import com.example.ailpro.util.StatusBarTint;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.util.ValueMapper;
import com.example.ailpro.view.BlackWhiteDialog;
import com.example.ailpro.view.BlacklistDialog;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.ItemSelectPopup;
import com.example.ailpro.view.LoadingDialog;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.view.ReportDialog;
import com.example.ailpro.xdimg.PredicateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change listener and click listener, so the pager and every view registered
 * in initViews report back to onPageSelected and onClick.
 */
public class Info_DetailsActivity extends Activity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Used as the log tag and also as the prefix of the logged message in loadUserInfo.
	 */
	private final String TAG = Info_DetailsActivity.class.getSimpleName();
	/**
	 * User id of the profile shown, set from the intent's "uid" extra in onCreate and appended to
	 * the GetUserInfo URL.
	 */
	String uid = "";

	/**
	 * Image entries read by setupPhotos; their count sets both the number of pager pages and the
	 * number of indicator dots. Set to null in onDestroy.
	 */
	List images = new ArrayList();
	/**
	 * Receives each image filename in page order during setupPhotos, so index i here matches page
	 * i of the pager.
	 */
	ArrayList photoUrls = new ArrayList();
	/**
	 * One page per photo, or a single blank page when images is empty; passed to
	 * RelativeLayoutPagerAdapter.
	 */
	private RelativeLayout[] pageViews;
	private PageIndicator pageIndicator;
	private ViewPager photoPager;
	private ViewGroup indicatorContainer;
	RelativeLayout layoutPhotoRoot;
	CircleImageView imageAvatar;
	private TextView textNickname, textNote, textAge, textHeight, textOnline,
			textMoments, textWeight, textLiveProvince;
	TextView textMonolog, textHiStatus, textEducation;
	TextView textExpand;
	private TextView textDevice, textLoginTime;
	private PredicateLayout tagLayout;
	LinearLayout layoutSayHi, layoutMonologueText, layoutMonologue,
			layoutChat, layoutRate, layoutLockedContact;
	private LinearLayout layoutVoice, layoutHeight, layoutPhoneCall,
			layoutPhoneVerify, layoutMiLian, layoutSchool, layoutJob,
			layoutIncome, layoutInfoComplete, layoutVipHint, layoutVipPrompt,
			layoutLocation;
	private TextView textSchool, textJob, textIncome, textMarriage, textYidi,
			textKid, textLoveType, textCharm, textLiveParent, textVipButton;
	TextView textMonologueDuration, textMonologueHint, textQq, textWeixin,
			textMobile, textUnlockQq, textUnlockWeixin, textUnlockMobile;
	private ImageView imageBack;
	ImageView imageMore, imageWhite, imageHi, imageVoice, imageBackAlt;
	ImageView imageMoney, imageVip, imageLetter, imageSchoolBadge,
			imageIdBadge;
	AnimationDrawable anim;
	private ImageView imageHeadMark;
	@SuppressLint("HandlerLeak")
	Handler mHandler;
	String money, vip, letter, schoolAchieve, idcardAchieve;
	String headImageUrl;
	RelativeLayout converLayout;
	UserInfo userInfo, currentUser;
	/**
	 * requestUrl and requestParams are filled by handleDialogAction before sendRequest reads them;
	 * requestUrl must end where the session string can be appended directly.
	 */
	String requestUrl = "", requestParams = "", pendingParam, pendingUrl;
	/**
	 * Shared by bindUserInfo, which reads the clip duration, and playMonologue, which plays the
	 * clip; each use calls reset() before setDataSource.
	 */
	private MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Screen width set in onCreate before initViews runs, and used as both width and height, so a
	 * 1080 px wide screen gives 1080 x 1080 photo pages.
	 */
	private int photoSize = 0;
	int duration;
	boolean isPlaying = false;
	List unusedTagList, unusedImageList;
	boolean canRefresh = true;

	/**
	 * The handler is created once per instance and the same one is passed to LoadingDialog,
	 * BlackWhiteDialog and ItemSelectPopup from onClick.
	 */
	public Info_DetailsActivity() {
		this.mHandler = new GiftMessageHandler(this);
	}

	/**
	 * Must run after setContentView because every field comes from findViewById, and after
	 * photoSize is set because the pager is sized from it. It also sets the starting visibility:
	 * the more button and VIP hint are hidden, the monologue section is hidden and the
	 * locked-contact block is shown until bindUserInfo runs.
	 */
	private void initViews() {
		textNote = (TextView) findViewById(R.id.section_note);
		imageBack = (ImageView) findViewById(R.id.top_bar_back);
		imageBack.setOnClickListener(this);
		imageMore = (ImageView) findViewById(R.id.top_right_more);
		imageMore.setOnClickListener(this);
		imageMore.setVisibility(View.GONE);

		textLiveProvince = (TextView) findViewById(R.id.text_livetown);
		textHiStatus = (TextView) findViewById(R.id.text_hi_status);
		textAge = (TextView) findViewById(R.id.text_info_age);
		textMoments = (TextView) findViewById(R.id.text_info_layout_moments);
		textHeight = (TextView) findViewById(R.id.text_info_height);
		textOnline = (TextView) findViewById(R.id.text_info_online);

		textEducation = (TextView) findViewById(R.id.text_info_education);
		textVipButton = (TextView) findViewById(R.id.text_info_vip_button);
		textVipButton.setOnClickListener(this);
		textNickname = (TextView) findViewById(R.id.text_info_nickname);
		textMonolog = (TextView) findViewById(R.id.text_info_monolog);
		textWeight = (TextView) findViewById(R.id.text_info_weight);
		imageWhite = (ImageView) findViewById(R.id.top_bar_back_white);
		imageBackAlt = (ImageView) findViewById(R.id.top_bar_back_alt);
		imageHi = (ImageView) findViewById(R.id.image_hi);
		imageVoice = (ImageView) findViewById(R.id.image_info_voice);// anim

		imageWhite.setOnClickListener(this);
		imageBackAlt.setOnClickListener(this);

		photoPager = (ViewPager) findViewById(R.id.photo_viewpager);
		// When the layout contains the pager, it is given new params that make it a photoSize
		// square.
		if (photoPager != null) {
			RelativeLayout.LayoutParams lpNew = new RelativeLayout.LayoutParams(photoSize, photoSize);
			photoPager.setLayoutParams(lpNew);
		}
		indicatorContainer = (ViewGroup) findViewById(R.id.photo_viewgroup);
		tagLayout = (PredicateLayout) findViewById(R.id.layout_tag);
		// Spacing between tag views added later by addTag, horizontal then vertical.
		tagLayout.setHorizontalSpacing(15.0f);
		tagLayout.setVerticalSpacing(10.0f);
		imageAvatar = (CircleImageView) findViewById(R.id.image_avatar);
		layoutMonologue = (LinearLayout) findViewById(R.id.layout_info_monolog);
		layoutHeight = (LinearLayout) findViewById(R.id.layout_info_height);
		layoutIncome = (LinearLayout) findViewById(R.id.layout_info_income);
		layoutVoice = (LinearLayout) findViewById(R.id.layout_info_voice);
		layoutSchool = (LinearLayout) findViewById(R.id.layout_info_school);
		layoutJob = (LinearLayout) findViewById(R.id.layout_info_job);
		layoutLocation = (LinearLayout) findViewById(R.id.layout_info_location);
		layoutInfoComplete = (LinearLayout) findViewById(R.id.layout_info_complete_ablyte);
		layoutVipHint = (LinearLayout) findViewById(R.id.layout_info_vip_hint);
		layoutVipPrompt = (LinearLayout) findViewById(R.id.layout_info_vip_prompt);
		layoutSayHi = (LinearLayout) findViewById(R.id.layout_hi);
		layoutMiLian = (LinearLayout) findViewById(R.id.layout_info_laijie);
		layoutPhoneCall = (LinearLayout) findViewById(R.id.layout_info_phone_call);
		layoutPhoneVerify = (LinearLayout) findViewById(R.id.layout_phone_verify);
		layoutChat = (LinearLayout) findViewById(R.id.layout_info_chat);
		layoutRate = (LinearLayout) findViewById(R.id.layout_info_rate);
		// Set listener
		layoutChat.setOnClickListener(this);
		layoutRate.setOnClickListener(this);
		layoutMiLian.setOnClickListener(this);
		layoutPhoneVerify.setOnClickListener(this);
		layoutPhoneCall.setOnClickListener(this);
		layoutSayHi.setOnClickListener(this);
		layoutVoice.setOnClickListener(this);
		layoutVipHint.setVisibility(View.GONE);

		textSchool = (TextView) findViewById(R.id.text_edu);
		textJob = (TextView) findViewById(R.id.text_job);
		textIncome = (TextView) findViewById(R.id.text_salary);
		textMarriage = (TextView) findViewById(R.id.text_marriage);
		textYidi = (TextView) findViewById(R.id.text_yidi);
		textDevice = (TextView) findViewById(R.id.text_info_device);
		textLoginTime = (TextView) findViewById(R.id.text_login_time);
		textKid = (TextView) findViewById(R.id.text_kid);
		textLoveType = (TextView) findViewById(R.id.text_love_type);
		textCharm = (TextView) findViewById(R.id.text_charm);
		textLiveParent = (TextView) findViewById(R.id.text_parent);
		textExpand = (TextView) findViewById(R.id.text_info_monolog_expand);
		textExpand.setOnClickListener(this);
		imageMoney = (ImageView) findViewById(R.id.top_bar_money);
		imageVip = (ImageView) findViewById(R.id.top_bar_vip);
		imageLetter = (ImageView) findViewById(R.id.top_bar_info);
		imageSchoolBadge = (ImageView) findViewById(R.id.top_bar_school_achieve);
		imageIdBadge = (ImageView) findViewById(R.id.top_bar_idcard_achieve);
		layoutPhotoRoot = (RelativeLayout) findViewById(R.id.layout_photo_root);
		layoutVipPrompt.setOnClickListener(this);

		layoutMonologue = (LinearLayout) findViewById(R.id.layout_info_monolog);
		layoutMonologue.setOnClickListener(this);
		layoutMonologueText = (LinearLayout) findViewById(R.id.text_monolog);
		layoutLockedContact = (LinearLayout) findViewById(R.id.layout_info_locked_contact);
		textMonologueHint = (TextView) findViewById(R.id.text_monologue_hint);
		textMonologueDuration = (TextView) findViewById(R.id.text_monologue_duration);
		// The starting state before data arrives: no monologue section, and contacts shown in
		// their locked form.
		layoutMonologue.setVisibility(View.GONE);
		layoutLockedContact.setVisibility(View.VISIBLE);

		textQq = (TextView) findViewById(R.id.text_info_qq);
		textWeixin = (TextView) findViewById(R.id.text_info_weixin);
		textMobile = (TextView) findViewById(R.id.text_info_mobile);
		textUnlockQq = (TextView) findViewById(R.id.text_info_unlock_qq);
		textUnlockWeixin = (TextView) findViewById(R.id.text_info_unlock_weixin);
		textUnlockMobile = (TextView) findViewById(R.id.text_info_unlock_mobile);
		textUnlockQq.setOnClickListener(this);
		textUnlockWeixin.setOnClickListener(this);
		textUnlockMobile.setOnClickListener(this);
	}

	/**
	 * Appends one tag view with white 14sp text, 5 px margins and the tag background. Each call
	 * adds another view and nothing clears tagLayout, so each call to bindUserInfo adds its tags
	 * again.
	 */
	private void addTag(String tag) {
		TextView tagView = new TextView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);
		tagView.setText(tag);
		tagView.setPadding(10, 2, 10, 2);
		tagView.setBackgroundResource(R.drawable.drawable_tag);
		tagView.setTextColor(Color.parseColor("#FFFFFF"));
		tagView.setTextSize(14.0F);
		this.tagLayout.addView(tagView, params);
	}

	/**
	 * Builds the URL as requestUrl + session + "&" + the encoded param. For example, the WhiteList
	 * Add URL with "uid=42" becomes that URL, then the session, then "&" and the encoded "uid=42".
	 * The flag is passed to BlacklistCallback along with this activity. Any exception while
	 * building or starting the request only shows the network-error toast.
	 */
	final void sendRequest(String param, int flag) {
		try {
			// Get session
			String session = UserInfo.getInstance(this).getSession();

			StringBuilder urlBuilder = new StringBuilder(requestUrl)
					.append(session).append("&")
					.append(DeviceInfo.encodeQuery(param));
			String url = urlBuilder.toString();
			new HttpTask(new BlacklistCallback(this, flag), this).request(url);
		} catch (Exception ex) {
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	/**
	 * Adds the translucent-status flag to the window attributes, then uses StatusBarTint to paint
	 * the status bar area with tab_layout_bg. onCreate calls it only on KitKat and above.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatusBar(boolean on) {
		Window window = getWindow();
		WindowManager.LayoutParams winParams = window.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		winParams.flags |= bits;
		window.setAttributes(winParams);

		StatusBarTint tintManager = new StatusBarTint(this);
		tintManager.setTintVisible(true);
		tintManager.setTintResource(R.color.tab_layout_bg);
	}

	/**
	 * Shows a cancelable loading dialog first, then requests GetUserInfo with the session and uid;
	 * DetailsLoadCallback receives the response.
	 */
	private void loadUserInfo() {
		LoadingHelper.showCancelable(this, "拼命加载中...", true);
		try {
			String url = "http://api.service.example/index.php?c=User&a=GetUserInfo"
					+ UserInfo.getInstance(this).getSession() + "&uid=" + uid;
			new HttpTask(new DetailsLoadCallback(this), this).request(url);
		} catch (Exception ex) {
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
		// The logged URL leaves out the session and keeps only the endpoint and the uid.
		Logger.log(TAG, TAG + "http://api.service.example/index.php?c=User&a=GetUserInfo"
				+ "&uid=" + uid);
	}

	/**
	 * Sends the Hi request for toUid with the current session; ImageBackgroundCallback handles the
	 * reply.
	 */
	private void sayHi(String toUid) {
		try {
			String str = "http://api.service.example/index.php?c=MsgBox&a=Hi"
					+ UserInfo.getInstance(Info_DetailsActivity.this)
							.getSession() + "&toUid=" + toUid;
			new HttpTask(new ImageBackgroundCallback(this), this).request(str);
		} catch (Exception ex) {
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	/**
	 * Expects userInfo to be set and its string fields to be non-null, because equals, split and
	 * parseInt are called on them directly. Ends with setupPhotos, so the photos are built after
	 * all text and badges are filled.
	 */
	final void bindUserInfo() {
		// Without FEATURE_4 the VIP prompt replaces the hint; with it the hint and the last login
		// time are shown.
		if (!PermissionChecker.checkPermission(Info_DetailsActivity.this,
				PermissionChecker.FEATURE_4)) {
			this.layoutVipPrompt.setVisibility(View.VISIBLE);
			this.layoutVipHint.setVisibility(View.GONE);
		} else {
			this.layoutVipPrompt.setVisibility(View.GONE);
			this.layoutVipHint.setVisibility(View.VISIBLE);
			this.textLoginTime.setText(userInfo.getLogin_time());

		}
		this.textNickname.setText(userInfo.getNickname());
		this.textNote.setText("");

		// A device_id of "1" shows a fixed line of text; any other value uses
		// AppUtils.getMatchDescription.
		if (userInfo.getDevice_id().equals("1")) {
			this.textDevice.setText("Ta想和异性聊天");
		} else {
			this.textDevice.setText(AppUtils.getMatchDescription(userInfo));
		}

		// "0" stands for an unset height and leaves the text empty; otherwise the unit is
		// appended, so "170" shows "170cm". Weight below follows the same rule with "kg".
		if (userInfo.getHeight().equals("0")) {
			this.textHeight.setText("");
		} else {
			this.textHeight.setText(String.valueOf(userInfo.getHeight())
					+ "cm");
		}

		if (userInfo.getWeight().equals("0")) {
			this.textWeight.setText("");
		} else {
			this.textWeight.setText(String.valueOf(userInfo.getWeight()) + "kg");
		}

		if (AppUtils.isBlank(userInfo.getMonolog())) {
			this.textMonolog.setText(getResources().getString(R.string.dzl_def_monolog));
		} else {
			// A masked monolog gets the 4-character label appended after the first "******"; the 6
			// asterisks are colored blue and the 4 label characters red. With "hi ******",
			// position is 3, the blue span covers 3 to 9 and the red span covers 9 to 13. replace
			// changes every occurrence, but only the first one is colored.
			if (userInfo.getMonolog().indexOf("******") > -1) {
				String tempStr = userInfo.getMonolog().replace("******",
						"******点击查看");
				int position = tempStr.indexOf("******");
				SpannableStringBuilder style = new SpannableStringBuilder(
						tempStr);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#5594B3")),
						position, position + 6,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")),
						position + 6, position + 10,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				this.textMonolog.setText(style);
				this.textMonolog.setOnClickListener(new VipClickListener(this));
			} else {
				this.textMonolog.setText(userInfo.getMonolog());
				this.textMonolog.setOnClickListener(new NoOpClickListener(this));
			}
		}

		// Posted so LineCountRunnable runs after the TextView has been laid out, when its line
		// count is known.
		this.textMonolog.post(new LineCountRunnable(this));

		// The comma lists are split and each piece is mapped through ProfileOptions before it is
		// added as a tag. An empty string still splits into one element, so it adds one tag for
		// "".
		String[] hobby = userInfo.getHobby().split(",");
		for (int i = 0; i < hobby.length; i++) {
			addTag(ProfileOptions.getHobby(hobby[i]));
		}
		String[] special = userInfo.getSpecial().split(",");
		for (int j = 0; j < special.length; j++) {
			addTag(ProfileOptions.getPersonality(special[j]));
		}
		// The voice image's background must be an AnimationDrawable or this cast throws; the voice
		// click in onClick starts this animation.
		this.anim = ((AnimationDrawable) this.imageVoice.getBackground());
		if (userInfo.getWhite().equals("1")) {
			this.imageWhite.setBackgroundResource(R.drawable.custom_icon_dizlable);
		} else {
			this.imageWhite.setBackgroundResource(R.drawable.custom_icon_undizlable);
		}
		// FEATURE_4 decides between showing the phone-call entry and showing the online status.
		if (PermissionChecker.checkPermission(Info_DetailsActivity.this,
				PermissionChecker.FEATURE_4)) {
			this.layoutPhoneCall.setVisibility(View.GONE);
			this.textOnline.setVisibility(View.VISIBLE);
		} else {
			this.layoutPhoneCall.setVisibility(View.VISIBLE);
			this.textOnline.setVisibility(View.GONE);
		}
		if (userInfo.getOnline().equals("1")) {
			this.textOnline.setText("在线");
			this.textOnline.setBackgroundResource(R.drawable.dzl_online_bg);
		} else {
			this.textOnline.setText("离线");
			this.textOnline.setBackgroundResource(R.drawable.dzl_status_offline);
		}
		// Prepares the monolog file synchronously just to read its duration. Any failure, for
		// example a blank path, is printed and skipped so binding continues.
		try {
			this.mediaPlayer.reset();
			this.mediaPlayer.setDataSource(Info_DetailsActivity.this.userInfo
					.getMonolog_file());
			this.mediaPlayer.prepare();
			this.mediaPlayer.setOnPreparedListener(new PreparedDurationListener(this));
			this.duration = mediaPlayer.getDuration();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!userInfo.getTalk_num().equals("0")) {
			this.textMoments.setText(String.valueOf(userInfo.getTalk_num())
					+ "条动态");
		} else {
			this.textMoments.setText("觅恋圈");
		}
		if (AppUtils.isBlank(userInfo.getMonolog_file())) {
			this.layoutVoice.setVisibility(View.GONE);
		} else {
			this.layoutVoice.setVisibility(View.VISIBLE);
		}
		// isHi "1" shows the sent icon and the light background; any other value shows the default
		// state.
		String hi = userInfo.getIsHi();
		if (hi.equals("1")) {
			this.imageHi.setImageResource(R.drawable.dzl_activity_sayhi_ok);
			this.layoutSayHi.setBackgroundResource(R.drawable.sayhi_bg_light);
		} else {
			this.imageHi.setImageResource(R.drawable.dzl_activity_sayhi);
			this.layoutSayHi.setBackgroundResource(R.drawable.sayhi_bg);
		}
		this.textLiveProvince.setText(AppUtils.getProvinceName(userInfo
				.getLive_province()));

		// Takes the year before the first "-" of the birthday, so "1990-05-01" passes 1990 to
		// ValueMapper.getYearBefore, and the result is shown followed by "岁". A non-numeric year
		// throws NumberFormatException.
		this.textAge.setText(String.valueOf(ValueMapper.getYearBefore(Integer
				.parseInt(userInfo.getBirthday().split("-")[0])))
				+ "岁");
		this.textSchool.setText(ProfileOptions.getCharmLabelByCode(userInfo.getSchool()));
		this.textIncome.setText(ProfileOptions.getSalary(userInfo.getIncome()));
		this.textJob.setText(ProfileOptions.getOccupation(userInfo.getJob()));
		this.textMarriage.setText(ProfileOptions.getMaritalStatus(userInfo.getMarriage()));
		this.textYidi.setText(ProfileOptions.getSmoking(userInfo.getYidi()));
		this.textKid.setText(ProfileOptions.getMarriageWish(userInfo.getKid()));
		this.textLoveType.setText(ProfileOptions.getCharmLabel(this,
				userInfo.getLoves_type()));
		this.textCharm.setText(ProfileOptions.getBodyFeature(userInfo.getCharm()));
		this.textLiveParent.setText(ProfileOptions.getChildrenWish(userInfo.getLive_parent()));
		money = userInfo.getMoney();
		vip = userInfo.getVip();
		letter = userInfo.getLetter();
		schoolAchieve = userInfo.getSchool_achieve();
		idcardAchieve = userInfo.getIdcard_achieve();
		// money is parsed as an int and shows its badge only when above zero. The other four
		// badges show only for the exact string "1".
		if (Integer.parseInt(money) > 0) {
			imageMoney.setVisibility(View.VISIBLE);
		} else {
			imageMoney.setVisibility(View.GONE);
		}
		if (vip.equals("1")) {
			imageVip.setVisibility(View.VISIBLE);
		} else {
			imageVip.setVisibility(View.GONE);
		}
		if (letter.equals("1")) {
			imageLetter.setVisibility(View.VISIBLE);
		} else {
			imageLetter.setVisibility(View.GONE);
		}
		if (schoolAchieve.equals("1")) {
			imageSchoolBadge.setVisibility(View.VISIBLE);
		} else {
			imageSchoolBadge.setVisibility(View.GONE);
		}
		if (idcardAchieve.equals("1")) {
			imageIdBadge.setVisibility(View.VISIBLE);
		} else {
			imageIdBadge.setVisibility(View.GONE);
		}
		// With FEATURE_102 the real QQ, WeChat and mobile values are shown, with "未填写" when QQ is
		// "0" or the others are empty. Without it the values are masked and the unlock links,
		// which open the VIP page, are shown.
		if (PermissionChecker.checkPermission(this, PermissionChecker.FEATURE_102)) {
			textQq.setText(userInfo.getQq().equals("0")?"未填写":userInfo.getQq());
			textWeixin.setText(userInfo.getWeixin().equals("")?"未填写":userInfo.getWeixin());
			textMobile.setText(userInfo.getMobile().equals("")?"未填写":userInfo.getMobile());
			textUnlockQq.setVisibility(View.GONE);
			textUnlockWeixin.setVisibility(View.GONE);
			textUnlockMobile.setVisibility(View.GONE);
		} else {
			textQq.setText("******");
			textWeixin.setText("******");
			textMobile.setText("******");
			textUnlockQq.setVisibility(View.VISIBLE);
			textUnlockWeixin.setVisibility(View.VISIBLE);
			textUnlockMobile.setVisibility(View.VISIBLE);
		}
		setupPhotos();
	}

	/**
	 * Always calls the Add endpoint, unlike handleDialogAction, which picks Add or Del from the
	 * current white state.
	 */
	private void addToWhiteList(String toUid) {
		try {
			String str = "http://api.service.example/index.php?c=WhiteList&a=Add"
					+ UserInfo.getInstance(this).getSession() + "&uid="
					+ toUid;
			new HttpTask(new WhiteListCallback(this), this).request(str);
		} catch (Exception ex) {
			ToastUtil.showToastText("网络异常，请检查网络...");
		}
	}

	/**
	 * For each image it builds a square page holding a CENTER_CROP photo tagged with its index,
	 * plus an overlay layout. Only photos whose ischeck is "0" get the marker icon aligned to the
	 * left. The thumbnail path is built with size argument 3, and a click opens
	 * ImageClickListener2 with the page index.
	 */
	@SuppressWarnings("deprecation")
	private void setupPhotos() {
		if (this.images.size() > 0) {
			this.pageViews = new RelativeLayout[this.images.size()];
			for (int i = 0; i < this.images.size(); i++) {
				RelativeLayout page = new RelativeLayout(this);
				page
						.setLayoutParams(new RelativeLayout.LayoutParams(
								new LinearLayout.LayoutParams(photoSize,
										photoSize)));
				page.removeAllViews();
				ImageView photo = new ImageView(this);
				photo.setTag(i);
				photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				photo
						.setLayoutParams(new RelativeLayout.LayoutParams(
								new LinearLayout.LayoutParams(photoSize,
										photoSize)));
				page.addView(photo);
				// Any ischeck value other than "0" gets an empty overlay, so every page has the
				// same child structure.
				if (!((Image) this.images.get(i)).getIscheck().equals("0")) {
					converLayout = new RelativeLayout(this);
				} else {
					// unchecked photo gets a marker overlay
					converLayout = new RelativeLayout(this);
					imageHeadMark = new ImageView(this);
					imageHeadMark
							.setImageResource(R.drawable.ic_head_portrait);
					converLayout.addView(imageHeadMark);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					converLayout.setLayoutParams(params);
				}
				page.addView(converLayout);
				this.pageViews[i] = page;
				// Appended in the same loop that fills pageViews, which keeps photoUrls indices
				// aligned with pages.
				this.photoUrls.add(((Image) this.images.get(i)).getFilename());
				photo.setOnClickListener(new ImageClickListener2(this, i));
				ImageLoaderHelper.loadImage(BitmapUtils.getThumbnailPath(
						((Image) images.get(i)).getFilename(),
						3), photo,
						R.drawable.dzl_default_avatar_limit);
				// Each image with ishead "1" overwrites headImageUrl and reloads the avatar, so
				// the last one in the list wins; layout_info_chat later sends this URL.
				if (((Image) images.get(i)).getIshead().equals("1")) {
					this.headImageUrl = ((Image) this.images.get(i))
							.getFilename();
					ImageLoaderHelper.loadImage(headImageUrl, imageAvatar,
							R.drawable.ic_empty_contact_80);
				}
			}
		} else {
			// With no images, a single empty page keeps the pager from being empty, while the
			// indicator below is still built with a count of 0.
			this.pageViews = new RelativeLayout[1];
			RelativeLayout page = new RelativeLayout(this);
			page.addView(new ImageView(this));
			this.pageViews[0] = page;
		}
		// Sets the adapter, listens for page changes and starts on the first page; onPageSelected
		// then moves the red dot of the indicator.
		this.photoPager.setAdapter(new RelativeLayoutPagerAdapter(this.pageViews));
		this.photoPager.setOnPageChangeListener(this);
		this.photoPager.setCurrentItem(0);
		this.pageIndicator = new PageIndicator(this,
				(LinearLayout) this.indicatorContainer, images.size(),
				R.drawable.feature_point_red, R.drawable.feature_point_gray);
	}

	/**
	 * Stops playback if it is running, then resets, loads the URL, prepares synchronously and
	 * starts it, so a second tap restarts the clip from the beginning. Errors are only printed.
	 */
	private void playMonologue(String url) {
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepare();
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared target for the phone-call entry, the three unlock links and the VIP prompt.
	 */
	private void openVipPage() {
		startActivity(new Intent(this, VipPtActivity.class));
	}

	/**
	 * Requests HongLiang with type=3 for the profile's uid; HongLiangCallback handles the reply.
	 */
	private void requestHongLiang() {
		new HttpTask(new HongLiangCallback(this), this).request(
				"http://api.service.example/index.php?c=Index&a=HongLiang"
						+ UserInfo.getInstance(this).getSession()
						+ "&type=3&uid=" + userInfo.getUid());
	}

	/**
	 * 响应对话框点击事件
	 * 
	 * @param flag
	 *            1：白名单，2：举报，3：黑名单
	 */
	public void handleDialogAction(int flag) {
		// Case 1 toggles the whitelist: white "1" selects Del, anything else Add, and the request
		// is sent at once with flag 1. Case 3 only stores the blacklist Add or Del URL and
		// parameters and opens BlacklistDialog, leaving the request to its listener. Any other
		// flag does nothing.
		switch (flag) {
		case 1: // 白名单
			if (userInfo.getWhite().equals("1")) {
				requestUrl = "http://api.service.example/index.php?c=WhiteList&a=Del";
			} else {
				requestUrl = "http://api.service.example/index.php?c=WhiteList&a=Add";
			}
			requestParams = "uid=" + userInfo.getUid();
			LoadingHelper.showCancelable(this, "正在提交...", true);
			sendRequest(requestParams, 1);
			break;
		case 2: // 举报
			new ReportDialog(this, userInfo.getNickname(),
					new ReportReasonListener(this));
			break;
		case 3: // 黑名单
			if (userInfo.getBlack().equals("1")) {
				requestUrl = "http://api.service.example/index.php?c=User&a=BlacklistDel";
			} else {
				requestUrl = "http://api.service.example/index.php?c=User&a=BlacklistAdd";
			}
			requestParams = "uid=" + userInfo.getUid();
			new BlacklistDialog(this, new ReportSubmitListener(this), userInfo.getBlack());
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Dispatches on view id; most branches check userInfo first because clicks can arrive
		// before the profile request has finished.
		switch (view.getId()) {
		case R.id.top_bar_back_alt:
		case R.id.top_bar_back:
			finish();
			break;
		case R.id.top_bar_back_white:
			if (userInfo != null) {
				addToWhiteList(userInfo.getUid());
			}
			break;
		// Clearing the foreground image lets the animated background show while the clip plays;
		// this needs anim and userInfo from bindUserInfo.
		case R.id.layout_info_voice:
			imageVoice.setImageResource(0);
			anim.start();
			playMonologue(userInfo.getMonolog_file());
			break;
		case R.id.layout_info_laijie: // 来节按钮
			if (userInfo != null) {
				Intent it = new Intent(Info_DetailsActivity.this, MiLianActivity.class);
				it.putExtra("uid", userInfo.getUid());
				it.putExtra("to_name", userInfo.getNickname());
				startActivity(it);
			}
			break;
		case R.id.layout_hi:
			if (userInfo != null) {
				// When the status text is not "打招呼", users without FEATURE_1 are sent to
				// WriteMsgActivity instead of sending a Hi. Otherwise the Hi request is sent.
				if (!textHiStatus.getText().equals("打招呼")) {
					if (!PermissionChecker.checkPermission(
							Info_DetailsActivity.this,
							PermissionChecker.FEATURE_1)) {
						startActivity(new Intent(Info_DetailsActivity.this,
								WriteMsgActivity.class));
					} else {
						sayHi(userInfo.getUid());
					}
				} else {
					sayHi(userInfo.getUid());
				}
			}
			break;
		case R.id.layout_info_phone_call:
			openVipPage();
			break;
		case R.id.text_info_unlock_qq:
		case R.id.text_info_unlock_weixin:
		case R.id.text_info_unlock_mobile:
			openVipPage();
			break;
		case R.id.layout_info_chat:
			if (userInfo != null) {
				Intent it = new Intent(Info_DetailsActivity.this, MsgActivity.class);
				it.putExtra("toUid", userInfo.getUid());
				it.putExtra("imgurl", headImageUrl);
				it.putExtra("to_name", userInfo.getNickname());
				startActivity(it);
			}
			break;
		case R.id.layout_info_vip_prompt:
			openVipPage();
			break;
		case R.id.text_info_vip_button:
			// info_finish must parse as an integer. At exactly 100 the completion block replaces
			// the button; any other value opens LoadingDialog with mHandler.
			if (Integer.parseInt(UserInfo.getInstance(this).getInfo_finish()) == 100) {
				layoutInfoComplete.setVisibility(View.VISIBLE);
				textVipButton.setVisibility(View.GONE);
			} else {
				new LoadingDialog(this, mHandler);
			}
			break;
		case R.id.text_info_monolog_expand:
			// Expands the monolog by lifting the line limit to 100 and hides the expand link,
			// which cannot be brought back.
			textMonolog.setMaxLines(100);
			textExpand.setVisibility(View.GONE);
			break;
		case R.id.top_right_more:
			if (userInfo != null) {
				// Passes the current black and white flags so the dialog can offer the matching
				// toggle, and its result returns through mHandler.
				new BlackWhiteDialog(Info_DetailsActivity.this, mHandler, userInfo.getBlack(), userInfo.getWhite());
			}
			break;
		case R.id.layout_info_rate:
			new ItemSelectPopup(Info_DetailsActivity.this, mHandler);
			break;
		case R.id.layout_phone_verify:
			// Permission 11 opens HongLiangActivity with type "5". Otherwise a current user whose
			// mobile_no_achieve is "0" is sent to HnPhoneActivity for this profile; any other
			// value triggers requestHongLiang.
			if (PermissionChecker.checkPermission(Info_DetailsActivity.this,
					11)) {
				Intent it = new Intent(Info_DetailsActivity.this,
						HongLiangActivity.class);
				it.putExtra("type", String.valueOf(5));
				startActivity(it);
			} else {
				if (currentUser.getMobile_no_achieve().equals("0")) {
					Intent it = new Intent(Info_DetailsActivity.this,
							HnPhoneActivity.class);
					it.putExtra("uid", userInfo.getUid());
					startActivity(it);
				} else {
					requestHongLiang();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: photoSize must be set before initViews sizes the pager, and uid must
		// be read before loadUserInfo builds its URL.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dzl_activity_home_contact_details);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatusBar(true);
		}
		currentUser = UserInfo.getInstance(this);
		photoSize = BaseActivity.getScreenWidth(this);
		uid = getIntent().getStringExtra("uid");
		// Placeholder views so these fields are non-null before setupPhotos assigns a new overlay
		// per page.
		imageHeadMark = new ImageView(this);
		converLayout = new RelativeLayout(this);
		initViews();
		loadUserInfo();
	}

	@Override
	protected void onDestroy() {
		// Clears the shared image loader's memory cache and drops the lists. After release the
		// MediaPlayer can no longer be used, so nothing may call playMonologue after this.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		images = null;
		unusedImageList = null;
		unusedTagList = null;
		photoUrls = null;
		mediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the indicator dot in step with the page the user swipes to.
		this.pageIndicator.setCurrentIndex(position);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		// Set again on each return to the foreground.
		canRefresh = true;
		super.onResume();
	}
}
