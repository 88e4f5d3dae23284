/*
 * Builds and refreshes the user's own profile page. onCreate looks up the views of activity_wd,
 * registers this activity as the click listener for most of them, and then calls initAllByDefault
 * to fill them from the cached UserInfo. Every onResume runs that fill again, then starts HttpTask
 * requests for the visit list, the latest talk, the white list and the score, each with its own
 * callback object built with this activity, and refreshes two badges. onClick maps view ids to
 * activities to start; a few cases add a type extra, check a permission or clear a stored flag.
 * showTopic and showLatestTalk each draw one Talk into the talk area, and showLatestTalk reads
 * latestTalks, which this class never fills itself.
 */
package com.example.ailpro.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.ActiveActivity;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.GiftShopActivity;
import com.example.ailpro.activity.HongLiangActivity;
import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.IntegralActivity;
import com.example.ailpro.activity.IntroductionActivity;
import com.example.ailpro.activity.LevelRelActivity;
import com.example.ailpro.activity.MemberServiceActivity;
import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.activity.MyLxActivity;
import com.example.ailpro.activity.MyXdActivity;
import com.example.ailpro.activity.PhoneManagerActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.activity.VipZsActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.activity.YuanFbaoActivity;
import com.example.ailpro.activity.ZhengYouActivity;
import com.example.ailpro.activity.ZjFkListActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.CropChoiceDialog;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves every view registered with setOnClickListener(this) and dispatches on view
 * id, so a registered view with no matching case falls through to default and does nothing.
 */
@SuppressWarnings("unused")
public class WdFragmentActivity extends Activity implements View.OnClickListener {

	private String logTag = "WdFragmentActivity";

	/**
	 * These two lists are only set to null in onDestroy and are not read anywhere in this class.
	 */
	@SuppressWarnings("rawtypes")
	List<UserInfo> talkList = new ArrayList<UserInfo>();
	@SuppressWarnings("rawtypes")
	List<UserInfo> visitList = new ArrayList<UserInfo>();

	LinearLayout accountLayout;
	LinearLayout writeMsgLayout;
	LinearLayout infoLayout;
	LinearLayout levelRelLayout;
	LinearLayout myXdLayout;
	LinearLayout giftLayout;
	LinearLayout introLayout;
	LinearLayout vipZsLayout;
	LinearLayout vipPtLayout;
	LinearLayout yuanFbaoLayout;
	LinearLayout apLayout;
	LinearLayout zhengYouLayout;
	LinearLayout lxLayout;
	LinearLayout visitLayout;
	LinearLayout phoneLayout;
	LinearLayout integralLayout;
	LinearLayout hongliangLayout;
	LinearLayout hongliang5Layout;
	LinearLayout activeLayout;
	LinearLayout placeholderLayout;
	LinearLayout zjFkLayout;
	LinearLayout imageListLayout;
	LinearLayout topicLayout;
	LinearLayout talkLayout;
	LinearLayout emptyTalkLayout;
	LinearLayout imageContainer;
	TextView nicknameText;
	TextView noImageText;
	TextView p101Expiry;
	TextView p100Expiry;
	TextView p1Expiry;
	TextView p2Expiry;
	TextView vipLevelText;
	TextView scoreText;
	TextView talkTime;
	TextView moreText;
	TextView talkContent;
	TextView hotlineText;
	ImageView identityIcon;
	ImageView schoolIcon;
	ImageView idcardIcon;
	ImageView talkBadge;
	ImageView headBackground;
	ImageView weixinIcon;
	ImageView qqIcon;
	ImageView mobileIcon;
	ImageView moneyIcon;
	ImageView schoolAchieveIcon;
	CircleImageView headImage;
	ImageView dynamicIcon;
	/**
	 * Static, so every instance shares the view bound by the latest onCreate; initAllByDefault
	 * loads into this field through BaseActivity.loadImage.
	 */
	static ImageView hongliangIcon;
	ImageView spareIcon;
	/**
	 * Static for the same reason; updateBadges and the my_xd click both go through this shared
	 * reference.
	 */
	static ImageView xdBadge;
	/**
	 * These strings are copied from userInfo in initAllByDefault: money is parsed as an int, and
	 * the two achieve fields are compared with "1".
	 */
	String money;
	String vip;
	String letter;
	String schoolAchieve;
	String idcardAchieve;
	UserInfo userInfo;
	/* 照片 */
	@SuppressWarnings("rawtypes")
	ArrayList imageList = new ArrayList();
	@SuppressWarnings("rawtypes")
	ArrayList cacheList = new ArrayList();

