/*
 * Runs a one-to-one chat screen with the peer user `peerUid`. It fetches message pages, sends
 * text, polls for new messages and posts menu actions as HTTP GET requests, each built from the
 * login session plus parameters. Voice messages are recorded by press-and-release gestures handled
 * in onTouchEvent, and `recordState` switches between idle (1) and recording (2). A four-page
 * ViewPager holds the emoji, gift and coin fragments, and all of them share `refreshHandler`. In
 * onCreate, `peerUid` must be resolved before the adapter is built, and initViews must run before
 * initViewPager and the page indicator, because they use `emojiHost`.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ailpro.R;

import com.bumptech.glide.Glide;
import com.example.ailpro.adapter.ChatMsgAdapter;
import com.example.ailpro.fragment.AllMsgFragment;
import com.example.ailpro.fragment.CoinGridFragment;
import com.example.ailpro.fragment.FragmentPagerAdapterImpl;
import com.example.ailpro.fragment.GiftGridFragment;
import com.example.ailpro.fragment.GridFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.DisplayUtil;
import com.example.ailpro.util.PageIndicator;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.StatusBarTint;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.AudioRecorder;
import com.example.ailpro.view.BlacklistDialog;
import com.example.ailpro.view.DropdownListView;
import com.example.ailpro.view.PhotoChoiceDialog;
import com.example.ailpro.view.ReportDialog;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Chat activity that receives view clicks and list scroll callbacks; most other listeners are
 * separate classes that take this activity.
 */
@SuppressLint("SimpleDateFormat")
public class MsgActivity extends FragmentActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {

	/**
	 * Window bounds of `recordPanel` are tested in onTouchEvent; releasing a press inside them
	 * cancels the recording instead of sending it.
	 */
	LinearLayout recordPanel, cancelPanel;
	
	LinearLayout replyPanel;

	LinearLayout askPanel;
	Button actionButton;
	RelativeLayout emojiContainer;

	RelativeLayout autoReplyPanel;

	private LinearLayout slideHintPanel;
	
	private TextView clearText;
	
	private String playUrl = "";
	
	/**
	 * `recording` is set by beginRecording; `running2` is set when a recording is rejected as
	 * shorter than one second.
	 */
	boolean recording = false,running2 = false;
	
	private ImageView moreOptionsButton,releaseIcon;
	
	private ImageView backButton;
	
	private ImageView shareButton;

	TextView unreadCountText, timerText, nameView;
	
	private TextView slideText;

	ImageView vipButton, voiceModeButton;

	private ImageView volumeIcon;

	private ImageView textModeButton;

	private ImageView pictureButton;

	private ImageView zaocanButton;

	View recordingView;

	EditText inputEdit;
	DropdownListView messageList;
	ChatMsgAdapter messageAdapter;
	/**
	 * Message lists; both are set to null in onDestroy.
	 */
	List messages = new ArrayList();
	List messageCache = new ArrayList();

	/**
	 * `recordingActive` is true from an accepted press until its release; `running` is cleared in
	 * onDestroy; `touchRecording` gates all voice handling in onTouchEvent and is cleared when the
	 * emoji panel is toggled.
	 */
	boolean recordingActive = false, running = true, touchRecording = false;

	/**
	 * Set by onScroll when the last row is visible and consumed by the next onScrollStateChanged.
	 */
	private boolean atBottom = true;

	/**
	 * `secondsElapsed` is reset to 0 when recording starts and set to 22 on release.
	 */
	int secondsElapsed = 0 ,loadCount = 0;
	/**
	 * 1 means idle and 2 means recording; a press is handled only in state 1 and a release only in
	 * state 2.
	 */
	private int recordState = 1;
	Handler uiHandler = new Handler();
	
	private ViewGroup emojiHost;
	
	AudioRecorder voiceRecorder;
	
	private ViewPager emojiPager  ;

	private ArrayList fragmentList;

	/**
	 * `peerUid` comes from the "toUid" intent extra or, if blank, from the saved "to_uid"
	 * preference; voice upload in onTouchEvent needs `recordPermission` to equal "1";
	 * `payPassword` is filled from activity results.
	 */
	String toPhoto,toName,peerUid,nickName,userPhoto,extraText,recordId,sortType="1",
            whiteList,blackList,payPassword ="",myAvatar,recordPermission = "1",mode="",imageUrl = "";
	
