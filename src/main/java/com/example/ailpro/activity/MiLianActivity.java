/*
 * A message and comment screen for one user's talk thread. On start it reads the "uid" and
 * "to_name" extras, builds the list, the emoji pager and the input bar, then requests page 0.
 * Pages are fetched through HttpTask with MiLianCallback: pull-to-refresh restarts at page 0, and
 * stopping at the list bottom requests the next page. Emoji are added to the input as "[/imgbq" +
 * name + "]" tokens drawn with an ImageSpan, and deleteLastEmoji removes a whole token at the
 * cursor in one step. Sending posts the text with talkId and replyId through
 * MiLianCommentCallback, then clears the input and resets replyId to "0".
 */
package com.example.ailpro.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.bumptech.glide.Glide;
import com.example.ailpro.fragment.AllMsgFragment;
import com.example.ailpro.fragment.FragmentPagerAdapterImpl;
import com.example.ailpro.fragment.GridFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PageIndicator;
import com.example.ailpro.util.StatusBarTint;
import com.example.ailpro.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @description 密恋页面
 */
public class MiLianActivity extends FragmentActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

	ListView listView;

	private SwipeRefreshLayout refreshLayout;

	/**
	 * Zero-based page number sent with each request. It is reset to 0 on refresh and incremented
	 * when scrolling reaches the bottom.
	 */
	int page = 0;

	private String uid;

	private ImageView backButton;

	private TextView titleView;

	Button sendButton;

	private String toName;

	/**
	 * Set by onScroll when the last item is visible, and cleared by onScrollStateChanged on every
	 * scroll state change.
	 */
	boolean isBottom;

	LinearLayout faceLayout;

	EditText inputEdit;

	ImageView avatarView;

	private ImageView emojiButton;

	RelativeLayout facePanel;

	private ViewPager viewPager;

	private ArrayList fragments;

	private ViewGroup indicatorContainer;

	com.example.ailpro.adapter.TalkListAdapter adapter;

	boolean firstLoad = true;

	PageIndicator dotIndicator;

	/**
	 * Its size decides in onScrollStateChanged whether another page is requested; when it is
	 * empty, an end-of-list toast is shown instead.
	 */
	List comments = new ArrayList();

	List emojiList = new ArrayList();

	/**
	 * Sent as commentID with each comment. It starts at "0" and is reset to "0" after every send.
	 */
	String replyId = "0";
	String talkId;

	Context context;

	/**
	 * Handed to both pager fragments in initPager.
	 */
	Handler handler = new MiLianHandler(this);

	/**
	 * Added as the list footer and made visible when the next page is requested.
	 */
	View footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = MiLianActivity.this;
		// On KitKat and newer, the status bar is made translucent and tinted before the layout is
		// set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		Intent intent = getIntent();
		uid = intent.getStringExtra("uid");
		toName = intent.getStringExtra("to_name");
		setContentView(R.layout.activity_mi_lian);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_info);
		titleView.setText(toName + "");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.mi_lian_sender_avatar);
		// Shows the default photo drawable as the avatar, center-cropped, through Glide.
		Glide.with(this).load(Integer.valueOf(R.drawable.photo_default)).centerCrop().into(avatarView);
		avatarView.setOnClickListener(this);
		faceLayout = (LinearLayout) findViewById(R.id.emoji_ll);
		emojiButton = (ImageView) findViewById(R.id.send_emoji_button);
		emojiButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.btn_send_comment);
		sendButton.setOnClickListener(this);
		inputEdit = (EditText) findViewById(R.id.comment_input);
		facePanel = (RelativeLayout) findViewById(R.id.emojicons_panel);
		listView = (ListView) findViewById(R.id.lv_message_list);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new MiLianItemClickListener(MiLianActivity.this));
		listView.setOnTouchListener(new MiLianTouchListener(MiLianActivity.this));
		// initPager has to run first because it assigns indicatorContainer. The count of 2 matches
		// the two fragments it adds.
		initPager();
		dotIndicator = new PageIndicator(this, (LinearLayout) indicatorContainer, 2,
				R.drawable.focuse_point, R.drawable.unfocuse_point);
		// inputWatcher is set by a field initializer, so it already exists when the activity is
		// created.
		inputEdit.addTextChangedListener(inputWatcher);
		inputEdit.setOnTouchListener(new MiLianPanelTouchListener(MiLianActivity.this));

		footerView = LayoutInflater.from(context).inflate(
				R.layout.list_item_footer_layout, null);
		listView.addFooterView(footerView);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		refreshLayout.setColorSchemeResources(R.color.colorPrimary);
		refreshLayout.setProgressViewOffset(false, 0,
				BaseActivity.dp2px(context, 100.0F));
		// The spinner is shown at once, but loadPage turns it off right after starting the
		// request, not when the response arrives.
		refreshLayout.setRefreshing(true);
		refreshLayout.setOnRefreshListener(this);
		loadPage(page);

	}

	/**
	 * @description 载入页面
	 * @param loadPage
	 */
	private void loadPage(int loadPage) {
		String url = "";
		url = "http://app.sample-host.example/index.php?c=Talk&a=GetTalk";
		// The query starts with the session string, followed by uid and page, and goes through
		// DeviceInfo.encodeQuery. For page 2 the raw string ends with "&uid=" + uid + "&page=2"
		// before encoding.
		StringBuilder sb = new StringBuilder(String.valueOf(UserInfo.getInstance(MiLianActivity.this)
				.getSession()));
		sb.append("&").append("uid=").append(uid);
		sb.append("&").append("page=").append(loadPage);
		new HttpTask(new MiLianCallback(MiLianActivity.this), MiLianActivity.this)
				.request(url + DeviceInfo.encodeQuery(sb.toString()));
		refreshLayout.setRefreshing(false);
	}

	/**
	 * @description 隐藏键盘
	 * @param view
	 */
	public static void hideKeyboard(View view) {
		// Hides the soft keyboard for the view's window, but only when the input method reports
		// itself active.
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(
						android.content.Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Finds the drawable field named "imgbq" + name by reflection, scales its bitmap to 20dp
	 * square and appends a "[/imgbq" + name + "]" token to the input with the image spanned over
	 * it. Any failure, such as an unknown name, is printed and nothing is inserted.
	 */
	void insertEmoji(String name) {
		try {
			Random mRandom = new Random();
			int x = mRandom.nextInt(5);
			int x1 = x + 1;
			Class d = R.drawable.class;
			Field imagetara = d.getDeclaredField("imgbq" + name);
			int image = Integer.parseInt(imagetara.get(null).toString());
			Bitmap bm = BitmapFactory.decodeResource(getResources(), image);
			ImageSpan is = new ImageSpan(context, BaseActivity.scaleBitmap(bm,
					BaseActivity.dp2px(context, 20.0F), BaseActivity.dp2px(context, 20.0F)));
			SpannableString ss = new SpannableString("[/imgbq" + name + "]");
			// The span covers characters 0 to 10, which is the whole token only when name has two
			// characters: "[/imgbq" is 7 characters, plus 2 for the name, plus "]" makes 10.
			ss.setSpan(is, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			inputEdit.append(ss);
			Logger.log(BaseActivity.TEST_TAG,
					"seteditimage--" + inputEdit.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @description 发送评论
	 * @param talkID
	 * @param content
	 * @param commentID
	 */
	private void sendComment(String talkID, String content, String commentID) {
		String url = "";
		// Empty content only shows a toast. Otherwise session, talkID and commentID go through
		// DeviceInfo.encodeQuery, while the content is encoded separately with Uri.encode and
		// appended after them.
		if (content.length() > 0) {
			url = "http://app.sample-host.example/index.php?c=Talk&a=Comment";
			StringBuilder sb = new StringBuilder(String.valueOf(UserInfo.getInstance(MiLianActivity.this)
					.getSession()));
			sb.append("&").append("talkID=").append(talkID);
			sb.append("&commentID=").append(commentID);
			new HttpTask(new MiLianCommentCallback(MiLianActivity.this, content,
					commentID), context)
					.request(url + DeviceInfo.encodeQuery(sb.toString()) + "&content=" + Uri.encode(content));
		} else {
			ToastUtil.showToastText("发送内容不能为空");
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		// Adds FLAG_TRANSLUCENT_STATUS to the window and uses StatusBarTint to paint the status
		// bar area with colorPrimary.
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		winParams.flags |= bits;
		win.setAttributes(winParams);
		StatusBarTint tint = new StatusBarTint(this);
		tint.setTintVisible(true);
		tint.setTintResource(R.color.colorPrimary);
	}

	private void initPager() {
		viewPager = (ViewPager) findViewById(R.id.pager);
		indicatorContainer = (ViewGroup) findViewById(R.id.indicator);
		// Page 0 is an AllMsgFragment and page 1 a GridFragment created with "2". Both post to the
		// activity's handler.
		fragments = new ArrayList();
		AllMsgFragment allMsgFragment = AllMsgFragment.newInstance("",
				handler);
		GridFragment gridFragment = GridFragment.newInstance("2",
				handler);
		fragments.add(allMsgFragment);
		fragments.add(gridFragment);
		FragmentPagerAdapterImpl adapter = new FragmentPagerAdapterImpl(
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MiLianPageChangeListener(MiLianActivity.this));
	}

	private TextWatcher inputWatcher = new MiLianTextWatcher(MiLianActivity.this);
	
	/**
	 * Works as a backspace at the cursor, looking only at the text before the selection start. If
	 * that text ends with a complete token, meaning the first ']' after the last "[/imgbq" sits
	 * exactly at cursor - 1, the whole token is deleted. For example, with "hi[/imgbq05]" and the
	 * cursor at 12, index is 2 and ']' is at 11, so characters 2 to 12 are removed.
	 */
	final void deleteLastEmoji(String emoji) {
		int startIndex = inputEdit.getSelectionStart();
		if (startIndex > 0) {
			String content = inputEdit.getText().toString();
			if (!TextUtils.isEmpty(content)) {
				content = content.substring(0, startIndex);
				int index = content.lastIndexOf("[/imgbq");
				if (index > -1 && content.indexOf(']', index) == startIndex - 1) {
					CharSequence txt = content
							.subSequence(index, startIndex);
					Logger.log(BaseActivity.TEST_TAG, "" + txt);
					inputEdit.getEditableText().delete(index,
							startIndex);
				}else{
					// content was cut to startIndex, so this removes the single character just
					// before the cursor.
					inputEdit.getEditableText().delete(content.length()-1, startIndex);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_emoji_button:
			hideKeyboard(v);
			// Toggles the emoji panel. When it is shown, it is sized to the full screen width and
			// 150dp high.
			if (facePanel.getVisibility() == View.VISIBLE) {
				facePanel.setVisibility(View.GONE);
			} else {
				facePanel.setVisibility(View.VISIBLE);
				facePanel.setLayoutParams(new LinearLayout.LayoutParams(
						new android.view.ViewGroup.LayoutParams(BaseActivity
								.getScreenWidth(context), BaseActivity.dp2px(
								context, 150.0F))));
			}

			break;
		case R.id.back:
			finish();
			break;
		case R.id.btn_send_comment:
			// Clears the input, hides the emoji row and keyboard and resets replyId whether or not
			// a request was made; an empty input sends nothing.
			sendComment(talkId, inputEdit.getText().toString(), replyId);
			inputEdit.setText("");
			inputEdit.setHint("");
			faceLayout.setVisibility(View.GONE);
			hideKeyboard(v);
			replyId = "0";
			break;

		}

	}


	@Override
	public void onRefresh() {
		page = 0;
		loadPage(page);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the footer view, and the non-zero check keeps an empty list from
		// counting as the bottom.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			isBottom = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The next page is requested only after the bottom was reached and scrolling has stopped.
		// An empty comments list is treated as having no more data.
		if (isBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (comments.size() > 0) {
				footerView.setVisibility(View.VISIBLE);
				page = page + 1;
				loadPage(page);
			} else {
				ToastUtil.showToastText("到底儿了……");
			}
		}
		// Cleared on every state change, so one arrival at the bottom triggers at most one
		// request.
		isBottom = false;
	}

}