	/**
	 * Both handlers are built with this activity, but nothing in this class posts to them.
	 */
	Handler callbackHandler = new WdHandler(this);
	Handler uiHandler = new TalkHandler(this);

	/**
	 * Fills the page from the cached UserInfo in four separate try blocks, so a failure in one
	 * section does not stop the later ones. It runs once from onCreate and again from each
	 * onResume, so on the first start it runs twice. The second block catches only JSONException,
	 * while the other three catch every Exception.
	 */
	private void initAllByDefault() {

		try {

			// userInfo is reused by the later blocks and by loadTalk, which reads its uid, so this
			// assignment has to happen before any of them.
			userInfo = UserInfo.getInstance(this);

			/* 初始化社交版块图标 */
			if (AppUtils.isBlank(userInfo.getQq())) {
				qqIcon.setImageResource(R.drawable.social_qq);
			} else {
				qqIcon.setImageResource(R.drawable.social_qq_check);
			}

			if (AppUtils.isBlank(userInfo.getWeixin())) {
				weixinIcon.setImageResource(R.drawable.social_weixin);
			} else {
				weixinIcon
						.setImageResource(R.drawable.social_weixin_check);
			}

			if (AppUtils.isBlank(userInfo.getMobile())) {
				mobileIcon.setImageResource(R.drawable.social_mobile);
			} else {
				mobileIcon
						.setImageResource(R.drawable.social_mobile_check);

			}

		} catch (Exception e) {
		}

		try {
			imageList = userInfo.getImagelist();

			money = userInfo.getMoney();

			vip = userInfo.getVip();
			letter = userInfo.getLetter();
			schoolAchieve = userInfo.getSchool_achieve();
			idcardAchieve = userInfo.getIdcard_achieve();
			nicknameText.setText(userInfo.getNickname());
			// 会员截至日期
			JSONObject jsonPower = new JSONObject(userInfo.getPowerStat());
			JSONArray p101Arr = jsonPower.getJSONArray("p101");
			JSONArray p100Arr = jsonPower.getJSONArray("p100");
			JSONArray p1Arr = jsonPower.getJSONArray("p1");
			JSONArray p2Arr = jsonPower.getJSONArray("p2");
			// For each tier, only the endDate of the first array entry is shown, after the
			// two-character prefix.
			if (p101Arr.length() > 0) {
				p101Expiry.setVisibility(View.VISIBLE);
				String expDate = "截止"
						+ p101Arr.getJSONObject(0).getString("endDate");
				SpannableStringBuilder builder = new SpannableStringBuilder(
						BaseActivity.parseHtmlText(expDate, this));
				// ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
						Color.parseColor("#999999"));
				// Greys characters 0 to 2, which are just the two-character prefix, provided
				// parseHtmlText keeps that prefix at the start. In a 12-character result,
				// characters 2 to 11 keep the default colour. With EXCLUSIVE_INCLUSIVE, text
				// inserted at index 2 would also be grey.
				builder.setSpan(foregroundColorSpan, 0, 2,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				p101Expiry.setText(builder);
			} else {
				p101Expiry.setVisibility(View.GONE);
			}

			if (p100Arr.length() > 0) {
				p100Expiry.setVisibility(View.VISIBLE);
				String expDate = "截止"
						+ p100Arr.getJSONObject(0).getString("endDate");
				SpannableStringBuilder builder = new SpannableStringBuilder(
						BaseActivity.parseHtmlText(expDate, this));
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
						Color.parseColor("#999999"));
				builder.setSpan(foregroundColorSpan, 0, 2,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				p100Expiry.setText(builder);
			} else {
				p100Expiry.setVisibility(View.GONE);
			}

			if (p1Arr.length() > 0) {
				p1Expiry.setVisibility(View.VISIBLE);
				String expDate = "截止"
						+ p1Arr.getJSONObject(0).getString("endDate");
				SpannableStringBuilder builder = new SpannableStringBuilder(
						BaseActivity.parseHtmlText(expDate, this));
				// ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
						Color.parseColor("#999999"));
				builder.setSpan(foregroundColorSpan, 0, 2,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				p1Expiry.setText(builder);
			} else {
				// Unlike the other three tiers, an empty p1 array starts loadPowerStat instead of
				// hiding the row, and p1Expiry's visibility is left unchanged here.
				loadPowerStat();
			}

			if (p2Arr.length() > 0) {
				p2Expiry.setVisibility(View.VISIBLE);
				String expDate = "截止"
						+ p2Arr.getJSONObject(0).getString("endDate");
				SpannableStringBuilder builder = new SpannableStringBuilder(
						BaseActivity.parseHtmlText(expDate, this));
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
						Color.parseColor("#999999"));
				builder.setSpan(foregroundColorSpan, 0, 2,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				p2Expiry.setText(builder);
			} else {
				p2Expiry.setVisibility(View.GONE);
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		try {

			// A null or non-numeric money value throws here, and the empty catch then skips every
			// icon update in this block, including the permission and achievement icons.
			int moneyInt = Integer.parseInt(money);
			// 初始化列表图标

			if (moneyInt > 0) {
				moneyIcon.setImageResource(R.drawable.wallet_red);
			} else {
				moneyIcon.setImageResource(R.drawable.wallet);
			}

			// The member icon switches to vip when either FEATURE_100 or FEATURE_101 is granted.
			if (PermissionChecker.checkPermission(this,
					PermissionChecker.FEATURE_100)
					|| PermissionChecker.checkPermission(this,
							PermissionChecker.FEATURE_101)) {
				identityIcon.setImageResource(R.drawable.vip);
			} else {
				identityIcon.setImageResource(R.drawable.login_member);
			}

			if (PermissionChecker.checkPermission(this,
					PermissionChecker.FEATURE_1)) {
				schoolIcon.setImageResource(R.drawable.school);
			} else {
				schoolIcon.setImageResource(R.drawable.login_school);
			}

			// If schoolAchieve is null, the throw here also skips the idcard icon below, because
			// both sit in the same try block.
			if (schoolAchieve.equals("1")) {
				schoolAchieveIcon.setImageResource(R.drawable.school_achieve);
			} else {
				schoolAchieveIcon
						.setImageResource(R.drawable.login_school_achieve);
			}

			if (idcardAchieve.equals("1")) {
				idcardIcon.setImageResource(R.drawable.idcard);
			} else {
				idcardIcon.setImageResource(R.drawable.login_idcard);
			}

		} catch (Exception e) {
		}

		// 加载照片
		try {

			// A null imageList throws at this line and lands in the catch below, which prints the
			// trace, so the photo row is left as it was.
			if (imageList.size() > 0) {

				((LinearLayout) imageListLayout).removeAllViews();

				int imageSize = imageList.size();
				// At most four photos are shown; with six images only indexes 0 to 3 are drawn.
				if (imageSize >= 4) {
					imageSize = 4;
				}
				for (int i = 0; i < imageSize; i++) {
					Image imageObj = (Image) (imageList.get(i));

					// The image flagged ishead "1" also drives the header. When it has a filename,
					// both the header and the blurred background load the name with ".jpg"
					// replaced by "_thum3.jpg".
					if (imageObj.getIshead().equals("1")) {
						if (!AppUtils.isBlank(imageObj.getFilename())) {
							// 设置tag为是否审核通过
							headImage.setTag(imageObj.getIscheck());
							if (!AppUtils.isBlank(imageObj.getFilename())) {
								ImageLoaderHelper.loadImage(imageObj.getFilename().replace(".jpg",
										"_thum3.jpg"), headBackground,
										R.drawable.default_background);
								ImageLoaderHelper.loadImage(imageObj.getFilename().replace(".jpg",
										"_thum3.jpg"), headImage,
										R.drawable.default_head);
								// Uses the int setAlpha, with a range of 0 to 255, so 60 makes the
								// background faint.
								headBackground.setAlpha(60);
							}
							// An ischeck value of "0" marks the round head image as pending
							// review, with markMode 1.
							if (imageObj.getIscheck().equals("0")) {
								headImage.pendingReview = true;
								headImage.markMode = 1;
							}

						} else {
							headBackground.setBackgroundDrawable(BitmapUtils.loadRawDrawable(
									this, R.drawable.default_background, 1));
							headBackground.setAlpha(0);
						}

					}
					// 多图 和 图片添加
					RelativeLayout imageLayout = new RelativeLayout(
							getApplicationContext());
					ImageView image = new ImageView(getApplicationContext());
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// Each thumbnail is a square one fifth of the screen width. On a screen 1080
					// px wide that is 216 px, plus the 10 px right padding of its wrapper, so four
					// thumbnails take 904 px.
					image.setLayoutParams(new RelativeLayout.LayoutParams(
							new LinearLayout.LayoutParams(BaseActivity.getScreenWidth(this) / 5,
									BaseActivity.getScreenWidth(this) / 5)));
					// Thumbnails are loaded through BitmapUtils.getThumbnailPath with variant 0,
					// and album_placeholder is shown until the image arrives.
					ImageLoaderHelper.loadImage(BitmapUtils.getThumbnailPath(imageObj.getFilename(), 0), image,
							R.drawable.album_placeholder);
					imageLayout.setPadding(0, 0, 10, 0);
					imageLayout.addView(image);
					RelativeLayout.LayoutParams authenLayoutParam = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					authenLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
					TextView checkText = new TextView(getApplicationContext());
					checkText.setTextColor(Color.parseColor("#ffffff"));
					checkText.setLayoutParams(authenLayoutParam);

					if (imageObj.getIscheck().equals("1")) {
						checkText.setText("");
					} else {
						checkText.setText("");
					}

					imageLayout.addView(checkText);

					// The listener receives i, which is both the index in imageList and the
					// position in the row, because the first four entries are drawn in order.
					image.setOnClickListener(new ImageClickListener(this, i));
					((LinearLayout) imageListLayout).addView(imageLayout);
				}

			} else {
				/* 请上传头像 */
				if (null != headImage) {
					// With no photos, the head image is cleared of the pending mark, and the row
					// holds a single default photo a quarter of the screen wide.
					headImage.pendingReview = false;
					headImage.markMode = 1;
				}
				((LinearLayout) imageListLayout).removeAllViews();
				headBackground.setBackgroundDrawable(BitmapUtils.loadRawDrawable(this,
						R.drawable.default_background, 1));
				headBackground.setAlpha(0);
				ImageView image = new ImageView(getApplicationContext());
				image.setLayoutParams(new LinearLayout.LayoutParams(
						BaseActivity.getScreenWidth(this) / 4, BaseActivity.getScreenWidth(this) / 4));
				noImageText.setVisibility(View.GONE);
				// The "def" tag is what onClick's image_list case reads to open the crop dialog
				// instead of PhoneManagerActivity; onCreate starts the tag at "number".
				imageListLayout.setTag("def");
				image.setImageResource(R.drawable.default_photo);
				image.setOnClickListener(new PopupClickListener(this));
				((LinearLayout) imageListLayout).addView(image);
				headImage.setImageResource(R.drawable.default_head);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs outside every try block, so a null userInfo would throw here.
		BaseActivity.loadImage(this, hongliangIcon, userInfo.getHongliang());

	}

	/**
	 * Asks for one topic (size=1) from the given page. The session string and the paging
	 * parameters go through DeviceInfo.encodeQuery together, and MyTopicCallback receives the
	 * result.
	 */
	void loadMyTopic(int page) {
		new HttpTask(new MyTopicCallback(this), this)
				.execute("http://portal.example/index.php?c=Talk&a=GetMyTopic"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession()
								+ "&" + "page=" + page + "&size=1"));
	}

	/**
	 * Uses only lst.get(0), so an empty list throws. The title and content are joined with three
	 * spaces, and the title is coloured #ff7a7a by a span from 0 to the title's length. For a
	 * title "Hi", characters 0 and 1 are coloured. This relies on parseHtmlText keeping the title
	 * at the start.
	 */
	@SuppressWarnings("rawtypes")
	void showTopic(List<Talk> lst) {

		imageContainer.setVisibility(View.GONE);
		Talk talk = lst.get(0);
		talkTime.setText(talk.getCreate_time());
		String text = talk.getTitle() + "   " + talk.getContent();
		SpannableStringBuilder builder = new SpannableStringBuilder(
				BaseActivity.parseHtmlText(text, this));
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
				Color.parseColor("#ff7a7a"));
		builder.setSpan(foregroundColorSpan, 0, talk.getTitle().length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		talkContent.setText(builder);
	}

	/**
	 * Always asks for page 0, and UserListCallback handles the reply.
	 */
	private void loadWhiteList() {
		new HttpTask(new UserListCallback(this), this)
				.execute("http://portal.example/index.php?c=WhiteList&a=List"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(WdFragmentActivity.this).getSession()
								+ "&" + "page=" + 0));
	}

	/**
	 * showLatestTalk reads index 0 of this list, so the list must hold at least one Talk before
	 * that call.
	 */
	List<Talk> latestTalks = new ArrayList<Talk>();
	/**
	 * Requests one talk of the current user, and reads the uid from the userInfo field, which
	 * initAllByDefault sets; onResume calls that method first.
	 */
	void loadTalk(int page) {
		new HttpTask(new WdInitCallback(this), this)
				.execute("http://portal.example/index.php?c=Talk&a=GetTalk"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(WdFragmentActivity.this).getSession()
								+ "&" + "page=" + page + "&uid=" + userInfo.getUid() + "&size=1"));
	}

	/**
	 * Always requests page 0 of the visitors, and OnlineListCallback receives the result.
	 */
	private void loadVisitList() {
		new HttpTask(new OnlineListCallback(this), this)
				.execute("http://portal.example/index.php?c=User&a=VisitList"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession()
								+ "&" + "page=0"));

		// Logs the visit-list request path under logTag.
		Logger.log(logTag, logTag + "hkq" + "http://portal.example/index.php?c=User&a=VisitList");
	}