	String imageCheckFlag = "";
	
	/**
	 * `pageNo` is the page sent to GetMsg: it is reset to 0 on restart and incremented when
	 * scrolling stops at the bottom; `pageIndex` is the dot selected on `refreshHelper`.
	 */
	int pageNo = 0, pageIndex = 0;

	private int pagerPosition = 0;
	
	/**
	 * Millisecond timestamps of press and release; their difference in whole seconds decides
	 * whether a recording is long enough.
	 */
	private long recordStartTime,recordEndTime;
	
	UserInfo currentUser; // 登录用户
	
	
	LinearLayout recordHintPanel;

	TextView voiceButton;
	
	PageIndicator refreshHelper;
	
	/**
	 * Static, so one 3-second poll throttle is shared by every instance of this activity.
	 */
	public static long lastPollTime = System.currentTimeMillis();

	/**
	 * Passed to the AudioRecorder; onTouchEvent also queues its tick message 3 here.
	 */
	Handler recordHandler = new CountdownHandler2(this);

	/**
	 * Shared with the adapter and the pager fragments; this class itself sends what-codes 50, 20
	 * and 10 to it.
	 */
	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new MsgActivityHandler(this);

	Window activityWindow;
	String blackUrl = "", blackParams = "";
	String giftItemId, giftCount;

	private TextWatcher inputWatcher = new MsgTextWatcher(this);

	/**
	 * Removed in stopVoiceRecord so it cannot run after recording ends.
	 */
	private Runnable cancelRecordTask = new ActivityRefreshRunnable(this);
	

