/*
 * Shows one topic with its comment list and lets the user reply using text and emoji. onCreate
 * inflates the layout and calls initViews, which finds the header and footer views, builds the
 * two-page emoji ViewPager, wires the listeners and then calls initTopicData. initTopicData reads
 * the topic id from the Intent and requests page 0. Later pages are driven by the list's scroll
 * callbacks: reaching the bottom and then going idle increments page and calls loadPage again.
 * Sending uses replyMode and targetId, which start as 0 and the topic id and are reset to those
 * values after each send.
 */
package com.example.ailpro.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.adapter.TalkAdapter2;
import com.example.ailpro.fragment.AllMsgFragment;
import com.example.ailpro.fragment.FragmentPagerAdapterImpl;
import com.example.ailpro.fragment.GridFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PageIndicator;
import com.example.ailpro.util.StatusBarTint;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 话题内容页面
 */
public class HuatiContentActivity extends FragmentActivity implements View.OnClickListener, AbsListView.OnScrollListener {
	private TextView titleText;
	TextView  replyCountText, praiseCountText,
			nameText, contentText, timeText;
	CircleImageView userAvatar;
	private ImageView backButton,emojiButton;
	ImageView avatarImage,levelIcon;
	RelativeLayout inputPanel;
	private LinearLayout praiseLayout,replyLayout;
	
	LinearLayout  emojiLayout,actionLayout;
	private ViewPager viewPager;
	private ArrayList<Fragment> fragments;
	private ViewGroup pagerContainer;
	ListView listView;

	private View headerView;
	View footerView;
	Context context;
	/**
	 * Set by onScroll when the last row is visible, and cleared on every scroll state change, so a
	 * load only follows a scroll that ended at the bottom.
	 */
	private boolean reachedEnd=false;
	/**
	 * onScrollStateChanged loads another page only while this holds at least one item.
	 */
	List topics;

	TalkAdapter2 topicCommentAdapter;
	
	EditText commentInput;
	/**
	 * Zero-based page number sent to the server; initTopicData requests 0 and each scroll to the
	 * bottom adds one before the next request.
	 */
	int page = 0;
	private String requestUrl;
	/** 帖子ID */
	private String topicId;
	LinearLayout	commentLayout;
	/** 目标帖子或回复Id */
	String targetId ;
	/** 回复ID */
	String commentId = "0";
	/**
	 * Passed to sendTalk as its mode: 1 posts a comment that also carries commentId, and any other
	 * value posts a reply to the topic; 0 is restored after each send and when the reply row is
	 * tapped.
	 */
	int replyMode = 0;
	List pendingItems = new ArrayList();
	Button sendButton;
	/** 表情页指示控件*/
	PageIndicator emojiPanel;

	/**
	 * 传给表情页面的handler
	 * 
	 */
	Handler handler = new HuatiContentHandler(this);
	private TextWatcher textWatcher = new CommentTextWatcher(this);