	/**
	 * Unlike the other requests, the session string is appended as it is, without
	 * DeviceInfo.encodeQuery.
	 */
	private void loadScore() {
		new HttpTask(new ScoreCanCallback(this), this)
				.execute("http://portal.example/index.php?c=Score&a=GetCan"
						+ UserInfo.getInstance(this).getSession());
	}

	/**
	 * The talk badge shows whenever the stored talkid is anything other than "0". The xd badge
	 * shows only while the "XD" preference is "1", and the my_xd click sets that preference back
	 * to "0".
	 */
	private void updateBadges() {
		// 通知徽章
		if (!(UserInfo.getInstance(this).getTalkid()).equals("0")) {
			talkBadge.setVisibility(View.VISIBLE);
		} else {
			talkBadge.setVisibility(View.GONE);
		}
		if (PrefsUtil.getString(this, "XD").equals("1")) {
			xdBadge.setVisibility(View.VISIBLE);
		} else {
			xdBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示最新一条说说
	 */
	final void showLatestTalk() {
		// Throws if latestTalks is empty. The container becomes visible and is emptied before the
		// new images are added, so images do not pile up across calls.
		imageContainer.setVisibility(View.VISIBLE);
		Talk talk = (Talk) latestTalks.get(0);
		talkContent.setText(talk.getContent());
		talkTime.setText(talk.getCreate_time());
		// An imgs value with no commas gives a one-element array; an empty imgs string gives [""],
		// whose blank first element selects the no-image branch.
		String[] imgArr = talk.getImgs().split(",");
		imageContainer.removeAllViews();
		if (AppUtils.isBlank(talk.getContent())) {
			talkContent.setVisibility(View.GONE);
		} else {
			talkContent.setVisibility(View.VISIBLE);
		}
		if (!AppUtils.isBlank(imgArr[0])) {
			int size;
			// At most three images are shown. A single image is drawn at 100 dp, and two or more
			// at 70 dp each; with four urls, three 70 dp images appear.
			if (imgArr.length > 3) {
				size = 3;
			} else {
				size = imgArr.length;
			}
			for (int i = 0; i < size; i++) {
				ImageView img = new ImageView(this);
				if (imgArr.length == 1) {
					img.setLayoutParams(new LinearLayout.LayoutParams(
							BaseActivity.dp2px(this, 100.0F), BaseActivity.dp2px(this, 100.0F)));
				} else {
					img.setLayoutParams(new LinearLayout.LayoutParams(
							BaseActivity.dp2px(this, 70.0F), BaseActivity.dp2px(this, 70.0F)));
				}

				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				img.setPadding(0, 0, 5, 0);
				// The tag joins the full comma list and the index, for example "a.jpg,b.jpg#1" for
				// the second image.
				img.setTag(talk.getImgs() + "#" + i);
				img.setOnClickListener(new GalleryClickListener(this));
				ImageLoaderHelper.loadImage(imgArr[i], img, R.drawable.default_img_false);
				imageContainer.addView(img);
				// Repeated on every pass of the loop, which has the same effect as doing it once:
				// the talk is shown and the empty placeholder is hidden.
				talkLayout.setVisibility(View.VISIBLE);
				emptyTalkLayout.setVisibility(View.GONE);
			}
		} else {
			talkLayout.setVisibility(View.VISIBLE);
			emptyTalkLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * powerID=10 is appended after the encoded session rather than inside it; EndTimeCallback
	 * handles the reply.
	 */
	private void loadPowerStat() {

		new HttpTask(new EndTimeCallback(this), this)
				.execute("http://portal.example/index.php?c=Payment&a=getPowerStat"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession())
						+ "&powerID=10");

	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {

		case R.id.level_rel:
			intent = new Intent(this, LevelRelActivity.class);
			startActivity(intent);
			break;
		case R.id.introduction:
			startActivity(new Intent(this, IntroductionActivity.class));
			break;
		case R.id.gift:
			intent = new Intent(this, GiftShopActivity.class);
			startActivity(intent);
			break;
		case R.id.my_xd:

			startActivity(new Intent(this, MyXdActivity.class));
			// 清除红点通知
			if (xdBadge != null) {
				PrefsUtil.putString(this, "XD", "0");
				xdBadge.setVisibility(View.GONE);
			}
			break;
		case R.id.writemsg:
			intent = new Intent();
			intent.setClass(this, WriteMsgActivity.class);
			startActivity(intent);
			break;
		case R.id.info:
			startActivity(new Intent(this, Info_WczlActivity.class));
			break;
		case R.id.vipzs:
			startActivity(new Intent(this, VipZsActivity.class));
			break;
		case R.id.zhengyou:
			startActivity(new Intent(this, ZhengYouActivity.class));
			break;
		case R.id.ap:
			// The dialog is created with a null second argument and 0, and no reference to it is
			// kept.
			new CropChoiceDialog(this, null, 0);
			break;
		case R.id.vippt:
			startActivity(new Intent(this, VipPtActivity.class));
			break;
		case R.id.zhangh:
			startActivity(new Intent(this, MyAccountActivity.class));

			break;
		case R.id.image_list:

			// getTag() is never null at this point, because onCreate sets "number" and the
			// no-photo path sets "def".
			if (((LinearLayout) imageListLayout).getTag().toString()
					.equals("def")) {
				new CropChoiceDialog(this, null, 0);
			} else {
				startActivity(new Intent(this, PhoneManagerActivity.class));
			}
			break;
		case R.id.more_talk:
			startActivity(new Intent(this, MemberServiceActivity.class));
			break;
		case R.id.talk:
			startActivity(new Intent(this, MyDynamicActivity.class));
			break;
		case R.id.dynamic_icon:
			startActivity(new Intent(this, MyDynamicActivity.class));
			break;

		case R.id.lx:
			startActivity(new Intent(this, MyLxActivity.class));
			break;
		case R.id.yuanfb:
			startActivity(new Intent(this, YuanFbaoActivity.class));
			break;

		// The three hongliang entries open the same activity and differ only in the string extra
		// "type": "2", "1" and "5".
		case R.id.hongliang_value:
			intent = new Intent(this, HongLiangActivity.class);
			intent.putExtra("type", "2");
			startActivity(intent);

			break;
		case R.id.hongliang_img:
			intent = new Intent(this, HongLiangActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);

			break;
		case R.id.hongliang_5:
			intent = new Intent(this, HongLiangActivity.class);
			intent.putExtra("type", "5");
			startActivity(intent);

			break;

		case R.id.active_layout:
			startActivity(new Intent(this, ActiveActivity.class));

			break;
		case R.id.zhengyou_fk:
			// Without FEATURE_99 the user is sent to VipPtActivity instead of the list.
			if (PermissionChecker.checkPermission(this,
					PermissionChecker.FEATURE_99)) {
				intent = new Intent(this, ZjFkListActivity.class);
				startActivity(intent);
			} else {
				startActivity(new Intent(this, VipPtActivity.class));
			}
			break;
		case R.id.integral:
			intent = new Intent(this, IntegralActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wd);
		xdBadge = (ImageView) findViewById(R.id.xd_badge);
		moneyIcon = (ImageView) findViewById(R.id.money_icon);
		identityIcon = (ImageView) findViewById(R.id.identity_icon);
		schoolIcon = (ImageView) findViewById(R.id.school_icon);
		schoolAchieveIcon = (ImageView) findViewById(R.id.school_achieve_icon);
		idcardIcon = (ImageView) findViewById(R.id.idcard_icon);
		headBackground = (ImageView) findViewById(R.id.head_background);
		talkBadge = (ImageView) findViewById(R.id.talk_badge);
		spareIcon = (ImageView) findViewById(R.id.spare_icon);
		introLayout = (LinearLayout) findViewById(R.id.introduction);
		introLayout.setOnClickListener(this);
		giftLayout = (LinearLayout) findViewById(R.id.gift);
		giftLayout.setOnClickListener(this);

		accountLayout = (LinearLayout) findViewById(R.id.zhangh);
		accountLayout.setOnClickListener(this);
		writeMsgLayout = (LinearLayout) findViewById(R.id.writemsg);
		writeMsgLayout.setOnClickListener(this);
		infoLayout = (LinearLayout) findViewById(R.id.info);
		infoLayout.setOnClickListener(this);
		levelRelLayout = (LinearLayout) findViewById(R.id.level_rel);
		levelRelLayout.setOnClickListener(this);
		myXdLayout = (LinearLayout) findViewById(R.id.my_xd);
		phoneLayout = (LinearLayout) findViewById(R.id.image_list);
		myXdLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);

		topicLayout = (LinearLayout) findViewById(R.id.freemessage_list);
		visitLayout = (LinearLayout) findViewById(R.id.visit_list);

		zjFkLayout = (LinearLayout) findViewById(R.id.zhengyou_fk);
		zjFkLayout.setOnClickListener(this);

		nicknameText = (TextView) findViewById(R.id.nickname);
		myXdLayout = (LinearLayout) findViewById(R.id.my_xd);
		myXdLayout.setOnClickListener(this);
		vipZsLayout = (LinearLayout) findViewById(R.id.vipzs);
		vipZsLayout.setOnClickListener(this);
		vipPtLayout = (LinearLayout) findViewById(R.id.vippt);
		vipPtLayout.setOnClickListener(this);
		yuanFbaoLayout = (LinearLayout) findViewById(R.id.yuanfb);
		yuanFbaoLayout.setOnClickListener(this);
		apLayout = (LinearLayout) findViewById(R.id.ap);
		apLayout.setOnClickListener(this);
		zhengYouLayout = (LinearLayout) findViewById(R.id.zhengyou);
		zhengYouLayout.setOnClickListener(this);

		headImage = (CircleImageView) findViewById(R.id.headimage);
		integralLayout = (LinearLayout) findViewById(R.id.integral);
		integralLayout.setOnClickListener(this);
		placeholderLayout = (LinearLayout) findViewById(R.id.placeholder);
		/* imageList */
		imageListLayout = (LinearLayout) findViewById(R.id.llt_info_img);
		// The initial "number" tag keeps onClick's toString() call from hitting a null tag.
		imageListLayout.setTag("number");
		imageListLayout.setOnClickListener(this);

		((LinearLayout) topicLayout).removeAllViews();
		((LinearLayout) visitLayout).removeAllViews();
		noImageText = (TextView) findViewById(R.id.no_image);

		p101Expiry = (TextView) findViewById(R.id.p101_expire);

		p100Expiry = (TextView) findViewById(R.id.p100_expire);
		p1Expiry = (TextView) findViewById(R.id.p1_expire);
		p2Expiry = (TextView) findViewById(R.id.p2_expire);

		talkLayout = (LinearLayout) findViewById(R.id.talk);
		talkLayout.setOnClickListener(this);
		imageContainer = (LinearLayout) findViewById(R.id.image_container);
		emptyTalkLayout = (LinearLayout) findViewById(R.id.empty_talk_layout);

		talkContent = (TextView) findViewById(R.id.talk_content);
		vipLevelText = (TextView) findViewById(R.id.vip_level);
		scoreText = (TextView) findViewById(R.id.score);
		talkTime = (TextView) findViewById(R.id.talk_time);

		moreText = (TextView) findViewById(R.id.more_talk);
		// Html.fromHtml turns the <u> markup into an underlined span.
		moreText.setText(Html.fromHtml("<u>更多</u>"));

		dynamicIcon = (ImageView) findViewById(R.id.dynamic_icon);
		dynamicIcon.setOnClickListener(this);
		moreText.setOnClickListener(this);

		// The talk area starts hidden, with the empty placeholder shown, until showLatestTalk
		// switches them.
		talkLayout.setVisibility(View.GONE);
		emptyTalkLayout.setVisibility(View.VISIBLE);
		lxLayout = (LinearLayout) findViewById(R.id.lx);
		lxLayout.setOnClickListener(this);
		qqIcon = (ImageView) findViewById(R.id.qq);
		weixinIcon = (ImageView) findViewById(R.id.weixin);
		mobileIcon = (ImageView) findViewById(R.id.mobile);
		hongliangLayout = (LinearLayout) findViewById(R.id.hongliang_value);
		activeLayout = (LinearLayout) findViewById(R.id.active_layout);
		hongliang5Layout = (LinearLayout) findViewById(R.id.hongliang_5);
		hongliangIcon = (ImageView) findViewById(R.id.hongliang_img);
		hongliangLayout.setOnClickListener(this);
		activeLayout.setOnClickListener(this);
		hongliangIcon.setOnClickListener(this);
		hongliang5Layout.setOnClickListener(this);
		hotlineText = (TextView) findViewById(R.id.hotline);
		// The hotline label takes its number from BaseActivity.getPhoneOrDefault.
		hotlineText.setText("服务热线:" + BaseActivity.getPhoneOrDefault(this));
		initAllByDefault();
	}

	@Override
	protected void onDestroy() {
		// Nulls the lists before super.onDestroy.
		talkList = null;
		visitList = null;
		imageList = null;
		cacheList = null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When confirmExitOnBack returns true, the key event is consumed here and never reaches
		// the default handling.
		if (BaseActivity.confirmExitOnBack(this, keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.log(BaseActivity.TAG, "wdfragmentactivity:-----onResume");
		initAllByDefault();
		loadVisitList();
		loadTalk(0);
		loadWhiteList();
		updateBadges();
		loadScore();
	}

}