	/**
	 * Posted 3000 ms after showTip starts a recording, and removed again in stopVoiceRecord.
	 */
	Runnable hideTipTask = new PollingRunnable(this);
	
	
	/**
	 * Rebuilds the bitmap with every pixel's alpha set to `number` percent while keeping RGB;
	 * `number` is expected to be 0–100. A null bitmap is returned as null, and any exception
	 * returns the input unchanged.
	 */
	public static Bitmap setBitmapAlpha(Bitmap sourceImg, int number) {
		int[] argb = null;
		try {
			if (sourceImg != null) {
				argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];// 申请一个颜色数组长度的空间
				sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0,
						sourceImg.getWidth(), sourceImg.getHeight());// 获得像素的颜色，存入argb数组空间
				// Percent to 8-bit alpha with integer math, e.g. 50 → 50*255/100 = 127.
				number = number * 255 / 100;
				for (int i = 0; i < argb.length; i++) {
					// The mask keeps the 24 RGB bits and the shift puts the new alpha into the top
					// byte.
					argb[i] = (number << 24) | (argb[i] & 0x00ffffff);// 修改最高2位的值
				}
				sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(),
						sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
				return sourceImg;
			}

		} catch (Exception e) {
		}
		return sourceImg;
	}
	
	/**
	 * Truncates the level to an int and maps each pair of values to one of six mic icons, e.g. 4.7
	 * → 4 → ic_mic_3; values above 11 or at or below -1 fall to ic_mic_0.
	 */
	void showVolumeLevel(double volumeLevel) {
		switch ((int) volumeLevel) {
		case 0:
		case 1:
			((ImageView)volumeIcon).setImageResource(R.drawable.ic_mic_1);
			break;
		case 2:
		case 3:
			((ImageView)volumeIcon).setImageResource(R.drawable.ic_mic_2);
			break;
		case 4:
		case 5:
			((ImageView)volumeIcon).setImageResource(R.drawable.ic_mic_3);
			break;
		case 6:
		case 7:
			((ImageView)volumeIcon).setImageResource(R.drawable.ic_mic_4);
			break;
		case 8:
		case 9:
			((ImageView)volumeIcon).setImageResource(R.drawable.ic_mic_5);
			break;
		case 10:
		case 11:
			((ImageView)volumeIcon).setImageResource(R.drawable.ic_mic_6);
			break;
		default:
			((ImageView)volumeIcon).setImageResource(R.drawable.ic_mic_0);
			break;
		}
	}
	
	
	/**
	 * 发送消息
	 */
	void sendMessage(String test) {
		// An empty text shows a toast and sends nothing; the length call needs a non-null string.
		if(test.length()>0){
			// c=MsgBox&a=SendMsg
			String param = DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&"
					+ "toUid=" + peerUid + "&content=" + test);
			new HttpTask(new ResultResponseHandler(MsgActivity.this
					), MsgActivity.this).request("http://app.chatservice.example/index.php?c=MsgBox&a=SendMsg" + param);
		}else{
			ToastUtil.showToastText("发送内容不能为空");

		}
	}

	/**
	 * 加载消息
	 */
	void loadMessages(String uid, int page) {
		// c=MsgBox&a=GetMsg
		String param = DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&"
				+ "page=" + page + "&" + "toUid=" + uid);
		// Same GetMsg request as loadPage, but for an explicit uid and with a different response
		// handler.
		new HttpTask(new MessageListResponseHandler(MsgActivity.this
				), MsgActivity.this)
				.request("http://app.chatservice.example/index.php?c=MsgBox&a=GetMsg" + param);
	}

	/**
	 * 带会话参数请求指定地址
	 */
	void postWithSession(String url, String params) { 
		// Used by handleMenuAction; `params` must not start with "&" because one is inserted after
		// the session.
		Logger.log(BaseActivity.TAG_BASE, "toUid：----"+peerUid);
		new HttpTask(new RefreshResponseHandler(MsgActivity.this), MsgActivity.this)
				.request(url + DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&" + params));
	}

	@TargetApi(android.os.Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Makes the status bar translucent, then colours the area behind it with the tint view.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		winParams.flags |= bits;
		win.setAttributes(winParams);

		StatusBarTint tintManager = new StatusBarTint(this);
		tintManager.setTintVisible(true);
		tintManager.setTintResource(R.color.hui);
	}

	/**
	 * 初始化滑动页面
	 */
	private void initViewPager() {
		emojiPager = (ViewPager) findViewById(R.id.vp_contains);
		fragmentList = new ArrayList();
		// The string arguments are fragment keys, not pager positions; the pager order set below
		// is AllMsgFragment, GridFragment, GiftGridFragment, CoinGridFragment.
		GridFragment eaf = GridFragment.newInstance("1", refreshHandler);
		GiftGridFragment gif = GiftGridFragment.newInstance("2", refreshHandler);
		AllMsgFragment imf = AllMsgFragment.newInstance("", refreshHandler);
		CoinGridFragment coin = CoinGridFragment.newInstance("4", refreshHandler);

		fragmentList.add(imf);
		fragmentList.add(eaf);
		fragmentList.add(gif);
		fragmentList.add(coin);

		emojiPager.setAdapter(new FragmentPagerAdapterImpl(
				getSupportFragmentManager(), fragmentList));
		// Four pages here match the four dots given to PageIndicator in onCreate.
		emojiPager.setCurrentItem(0);
		emojiPager.setOnPageChangeListener(new PageChangeListener2(this));

	}

	/**
	 * 关闭软键盘.
	 * 
	 * @param view
	 */
	public static void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when the input method is active for some view.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	private void showTip(String tip) {
		// The recorder is started with the tip text, which onTouchEvent supplies as the recording
		// id.
		voiceRecorder.startRecording(tip);
		uiHandler.postDelayed(hideTipTask, 3000);
	}

	private void loadBackground() {
		// Reads a stored background URL, using the default asset URL both as the lookup argument
		// and as the fallback when the result is blank.
		String backUrl = PrefsUtil.getString(this,
				"http://cdn.chatservice.example/upload/asset/msg_back_1.png");
		if (AppUtils.isBlank(backUrl)) {
			backUrl = "http://cdn.chatservice.example/upload/asset/msg_back_1.png";
		}
		if (!AppUtils.isBlank(backUrl)) {
			// Loads the image as a bitmap into BlurBackgroundTarget, with the bundled msg_back_1
			// shown until it arrives.
			Glide.with(this).load(backUrl).asBitmap()
					.placeholder(R.drawable.msg_back_1)
					.into(new BlurBackgroundTarget(this));
		}
	}

	final void insertEmojiSpan(String braceName) {
		try {
			int i = new Random().nextInt(5)+1;
			Class bClass = R.drawable.class;
			// Finds the drawable id by reflection from "imgbq" + braceName; an unknown name
			// throws, is caught below, and leaves the input untouched.
			java.lang.reflect.Field field = bClass.getDeclaredField("imgbq" + braceName);
			int faceImage = Integer.parseInt(field.get(null).toString());
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					faceImage);
			ImageSpan span = null;
			span = new ImageSpan(this, BaseActivity.scaleBitmap(bitmap, BaseActivity.dp2px(this, 20.0F),
					BaseActivity.dp2px(this, 20.0F)));
			SpannableString spannableString = new SpannableString("[/imgbq" + braceName + "]");
			// The image covers characters 0–10, which is the whole tag only when braceName has two
			// characters, e.g. "[/imgbq05]" is 10 long.
			spannableString.setSpan(span, 0,10,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			inputEdit.append(spannableString);
			Logger.log(BaseActivity.TEST_TAG, "seteditimage--"+inputEdit.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 语音发送
	 */
	final void startVoiceRecord() {
		// Ends a recording the same way a normal release does: resets the button, stops the
		// recorder, stamps the end time and uploads on a worker thread if permission allows.
		voiceButton.setBackgroundResource(R.drawable.voice_record_button);
		voiceButton.setText("");
		Logger.log("SystemClock", "stop:---1111111");
		recordPanel.setVisibility(View.GONE);
		stopVoiceRecord();

		recordEndTime = System.currentTimeMillis();

		recordState = 1;
		recordingView.setVisibility(View.GONE);
		// Here the permission test is endsWith("1"), while onTouchEvent uses equals("1").
		if (recordPermission.endsWith("1"))
			new Thread(new UploadVoiceRunnable(this)).start();
		else
			ToastUtil.showToastText("请先开启录音权限");
	}
	 

	final void deleteEmojiText(String s) {
		// Deletes backward from the cursor; at position 0 nothing happens.
		int index = inputEdit.getSelectionStart();
		if (index > 0) {
			String inputStr = inputEdit.getText().toString();
			if (!TextUtils.isEmpty(inputStr)) {
				inputStr = inputStr.substring(0, index);
				int start = inputStr.lastIndexOf("[/imgbq");
				// Removes a whole emoji tag when the cursor sits just after its "]", e.g.
				// "hi[/imgbq05]" with the cursor at 12: the tag starts at 2, "]" is at 11, so 2–12
				// is removed.
				if (start > -1 && inputStr.indexOf(']', start) == index - 1) {
					CharSequence str = inputStr.subSequence(start, index);
					Logger.log(BaseActivity.TEST_TAG, str+"");
					inputEdit.getEditableText().delete(start, index);
				}else {
					// `inputStr` was cut to `index` characters, so this removes the single
					// character before the cursor.
					inputEdit.getEditableText().delete(
							inputStr.length() - 1, index);
				}

			}
		}
	}

	final void stopVoiceRecord() {
		// Both pending callbacks are dropped before the recorder stops, so neither runs after
		// recording ends.
		uiHandler.removeCallbacks(cancelRecordTask);
		uiHandler.removeCallbacks(hideTipTask);
		voiceRecorder.stopRecording();
		volumeIcon.setImageResource(R.drawable.ic_mic_1);
	}

	final void updateActionButtons() {
		try{
		// In mode "1", or with no last message, the panels keep their state; any exception also
		// leaves them as already set.
		if (mode.equals("1") || messageAdapter.getLastMessage()==null) {
		} else {
			// Auto type "10", a last message from the peer, or type "9" shows the ask panel; any
			// other message hides all three panels.
			if (messageAdapter.getLastMessage().getAuto_type().equals("10")) {
				askPanel.setVisibility(View.VISIBLE);
				autoReplyPanel.setVisibility(View.GONE);
				replyPanel.setVisibility(View.GONE);

			} else {
				if (messageAdapter.getLastMessage()
						.getFrom_uid().equals(peerUid)
						|| messageAdapter.getLastMessage().getType()
								.equals("9")) {
					askPanel.setVisibility(View.VISIBLE);
					autoReplyPanel.setVisibility(View.GONE);
					replyPanel.setVisibility(View.GONE);
				} else {
					askPanel.setVisibility(View.GONE);
					autoReplyPanel.setVisibility(View.GONE);
					replyPanel.setVisibility(View.GONE);
				}
			}
			// Type "8" overrides the choices above and hides all three panels.
			if (messageAdapter.getLastMessage()
					.getType().equals("8")) {
				askPanel.setVisibility(View.GONE);
				autoReplyPanel.setVisibility(View.GONE);
				replyPanel.setVisibility(View.GONE);
			}
		}
		}catch(Exception e){
			
		}
	}

	final void sendQuestion() { 
		String param = DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&"
				+ "toUid=" + peerUid);
		new HttpTask(
				new SendMessageResponseHandler(
						MsgActivity.this), MsgActivity.this)
				.request("http://app.chatservice.example/index.php?c=MsgBox&a=SendQuestion" + param);
	}

	final void pollNewMessages() {
		// Sends at most one GetNewMsg request per 3000 ms across all instances; calls within that
		// window do nothing.
		if (System.currentTimeMillis() - lastPollTime > 3000) {
			lastPollTime = System.currentTimeMillis();
			String param = DeviceInfo.encodeQuery(currentUser.getSession()
					+ "&toUid=" + peerUid);
			new HttpTask(
					new MessageSentHandler(MsgActivity.this),
					MsgActivity.this)
					.request("http://app.chatservice.example/index.php?c=MsgBox&a=GetNewMsg"
							+ param);
		}
	}

	/**
	 * Marks recording as running and starts PeriodicRefreshRunnable on a new thread.
	 */
	final void beginRecording() {
		recording = true;
		running = true;
		new Thread(new PeriodicRefreshRunnable(this)).start();
	}
 
	/**
	 * Needs `currentUser` to be set already, because it reads the unread count.
	 */
	public void initViews() {

		moreOptionsButton = (ImageView) findViewById(R.id.apb_menu_overflow);

		zaocanButton = (ImageView) findViewById(R.id.ib_zaocan);

		textModeButton = (ImageView) findViewById(R.id.ib_a_text);

		moreOptionsButton.setOnClickListener(this);

		zaocanButton.setOnClickListener(this);

		textModeButton.setOnClickListener(this);

		unreadCountText = (TextView) findViewById(R.id.tv_pt_count);

		unreadCountText.setOnClickListener(this);
		// The later call replaces the activity as this view's click listener.
		unreadCountText.setOnClickListener(new MsgCloseClickListener(this));

		// Any count other than "0" is shown with a trailing ")".
		if (!currentUser.getMessages().equals("0")) {
			unreadCountText.setText(currentUser.getMessages() + ")");
			unreadCountText.setVisibility(View.VISIBLE);
		} else {
			unreadCountText.setVisibility(View.GONE);
		}

		nameView = (TextView) findViewById(R.id.tv_name);
		nameView.setText(toName);
		autoReplyPanel = (RelativeLayout) findViewById(R.id.rl_auto_ask);
		emojiHost = (ViewGroup) findViewById(R.id.rl_viewpager);

		askPanel = (LinearLayout) findViewById(R.id.ll_ask);

		askPanel.setOnClickListener(new MsgComposeClickListener(this));

		actionButton = (Button) findViewById(R.id.btn_chat);

		actionButton.setOnClickListener(new MsgSendClickListener(this));

		messageList = (DropdownListView) findViewById(R.id.lv_chat);

		pictureButton = (ImageView) findViewById(R.id.btn_send);
		voiceButton = (TextView) findViewById(R.id.ll_pt_longvideo);
		pictureButton.setOnClickListener(this);

		voiceModeButton = (ImageView) findViewById(R.id.ib_a_voice);
		volumeIcon = (ImageView) findViewById(R.id.iv_voice);

		recordingView =  findViewById(R.id.ll_voice_pt);

		timerText = (TextView) findViewById(R.id.tv_t);
		slideText = (TextView) findViewById(R.id.tv_slide);
		volumeIcon = (ImageView) findViewById(R.id.iv_voice);
		releaseIcon = (ImageView) findViewById(R.id.iv_cancel);

		recordPanel = (LinearLayout) findViewById(R.id.ll_pt_listener);
		slideHintPanel = (LinearLayout) findViewById(R.id.ll_slid_hint);
		
		recordHintPanel = (LinearLayout) findViewById(R.id.ll_longvoice);
		cancelPanel = (LinearLayout) findViewById(R.id.ll_cancel_send);

		// The recorder reports back through `recordHandler`.
		voiceRecorder = new AudioRecorder(recordHandler);

		inputEdit = (EditText) findViewById(R.id.et_chat);

		inputEdit.addTextChangedListener(inputWatcher);

		inputEdit.setOnTouchListener(new MsgFocusTouchListener(this));

		inputEdit.setOnEditorActionListener(new SendEditorActionListener(this));

		voiceModeButton.setOnClickListener(new InputToggleClickListener(this));

		voiceButton.setOnTouchListener(new NoOpTouchListener(this));

		messageList.setOnTouchListener(new HidePanelTouchListener(this));

		messageList.setOnRefreshListener(new PageAdvanceCallback(this));
		
		
		backButton = (ImageView) findViewById(R.id.iv_back);
		clearText = (TextView) findViewById(R.id.tv_pt_clean);
		clearText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		backButton.setImageResource(R.drawable.back_arrow);
		clearText.setText("");
		emojiContainer = (RelativeLayout) findViewById(R.id.rl_emoji);
		shareButton = (ImageView) findViewById(R.id.ib_a_para);
		shareButton.setOnClickListener(new WriteMsgClickListener(this));
		replyPanel = (LinearLayout) findViewById(R.id.ll_notgif);
	}

	/**
	 * Requests one GetMsg page for `peerUid`; onCreate, onRestart and onScrollStateChanged call
	 * it.
	 */
	public void loadPage(int page) {
		// c=MsgBox&a=GetMsg
		String param = DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&"
				+ "page=" + page + "&" + "toUid=" + peerUid);
		new HttpTask(
				new UserInfoResponseHandler(MsgActivity.this),
				MsgActivity.this)
				.request("http://app.chatservice.example/index.php?c=MsgBox&a=GetMsg" + param);
	}

	public void showSoftKeyboard(View view){
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}
	
	/**
	 * 1 posts a whitelist add for the peer, 2 opens the report dialog and 3 opens the blacklist
	 * dialog; any other value does nothing.
	 */
	public void handleMenuAction(int i) {
		switch (i) {
		case 1:
			blackUrl = "http://app.chatservice.example/index.php?c=WhiteList&a=Add"; // 加入白名单
			blackParams = "uid=" + this.peerUid;
			postWithSession(blackUrl, blackParams);
			break;

		case 2:
			new ReportDialog(this, toName,
					new ReportUserCallback(this));
			break;
		case 3:
			new BlacklistDialog(this,
					new BlacklistCallback2(this), blackList);
			break;
		}
		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 2 stores the password and opens PayPassActivity with request 1, whose result
		// then stores the password again and sends message 50.
		switch (requestCode) {
		case 1:
			if (data == null)
				break;
			Bundle bundle1 = data.getExtras();
			payPassword = bundle1.getString("pass");
			refreshHandler.sendEmptyMessage(50);
			break;
		case 2:
			if (data == null)
				break;
			Bundle bundle2 = data.getExtras();
			payPassword = bundle2.getString("pass");
			Intent intent = new Intent(this, PayPassActivity.class);
			startActivityForResult(intent, 1);
			break;
		default:
			Logger.log(BaseActivity.TEST_TAG, "onActivityResult:--" + requestCode);
			Logger.log(BaseActivity.TEST_TAG, "resultCode:--" + resultCode);
			Logger.log(BaseActivity.TEST_TAG, "onActivityResult:--" + requestCode);

			if (data == null)
				return;
			// Any other request code reports the "pay_result" extra together with the saved
			// "transactionid"; null data is ignored.
			Bundle ex = data.getExtras();
			String result = ex.getString("pay_result");
			BaseActivity.reportPayResult(this, result,
					PrefsUtil.getString(this, "transactionid"));
			break;
		}
	}

	/**
	 * 点击事件.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_vip:
			startActivity(new Intent(this, VipZsActivity.class));
			break;
		case R.id.btn_send:
			new PhotoChoiceDialog(this, new DecodedTextCallback(this));
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.apb_menu_overflow:
			// Switches to text input and toggles the emoji pager, giving the shown panel the
			// screen width and a height of 150 dp.
			hideSoftKeyboard(v);
			refreshHelper.setCurrentIndex(pageIndex);
			voiceButton.setVisibility(View.GONE);
			inputEdit.setVisibility(View.VISIBLE);
			touchRecording = false;
			voiceModeButton.setImageResource(R.drawable.ic_press);
			if(emojiPager.getVisibility()==View.VISIBLE){
				emojiContainer.setVisibility(View.GONE);
				emojiPager.setVisibility(View.GONE);
			}else{
				emojiContainer.setVisibility(View.VISIBLE);
				emojiPager.setVisibility(View.VISIBLE);
				emojiContainer.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(BaseActivity.getScreenWidth(this), BaseActivity.dp2px(getApplicationContext(), 150.0F))));
			}
			break;
		case R.id.tv_pt_clean:
			Intent intent2 = new Intent(this, MsgSetActivity.class);
			intent2.putExtra("toUid", peerUid);
			intent2.putExtra("to_name", toName);
			intent2.putExtra("", toPhoto);
			intent2.putExtra("black", blackList);
			intent2.putExtra("white", whiteList);
			startActivity(intent2);
			break;
		case R.id.ib_zaocan:
			// These buttons only post what-codes (20 with "0", 10 with "2") to `refreshHandler`,
			// which does the work.
			refreshHandler.obtainMessage(20, "0").sendToTarget();
			break;
		case R.id.ib_a_text:
			refreshHandler.obtainMessage(10, "2").sendToTarget();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_chat);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
							// 设置背景
		activityWindow = this.getWindow();
		activityWindow.setBackgroundDrawable(BitmapUtils.loadRawDrawable(this,
				R.drawable.msg_back_1, 1));

		currentUser = UserInfo.getInstance(this);
		imageCheckFlag = UserInfo.getimagecheck(this);

		// Falls back to the last saved peer and saves the result, so a later launch without the
		// extra reopens the same chat.
		peerUid = this.getIntent().getStringExtra("toUid");

		if (AppUtils.isBlank(peerUid)) {
			peerUid = PrefsUtil.getString(MsgActivity.this, "to_uid");
		}
		PrefsUtil.putString(MsgActivity.this, "to_uid", peerUid);

		messageAdapter = new ChatMsgAdapter(MsgActivity.this,
				null, peerUid, toPhoto, toName, myAvatar,
				imageCheckFlag, refreshHandler, sortType);
		initViews();

		// Page 0 is requested before the pager is built.
		loadPage(pageNo);

		initViewPager();
		// If the indicator cannot be built, the error is swallowed and `refreshHelper` stays null.
		try {
			refreshHelper = new PageIndicator(this, (LinearLayout) emojiHost, 4,
					R.drawable.pt_btn, R.drawable.pt_btn_after);
		} catch (Exception e) {
		}
		vipButton = (ImageView) findViewById(R.id.btn_vip);
		vipButton.setOnClickListener(this);
		DisplayUtil.loadImage(this, vipButton,
				R.drawable.vip_zs);
		
		PrefsUtil.setupBanner(this, findViewById(R.id.ll_banner));
	}

	@Override
	protected void onDestroy() {
		// Clears `running` and drops the message lists before the framework teardown.
		running = false;
		messages = null;
		messageCache = null;
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		// Coming back to the screen reloads from page 0.
		pageNo = 0;
		loadPage(pageNo);
		super.onRestart();
	}

	@Override
	protected void onResume() {
		// Reloads the background on every resume, so a changed stored URL takes effect.
		loadBackground();
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) { 

		// Only sets the flag; a list with no rows never counts as being at the bottom.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			// 如果滑动到了最底部
			atBottom = true;
		}
	}


	/**
	 * 滚动切换加载更多
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only an idle state that directly follows reaching the bottom loads the next page,
		// because any state change clears the flag.
		if (atBottom) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {// 如果不滑动
				++pageNo;
				loadPage(pageNo);
			}
		}
		atBottom = false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Receives only touches that no child view consumed; without external storage it returns
		// false before any recording logic.
		messageList.setVisibility(View.VISIBLE);
		if (!Environment.getExternalStorageDirectory().exists()) {
			ToastUtil.showToastText("No SDCard");
			return false;
		}
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			if(emojiContainer.getVisibility() == View.VISIBLE){
				emojiContainer.setVisibility(View.GONE);
			}
		}
		if (touchRecording) {
			System.out.println("1");
			int[] location = new int[2];
			voiceButton.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
		
			// Window coordinates of the voice button and the cancel panel, compared with the
			// event's x and y below.
			int vbTop = location[1];
			int vbLeft = location[0];
			
			int[] location2 = new int[2];
			recordPanel.getLocationInWindow(location2); // 获取在当前窗口内的绝对坐标
			
			int rpTop = location2[1];
			int rpLeft = location2[0];
			if (event.getAction() == MotionEvent.ACTION_DOWN && recordState == 1) {
				if (!Environment.getExternalStorageDirectory().exists()) {
					ToastUtil.showToastText("No SDCard");
					return false;
				}
				// A press in the lower 60% of the screen hides the emoji panel, e.g. a 1920 px
				// screen gives 1920/10*4 = 768.
				if(event.getY() > (BaseActivity.getScreenHeight(this)/10)*4){
					emojiContainer.setVisibility(View.GONE);
					emojiPager.setVisibility(View.GONE);
				}
				// Recording starts only for presses below and to the right of the voice button's
				// top-left corner.
				if(event.getY()> vbTop&&event.getX()> vbLeft){
					emojiContainer.setVisibility(View.GONE);
					voiceButton.setBackgroundResource(R.drawable.voice_record_button);
					voiceButton.setText("");
					recordingView.setVisibility(View.VISIBLE);
					this.recordHintPanel.setVisibility(View.VISIBLE);
					recordPanel.setVisibility(View.GONE);
					cancelPanel.setVisibility(View.GONE);
					// The panel update is posted 300 ms later.
					uiHandler.postDelayed(new ShowPanelRunnable(this), 300);

					recordStartTime = System.currentTimeMillis();
					// The start timestamp, as a string, becomes the recording id given to the
					// recorder.
					recordId = recordStartTime+"";
					showTip(recordId);
					recordState = 2;
					secondsElapsed = 0;
					recordingActive = true;
					timerText.setText("00:00");
					
					// With the counter just reset to 0, the first tick (message 3) is queued one
					// second later.
					if(secondsElapsed>=0&&secondsElapsed<19){
						Message recordMessage = recordHandler.obtainMessage(3);
						recordHandler.sendMessageDelayed(recordMessage, 1000);
					}
					
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP && recordState == 2) {
				System.out.println("4");
				secondsElapsed = 22;
				recordingActive = false;
				voiceButton.setBackgroundResource(R.drawable.voice_record_button);
				voiceButton.setText("");
				//判断按在语音取消键上的话就做取消
				if(event.getY()>=rpTop&&event.getY()<=recordPanel.getHeight()+rpTop &&event.getX()>=rpLeft	&&event.getX()<=recordPanel.getWidth()+rpLeft){
					recordingView.setVisibility(View.GONE);
					Logger.log("SystemClock", "stop:---22222222");
					stopVoiceRecord();
					recordState = 1;
				}else{
					recordPanel.setVisibility(View.GONE);
					stopVoiceRecord();

					recordEndTime = System.currentTimeMillis();

					recordState = 1;
					// Whole seconds, e.g. 900 ms → 0, which is rejected: the cancel hint shows,
					// ResetPanelRunnable runs after 500 ms, and the method returns false.
					int recordTime = (int) ((recordEndTime - recordStartTime) / 1000);
					if (recordTime < 1) {//判断录音不能小于1秒
						running2 = true;
						this.recordHintPanel.setVisibility(View.GONE);
						recordPanel.setVisibility(View.GONE);
						cancelPanel.setVisibility(View.VISIBLE);
						uiHandler.postDelayed(new ResetPanelRunnable(this), 500);
						return false;
					}
					recordingView.setVisibility(View.GONE);
					// Only permission "1" uploads, on a new thread.
					if (recordPermission.equals("1"))
						new Thread(new RetryUploadVoiceRunnable(this)).start();
					else
						ToastUtil.showToastText("请先开启录音权限");	
				}
				
			} 
			// On each event while voice mode is on, the slide hint switches between "release to
			// cancel" and "slide up to cancel" by whether the finger is over the cancel panel.
			if(event.getY()>=rpTop&&event.getY()<=recordPanel.getHeight()+rpTop &&event.getX()>=rpLeft	&&event.getX()<=recordPanel.getWidth()+rpLeft){
				slideHintPanel.setVisibility(View.GONE);
				slideText.setText("松开手指，取消发送");
				slideText.setBackgroundResource(R.drawable.slide_cancel_bj);
				releaseIcon.setVisibility(View.VISIBLE);
			}else{
				slideText.setText("手指上划，取消发送");
				slideHintPanel.setVisibility(View.VISIBLE);
				slideText.setBackgroundResource(0);
				releaseIcon.setVisibility(View.GONE);
			}
		}

		// Passes the event on to the default handling.
		return super.onTouchEvent(event);
	}
}
