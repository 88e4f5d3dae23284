/*
 * Shows a paged feed of talks with a comment bar, an emoji panel and a pager of four grid
 * fragments. loadPage requests a page over HTTP, and TalkListCallback posts the raw response as
 * message 0 to the shared handler. TalkHandler parses it and either replaces the list (page 0) or
 * appends to it. The same handler, also passed to the adapter and the grid fragments, handles
 * emoji, talk-selection and reply messages, which set talkId and replyToId before the send button
 * posts through sendComment. Paging state (page, newTalks, reachedEnd) is shared with TalkHandler.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.bumptech.glide.Glide;
import com.example.ailpro.adapter.TalkAdapter;
import com.example.ailpro.fragment.FragmentPagerAdapterImpl;
import com.example.ailpro.fragment.NumberGridFragment;
import com.example.ailpro.fragment.PackageGridFragment;
import com.example.ailpro.fragment.ScoreGridFragment;
import com.example.ailpro.fragment.VipGridFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.PublishedActivity;
import com.example.ailpro.util.PageIndicator;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TalkFragment extends Fragment implements OnRefreshListener, OnClickListener,
		OnScrollListener {
	Button sendButton;
	ListView listView;
	TalkAdapter adapter;
	private UserInfo userInfo;
	LinearLayout emojiBar;
	RelativeLayout emojiPanel;
	SwipeRefreshLayout refreshLayout;
	EditText inputEditText;
	LinearLayout footerLayout;
	/**
	 * Set by onScroll when the last row, footer included, is visible. onScrollStateChanged
	 * consumes and resets it, and TalkHandler clears it when a load returns nothing.
	 */
	boolean reachedEnd;
	/**
	 * Zero-based page index sent to the server; 0 tells TalkHandler to replace the list rather
	 * than append to it.
	 */
	int page = 0;
	List talkBuffer = new ArrayList();
	List commentBuffer = new ArrayList();
	boolean loadEnabled = true;
	/**
	 * Talks from the most recent response only. An empty list here is what stops further paging.
	 */
	List newTalks = new ArrayList();
	/**
	 * All talks shown, backing the adapter. On page 0 it becomes the very same list object as
	 * newTalks.
	 */
	List talks = new ArrayList();
	/**
	 * "0" means a comment on the talk itself. Message 104 sets it to the id of the comment being
	 * replied to, and sending resets it.
	 */
	String replyToId = "0";
	/**
	 * The talk the next comment belongs to, set by messages 103 and 104; it stays null until one
	 * of them arrives.
	 */
	String talkId;
	PageIndicator dotIndicator;
	private ImageView emojiButton;
	ImageView publishButton;
	private ViewPager viewPager;
	private ArrayList fragments;
	private ViewGroup indicatorContainer;

	/**
	 * Created with the fragment, so it already exists when initViewPager hands it to the grid
	 * fragments and TalkHandler hands it to the adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new TalkHandler(this);

	public static TalkFragment newInstance() {

		return new TalkFragment();
	}

	public TalkFragment() {
	}

	/**
	 * 加载一页数据
	 */
	private void loadPage(int i) {

		// The query is the session, then uid and page joined with &, for example
		// session&uid=7&page=0. It is passed through DeviceInfo.encodeQuery before being appended
		// to the endpoint.
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append(userInfo.getSession()).append("&")
				.append("uid=").append(userInfo.getUid()).append("&")
				.append("page=").append(i);

		String httpTask = DeviceInfo.encodeQuery(queryBuilder.toString());
		// The response goes to TalkListCallback, which forwards it to handler as message 0.
		new HttpTask(new TalkListCallback(this), getActivity())
				.request("http://app.example/index.php?c=Talk&a=GetTalk" + httpTask);

		// The spinner is stopped right after the request call, and TalkHandler stops it again when
		// the response is handled.
		refreshLayout.setRefreshing(false);
	}

	/**
	 * 隐藏键盘
	 */
	public static void hideKeyboard(View v) {
		// Static, so touch listeners can call it with any view. The view's application window
		// token picks the window whose keyboard is closed, and nothing happens when the input
		// method is not active.
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Service.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	void insertEmoji(String image) {
		try {
			Random random = new Random();
			int randomIndex = random.nextInt(5) + 1;
			// The drawable is found by reflection on R.drawable under the name imgbq plus the
			// given key, and its int id is read from that static field. An unknown key throws and
			// is only printed, so nothing is inserted.
			Field field = R.drawable.class.getDeclaredField("imgbq" + image);
			int resourceId = Integer.parseInt(field.get(null).toString());
			Bitmap imgbmp = BitmapFactory.decodeResource(getResources(),
					resourceId);
			// Scaled to a 20dp square before being wrapped in an ImageSpan.
			Bitmap bmp = BaseActivity.scaleBitmap(imgbmp,
					BaseActivity.dp2px(getActivity(), 20),
					BaseActivity.dp2px(getActivity(), 20));
			ImageSpan image3 = new ImageSpan(getActivity(), bmp);
			// The text behind the image is the token [/imgbq<key>], and that token is what gets
			// sent as comment text. With a two-character key such as 05 the token is 10
			// characters, exactly the span range 0 to 10.
			SpannableString sp3 = new SpannableString("[/imgbq" + image+ "]");
			sp3.setSpan(image3, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			inputEditText.append(sp3);

			Logger.log(BaseActivity.TEST_TAG,
					"seteditimage--" + inputEditText.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void deleteEmoji(String image) {

		// Works at the cursor; at position 0 there is nothing before it to delete.
		int i = inputEditText.getSelectionStart();
		if (i > 0) {
			String text = inputEditText.getText().toString();

			if (!TextUtils.isEmpty(text)) {
				String subString = text.substring(0, i);
				int beginCURSOPOINT = subString.lastIndexOf("[/imgbq");
				// If the nearest [/imgbq before the cursor is closed by a ] just before the
				// cursor, the whole token goes at once. For example, hi[/imgbq05] with the cursor
				// at 12 finds the token at 2 and deletes 2 to 12.
				if (beginCURSOPOINT > -1 && subString.indexOf(']', beginCURSOPOINT) == i - 1) {
					CharSequence substring = subString.subSequence(
							beginCURSOPOINT, i);
					Logger.log(BaseActivity.TEST_TAG,"cscscs--" + substring);
					inputEditText.getEditableText().delete(beginCURSOPOINT, i);
				} else {
					// Otherwise only the one character before the cursor is removed, like a normal
					// backspace.
					inputEditText.getEditableText().delete(
							subString.length() - 1, i);
				}
			}
		}
	
		
	}

	void sendComment(String talkId, String content, String commentId) {
		// Empty content only shows a toast; no request is sent.
		if (content.length() > 0) {

			StringBuilder queryBuilder = new StringBuilder();
			// session, talkID and commentID go through DeviceInfo.encodeQuery. content is appended
			// separately after Uri.encode, so emoji tokens and other text are percent-escaped.
			queryBuilder.append(UserInfo.getInstance(getActivity()).getSession()).append("&")
					.append("talkID=").append(talkId).append("&commentID=").append(commentId);
			String urlParams = DeviceInfo.encodeQuery(queryBuilder
					.toString()) + "&content=" + Uri.encode(content);
			// The callback keeps content and commentId so the comment can be added to the list
			// locally once the server accepts it.
			CommentCallback commentCallback = new CommentCallback(this,
					content, commentId);
			new HttpTask(commentCallback, getActivity()).request("http://app.example/index.php?c=Talk&a=Comment"
					+ urlParams);
		} else {
			ToastUtil.showToastText("发送内容不能为空");
		}
	}

	private void initViews(View view) {
		emojiBar = (LinearLayout) view.findViewById(R.id.emoji_bar);
		emojiButton = (ImageView) view.findViewById(R.id.emoji_button);
		publishButton = (ImageView) view.findViewById(R.id.talk_publish_button);
		Glide.with(this).load(Integer.valueOf(R.drawable.foot_publish)).centerCrop()
				.into(publishButton);
		emojiButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		sendButton = (Button) view.findViewById(R.id.send_comment_button);
		sendButton.setOnClickListener(this);
		inputEditText = (EditText) view.findViewById(R.id.comment_input);
		emojiPanel = (RelativeLayout) view.findViewById(R.id.emoji_panel);
		listView = (ListView) view.findViewById(R.id.talk_listview);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(new HideKeyboardTouchListener2(this));
		// Must run before the PageIndicator is built, because it assigns indicatorContainer.
		initViewPager(view);
		// Four dots, one per grid fragment page.
		dotIndicator = new PageIndicator(getActivity(),
				(LinearLayout) indicatorContainer, 4,
				R.drawable.design_page_indicator_selected,
				R.drawable.design_page_indicator_unselected);
		inputEditText.addTextChangedListener(textWatcher);
		inputEditText.setOnTouchListener(new EmojiPanelTouchListener(this));

		// footer
		View footer = LayoutInflater.from(getActivity()).inflate(
				R.layout.list_footer_progress, null);
		footerLayout = (LinearLayout) footer.findViewById(R.id.footer_layout);
		// The footer holds the progress row shown while the next page loads. It is added before
		// any adapter is set, which ListView requires on older platform versions.
		listView.addFooterView(footer);

		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.talk_swipe_layout);
		refreshLayout.setColorSchemeResources(R.color.light_blue);
		refreshLayout.setProgressViewOffset(false, 0,
				BaseActivity.dp2px(getActivity(), 100));
		// The spinner shows during the first load. refreshLayout has to be assigned before
		// loadPage runs, because loadPage calls setRefreshing on it.
		refreshLayout.setRefreshing(true);
		refreshLayout.setOnRefreshListener(this);

		loadPage(page);
	}

	private void initViewPager(View view) {
		viewPager = (ViewPager) view.findViewById(R.id.grid_area);
		indicatorContainer = (ViewGroup) view.findViewById(R.id.dot_indicator);

		fragments = new ArrayList();
		// Each grid fragment gets an id string and the shared handler.
		ScoreGridFragment scoreGridFragment = ScoreGridFragment.newInstance("1", handler);
		VipGridFragment vipGridFragment = VipGridFragment.newInstance("2", handler);
		NumberGridFragment numberGridFragment = NumberGridFragment.newInstance(
				"3", handler);
		PackageGridFragment packageGridFragment = PackageGridFragment
				.newInstance("4", handler);
		// Pager order differs from creation order: page 0 is the number grid, then score, VIP and
		// package.
		fragments.add(numberGridFragment);
		fragments.add(scoreGridFragment);
		fragments.add(vipGridFragment);
		fragments.add(packageGridFragment);
		FragmentPagerAdapterImpl fpadapter = new FragmentPagerAdapterImpl(
				getChildFragmentManager(), fragments);
		viewPager.setAdapter(fpadapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
			}

		});

	}

	private TextWatcher textWatcher = new TextWatcher() {

		private CharSequence temp;
		private int editStart;
		private int editEnd;

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp = s;
		}

		public void afterTextChanged(Editable s) {
			editStart = inputEditText.getSelectionStart();
			editEnd = inputEditText.getSelectionEnd();
			// When an edit pushes the length past 500, the character just before the cursor is
			// deleted. For example, typing a 501st character at the end removes it again, and
			// setText then refires this watcher, which sees 500 characters and does nothing more.
			if (temp.length() > 500) {
				ToastUtil.showToastText("输入内容不能超过500个字");
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				inputEditText.setText(s);
				inputEditText.setSelection(tempSelection);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Sends to the talk and reply target picked earlier. It then clears the input, the hint
		// and the reply target, even if the send was refused for empty text.
		case R.id.send_comment_button:
			String content = inputEditText.getText().toString();
			sendComment(talkId, content, replyToId);
			inputEditText.setText("");
			inputEditText.setHint("");
			replyToId = "0";
			emojiPanel.setVisibility(View.GONE);
			hideKeyboard(v);
			break;
		case R.id.emoji_button:
			// Toggles the emoji panel; on opening, the panel is sized to the screen width and
			// 150dp high.
			hideKeyboard(v);
			if (emojiPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
			} else {
				emojiPanel.setVisibility(View.VISIBLE);
				emojiPanel.setLayoutParams(new LinearLayout.LayoutParams(
						new ViewGroup.LayoutParams(BaseActivity
								.getScreenWidth(getActivity()), BaseActivity
								.dp2px(getActivity(), 150))));

			}
			break;
		case R.id.talk_publish_button:
			startActivity(new Intent(getActivity(), PublishedActivity.class));
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// userInfo must be loaded before initViews, since initViews ends in loadPage, which reads
		// its session and uid.
		userInfo = UserInfo.getInstance(getActivity());

		View view = inflater.inflate(R.layout.fragment_talk, container, false);
		initViews(view);

		return view;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh always restarts at page 0, which makes TalkHandler rebuild the adapter.
		page = 0;
		loadPage(page);
	}

	@Override
	public void onResume() {
		// When the new_talk preference is "1", the first page is reloaded and the flag is set back
		// to "0", so the reload happens once per flag.
		if (PrefsUtil.getString(getActivity(), "new_talk").equals("1")) {
			page = 0;
			loadPage(page);
			PrefsUtil.putString(getActivity(), "new_talk", "0");
		}
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// True when the last visible row is the last row. The footer counts as a row, so with
		// first 5, visible 7 and total 12 the footer is on screen. The non-zero check skips an
		// empty list.
		if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
			reachedEnd = true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A load starts only when scrolling stops at the end, not during a fling. It is requested
		// only if the previous response had talks, so one empty page ends paging until a refresh.
		if (reachedEnd == true && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (newTalks.size() > 0) {
				footerLayout.setVisibility(View.VISIBLE);

				page++;
				loadPage(page);
			} else {
				ToastUtil.showToastText("到底儿了……");
			}

		}
		// Reset after every state change, so a fresh end-of-list is needed before the next load.
		reachedEnd = false;
	}
}