	/**
	 * Builds the emoji pager from two fragments, each given the same handler, and shows page 0
	 * first.
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vp_msg_viewpage);
		pagerContainer = (ViewGroup) findViewById(R.id.ll_emoji);
		fragments = new ArrayList<Fragment>();
		AllMsgFragment allFragment = AllMsgFragment.newInstance("",handler);
		GridFragment gridFragment = GridFragment.newInstance("2",handler);
		fragments.add(allFragment);
		fragments.add(gridFragment);
		viewPager.setAdapter(new FragmentPagerAdapterImpl(getSupportFragmentManager(),fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new TopicPageChangeListener(this));
	}

	private void initViews() {
		headerView = LayoutInflater.from(this).inflate(R.layout.header_huati,
				null);
		footerView = LayoutInflater.from(this).inflate(R.layout.footer_progress,
				null);
		backButton = (ImageView) findViewById(R.id.iv_back);
		emojiButton = (ImageView) findViewById(R.id.iv_emoji);
		emojiButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		avatarImage = (ImageView) headerView.findViewById(R.id.iv_huati_avatar);
		titleText = (TextView) findViewById(R.id.tv_header_title);
		timeText = (TextView) headerView.findViewById(R.id.tv_huati_time);
		nameText = (TextView) headerView.findViewById(R.id.tv_huati_name);
		contentText = (TextView) headerView.findViewById(R.id.tv_huati_content);
		praiseCountText = (TextView) headerView
				.findViewById(R.id.tv_huati_favoure);
		// 头像
		userAvatar = (CircleImageView) headerView.findViewById(R.id.iv_avatar);
		
		// 赞布局
		praiseLayout = (LinearLayout) headerView.findViewById(R.id.ll_favoure);
		praiseLayout.setOnClickListener(this);
		commentLayout = (LinearLayout) headerView.findViewById(R.id.ll_talk);
		emojiLayout = (LinearLayout) findViewById(R.id.ll_emoji_container);
	
	
		// 回复布局
		replyLayout = (LinearLayout) headerView.findViewById(R.id.ll_allreply);
		actionLayout = (LinearLayout) headerView.findViewById(R.id.ll_action);
		replyLayout.setOnClickListener(this);

		commentInput = (EditText) findViewById(R.id.et_input);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		
		replyCountText = (TextView) headerView
				.findViewById(R.id.tv_huati_reply);
		levelIcon = (ImageView) headerView.findViewById(R.id.iv_huati_level);
		// 表情面板
		inputPanel = (RelativeLayout) findViewById(R.id.layout_send);
		listView = (ListView)findViewById(R.id.lv_huati);
		// Must run before the PageIndicator is built below, because initViewPager is what assigns
		// pagerContainer.
		initViewPager();
		// 初始化表情控件
		emojiPanel = new PageIndicator(this, (LinearLayout) pagerContainer, 2,R.drawable.page_first, R.drawable.page_second);
		listView.setOnTouchListener(new ContentTouchHideListener(this));
		listView.setOnScrollListener(this);
		commentInput.addTextChangedListener(textWatcher);
		commentInput.setOnTouchListener(new PopupDismissTouchListener(this));
		// Header and footer are added before any adapter is set here; older ListView versions
		// reject addHeaderView once setAdapter has been called.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		// 加载数据
		initTopicData();
	}

	/**
	 *请求数据
	 * 
	 * @param pageNo
	 *            页码
	 */
	void loadPage(int pageNo) {
		// Shows a cancelable loading indicator, then joins the session string, topic id and page
		// number into one query, passes it through DeviceInfo.encodeQuery and appends it to the
		// base address.
		LoadingHelper.showCancelable(context, "", true);
		new HttpTask(new HuatiContentCallback(this),context).execute("http://app.datingsite.example/index.php?c=Talk&a=Topic"+DeviceInfo.encodeQuery(UserInfo.getInstance(
						context).getSession()
						+ ("&") + "topicID=" + topicId + ("&") + "page="
						+ pageNo ));
	}

	// 隐藏键盘
	public static void hideKeyboard(View v) {
		// Works from any view in the window because it uses that view's application window token;
		// it does nothing when the input method reports that it is inactive.
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	/**
	 *处理表情符号
	 * 
	 * @param code
	 *            表情图片名
	 */
	void insertEmoji(String code) {
		// Finds the drawable field named "imgbq" plus code by reflection, decodes it, scales it to
		// a 20dp square and appends it to the input as an image span over the text tag "[/imgbq" +
		// code + "]". Any failure, such as no field with that name, is caught and printed, and
		// nothing is appended.
		try {
			Random random = new Random();
			int emoji = random.nextInt(5) + 1;
			Field field = R.drawable.class.getDeclaredField("imgbq" + code);
			int resourceId = Integer.parseInt(field.get(null).toString());
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					resourceId);
			ImageSpan imageSpan = new ImageSpan(context, BaseActivity.scaleBitmap(bitmap, BaseActivity.dp2px(context,
					20.0F), BaseActivity.dp2px(context,
					20.0F)));
			SpannableString spannableString = new SpannableString("[/imgbq" + code
					+ "]");
			// The span covers characters 0 to 10, which is the whole tag when code is two
			// characters long: 7 for "[/imgbq", 2 for the code and 1 for "]".
			spannableString.setSpan(imageSpan, 0, 10,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			commentInput.append(spannableString);
			Logger.log(BaseActivity.TEST_TAG, "seteditimage--"+ commentInput.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *发送回复
	 * 
	 * @param id
	 *            帖子Id
	 * @param content
	 *            回复内容
	 * @param mode
	 *            1、评论帖子 其他、发表话题回复
	 */
	private void sendTalk(String id, String content, int mode) {
		String params;
		// Mode 1 posts a comment using id and commentId. Every other mode posts a reply to topic
		// id with an empty upimg1 value. Both branches store the chosen address in requestUrl.
		switch (mode) {
		// 评论帖子
		case 1:
			requestUrl = "http://app.datingsite.example/index.php?c=Talk&a=Comment";
			params = "&" + "talkID=" + id + "&"
					+ "commentID=" + commentId;
			break;
		// 发表话题回复
		default:
			requestUrl = "http://appup.datingsite.example/index.php?c=Talk&a=PubTalk";
			params = "&" + "upimg1=" + ""
					+ "&" + "topicID=" + id;
			break;
		}

		// Empty content only shows a toast and sends nothing. The content is encoded with
		// Uri.encode and appended after the encoded session part, so it does not go through
		// encodeQuery.
		if (content.length() > 0) {
			new HttpTask(new ModifyResultCallback(this,mode, content),this).execute(requestUrl + DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession()
						+ params) + "&content=" + Uri.encode(content));
		} else {
			ToastUtil.showToastText("发送内容不能为空");// 发送不能为空
		}

	}



	/**
	 * 使状态栏透明
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		// Adds FLAG_TRANSLUCENT_STATUS to the window and tints the status bar area with bg_blue;
		// onCreate calls this only on KitKat or later, which the flag requires.
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		winParams.flags |= bits;
		win.setAttributes(winParams);

		StatusBarTint tintManager = new StatusBarTint(this);
		tintManager.setTintVisible(true);
		tintManager.setTintResource(R.color.bg_blue);
	}


	
	


	/**
	 * 加载帖子数据
	 * 
	 */
	private void initTopicData() {
		// Clears the title and hint, reads the topic id from the "id" extra and makes it the
		// default reply target, then loads the current page, which is 0 on the first call.
		titleText.setText("");
		commentInput.setHint("");
		topicId = getIntent().getStringExtra("id");
		targetId = topicId;
		loadPage(page);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_back:
			finish();
			break;
		// 发送回复
		case R.id.btn_send:
			// Sends with the current target and mode, then clears the input, hides the emoji panel
			// and keyboard, and restores the defaults so the next send replies to the topic.
			sendTalk(targetId, commentInput.getText().toString(), replyMode);
			commentInput.setHint("");
			commentInput.setText("");
			inputPanel.setVisibility(View.GONE);
			hideKeyboard(v);
			replyMode = 0;
			targetId = topicId;
			break;
		// 点击赞
		case R.id.ll_favoure:
			praiseTopic(praiseLayout);
			break;
		// 点击回复
		case R.id.ll_allreply:
			// Switches back to replying to the topic itself and empties the input.
			replyMode = 0;
			targetId = topicId;
			commentInput.setHint("");
			commentInput.setText("");
			break;
		case R.id.iv_emoji:
			hideKeyboard(v);
			// Toggles the emoji panel, with the keyboard hidden in both cases; when shown, the
			// panel is sized to the screen width and 150dp high.
			if (inputPanel.getVisibility() == View.VISIBLE) {
				inputPanel.setVisibility(View.GONE);
			} else {
				inputPanel.setVisibility(View.VISIBLE);
				inputPanel.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						BaseActivity.getScreenWidth(context), BaseActivity.dp2px(getApplicationContext(),
								150.0F))));
			}
			break;
		
		}
	}

	/**
	 * 点赞
	 * 
	 * @param layout
	 */
	private void praiseTopic(View layout) {
		// Reads the count shown in tv_huati_favoure inside layout and passes count plus one to the
		// callback, so "7" becomes 8; the text must be a plain integer, or parseInt throws.
		TextView tv = (TextView)layout.findViewById(R.id.tv_huati_favoure);
		int count = Integer.parseInt(tv.getText()
				.toString());
		count = count + 1;
		new HttpTask(new LikeResultCallback(this,layout,count),context).execute("http://app.datingsite.example/index.php?c=Talk&a=PraiseTopic"
					+ DeviceInfo.encodeQuery(UserInfo.getInstance(context).getSession() + ("&")
						+ "topicID=" + topicId));
	}



	/**
	 * 删除光标前一个表情
	 * 
	 */
	void deleteLastEmoji(String text) {
		// Deletes what sits just before the cursor. If the text up to the cursor ends in a
		// "[/imgbq...]" tag, the whole tag is removed, otherwise one character is. Example: with
		// "hi[/imgbq12]" and the cursor at 12, the tag starts at 2 and its ']' is at 11, so
		// characters 2 to 12 are deleted. Nothing happens when the cursor is at 0.
		int index = commentInput.getSelectionStart();
		if (index > 0) {
			String content = commentInput.getText().toString();
			if(!TextUtils.isEmpty(content)){
				content = content.substring(0, index);
				int i = content.lastIndexOf("[/imgbq");
				if (i > -1 && content.indexOf(']', i) == index - 1) {
					CharSequence s = content.subSequence(i, index);
					Logger.log(BaseActivity.TEST_TAG,s+"");
					commentInput.getEditableText().delete(i, index);
				} else {
					commentInput.getEditableText().delete(content.length()-1, index);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huaticontent);
		// context must be set before initViews, because initViews ends in loadPage, which passes
		// context to both the loading indicator and the request.
		context = this;
		initViews();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Flags the bottom when the last visible row is the last row, with header and footer
		// counted; an empty list (total 0) never sets the flag.
		if(firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
			reachedEnd = true;
		}	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads the next page once scrolling stops after reaching the bottom and at least one
		// topic is held; the flag is cleared afterwards in every case, so each load needs a fresh
		// scroll to the end.
		if(reachedEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && topics.size() > 0) {
			footerView.setVisibility(View.VISIBLE);
			page++;
			loadPage(page);
		}
		reachedEnd = false;
	}

}
