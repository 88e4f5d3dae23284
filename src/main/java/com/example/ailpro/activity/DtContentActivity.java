/*
 * Shows one posted talk, passed in as the "talk" extra, with its author, text, counters, images
 * and comments, and lets the user praise it, whitelist its author and post or reply to comments.
 * onCreate fills the views, then loadComments fetches a page of comments whose callback hands them
 * to showTalk, which appends one row per comment through addCommentView and redraws the talk
 * header. Sending goes through onClick to sendComment, which on success clears the list and
 * reloads page 0. The two emoji fragments in the pager post to handler, which either appends an
 * emoji tag to the input or deletes backward from the cursor. replyId links a tapped comment row
 * to the next send.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.ailpro.R;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpListener;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.alibaba.fastjson.JSON;
import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.fragment.AllMsgFragment;
import com.example.ailpro.fragment.FragmentPagerAdapterImpl;
import com.example.ailpro.fragment.GridFragment;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Result;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.DisplayUtil;
import com.example.ailpro.util.PageIndicator;
import com.example.ailpro.util.StatusBarTint;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.xdimg.PredicateLayout;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class DtContentActivity extends FragmentActivity implements OnClickListener {

	private TextView nicknameView;

	private TextView contentView;

	/**
	 * Set from the intent in onCreate before the first request; every request and showTalk read
	 * its id, uid and counters.
	 */
	Talk talk;

	private CircleImageView avatarView;

	private ImageView praiseIconView;

	private ImageView whiteListIconView;

	private ImageView commentIconView;

	private TextView createTimeView;

	private LinearLayout praiseLayout;

	private LinearLayout whiteListLayout;

	private LinearLayout commentLayout;

	/**
	 * Container that addCommentView appends rows to; it is cleared in initViews and again before
	 * the reload that follows a successful send.
	 */
	LinearLayout commentListLayout;

	ArrayList<String> commentList = new ArrayList<String>();

	private TextView titleView;

	private TextView praiseCountView;

	private TextView commentCountView;

	private TextView whitedCountView;

	private TextView emptyHintView;

	/**
	 * Comment page requested by loadComments; sendComment resets it to 0 after a successful
	 * comment.
	 */
	int page = 0;

	/**
	 * URL of the latest whitelist request, chosen by toggleWhiteList between the add and delete
	 * endpoints.
	 */
	private String currentUrl;

	Context activityContext;

	/**
	 * Id of the comment being replied to, where "0" means a top-level comment; a row click sets it
	 * and the send button resets it after each send.
	 */
	String replyId = "0";

	private ScrollView scrollView;

	EditText inputEditText;

	private ImageView emojiToggleView;

	/**
	 * Emoji picker area, toggled by the emoji button and hidden when the input is touched or
	 * showKeyboard runs.
	 */
	RelativeLayout emojiPanel;

	Button sendButton;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Only a message with what 101 carries an emoji name in obj; any other message gives
			// an empty name, which is taken as a delete. For example, what 101 with obj "12"
			// appends "[/imgbq12]", while any other what removes the tag or character before the
			// cursor.
			String emojiName = msg.what == 101 ? msg.obj.toString() : "";
			if (TextUtils.isEmpty(emojiName)) {
				deleteEmojiCode(emojiName);
			} else {
				insertEmoji(emojiName);
			}
		};
	};

	/**
	 * Dots for the two pager pages; built in initViews once initViewPager has found their
	 * container, and moved by the page-change listener.
	 */
	PageIndicator indicator;
	private ViewPager tabPager;
	private ArrayList tabFragments;

	/**
	 * Registered on the input in initViews; all three callbacks are empty, so typing is not
	 * altered.
	 */
	private TextWatcher inputWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	};

	private ViewGroup indicatorContainer;

	/**
	 * 初始化
	 */
	private void initViews() {
		// Every view lookup needs setContentView to have run first, and the rest of the class
		// relies on these fields being set.
		scrollView = (ScrollView) findViewById(R.id.dt_contents_root_layout);

		titleView = (TextView) findViewById(R.id.tv_title_text);

		titleView.setText("");

		nicknameView = (TextView) findViewById(R.id.tv_nickname);
		avatarView = (CircleImageView) findViewById(R.id.circleImageView_avatar);
		praiseIconView = (ImageView) findViewById(R.id.iv_praise_icon);
		whiteListIconView = (ImageView) findViewById(R.id.iv_whitelist_icon);
		commentIconView = (ImageView) findViewById(R.id.iv_comment_icon);

		praiseLayout = (LinearLayout) findViewById(R.id.ll_praise);
		whiteListLayout = (LinearLayout) findViewById(R.id.ll_whited_list);
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment_msg);

		nicknameView = (TextView) findViewById(R.id.tv_nickname);
		createTimeView = (TextView) findViewById(R.id.tv_dt_post_time);
		contentView = (TextView) findViewById(R.id.tv_dt_content);

		imageContainer = (PredicateLayout) findViewById(R.id.show_dt_images_container);

		praiseCountView = (TextView) findViewById(R.id.tv_praise_count);
		commentCountView = (TextView) findViewById(R.id.tv_commnet_count);
		whitedCountView = (TextView) findViewById(R.id.tv_whitelist_count);

		emptyHintView = (TextView) findViewById(R.id.tv_latest_load_empty);

		commentListLayout = (LinearLayout) findViewById(R.id.comment_list_root_layout);
		// Starts the list empty so the only rows shown are the ones that showTalk adds.
		commentListLayout.removeAllViews();
		
		inputEditText = (EditText) findViewById(R.id.et_chat_text_content);
		emojiPanel = (RelativeLayout) findViewById(R.id.emjoi_selection_panel);
		emojiToggleView = (ImageView) findViewById(R.id.iv_emoji_selection_toggle);
		emojiToggleView.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.btn_send_comment);
		sendButton.setOnClickListener(this);
		// Must run before the PageIndicator is built, because initViewPager is what assigns
		// indicatorContainer.
		initViewPager();

		// Two dots, matching the two fragments that initViewPager adds.
		indicator = new PageIndicator(this, (LinearLayout) indicatorContainer, 2, R.drawable.ic_idleindicator, R.drawable.ic_runindicator);

		inputEditText.addTextChangedListener(inputWatcher);
		
		 inputEditText.setOnTouchListener(new OnTouchListener() {

	            @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                // Returning true consumes the touch, so the field's own touch handling does
	                // not run; focusing it and hiding the emoji panel are done here instead.
	                inputEditText.requestFocus();
	                emojiPanel.setVisibility(View.GONE);
	                return true;
	            }
	        });
		 
		 scrollView.setOnTouchListener(new OnTouchListener() {
	            @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                // Returning false lets the scroll view keep scrolling, while any touch on it
	                // also closes the soft keyboard.
	                hideKeyboard(v);
	                return false;
	            }
	        });

	}

	/**
	 * 加载评论信息
	 * 
	 * @param page
	 */
	void loadComments(int page) {
		// The session string is joined with the talk id and page, and the whole query goes through
		// DeviceInfo.encodeQuery before it is appended to the URL.
		final String query = UserInfo.getInstance(this).getSession() + "&" + "talkID=" + talk.getId() + "&" + "page=" + page;
		new HttpTask(new HttpListener() {

			@Override
			public void finish(String result) {
				// Closes the progress dialog opened by onCreate or by the send button.
				LoadingHelper.dismiss();
				try {
					JSONObject jsonObject = new JSONObject(result);
					// A reply with no "message" key means the talk is gone, so the user is told
					// and the screen closes. Any parse error is swallowed and leaves the list as
					// it was.
					if (jsonObject.opt("message") != null) {
						JSONObject messageJsonObject = jsonObject.optJSONObject("message");
						if (messageJsonObject != null) {
							// Comments sit two levels deep: the outer "message" is an object whose
							// own "message" string is a JSON array, parsed into Comment objects.
							List<Comment> comments = JSON.parseArray(messageJsonObject.optString("message"), Comment.class);

							if (comments != null) {

								// Appends this page's rows and redraws the header; an empty array
								// still refreshes the header.
								showTalk(comments);
							}
						}
					}
					else {
						ToastUtil.showToastText("动态已被删除");
						DtContentActivity.this.finish();
					}
				} catch (Exception e) {
				}

			}
		}, this).execute("http://api.service.example/index.php?c=Talk&a=GetComment" + DeviceInfo.encodeQuery(query));
	}

	/**
	 * 添加或移除白名单
	 * 
	 * @param isWhite
	 * @param view
	 */
	final void toggleWhiteList(Boolean isWhite, final View view) {
		// True picks the add endpoint and false the delete endpoint; showTalk only passes true.
		if (isWhite) {
			currentUrl = "http://api.service.example/index.php?c=WhiteList&a=Add";
		} else {
			currentUrl = "http://api.service.example/index.php?c=WhiteList&a=Del";
		}

		// Targets the talk's author by uid, and any parsed reply has its message shown as a toast.
		String query = UserInfo.getInstance(DtContentActivity.this).getSession() + "&" + "uid=" + talk.getUid();
		new HttpTask(new HttpListener() {

			@Override
			public void finish(String result) {
				Result objResult = BaseActivity.parse(result);
				if (objResult != null) {
					ToastUtil.showToastText(objResult.getMessage());
				}

			}
		}, this).execute(currentUrl + DeviceInfo.encodeQuery(query));
	}

	/**
	 * 插入表情
	 * 
	 * @param emojiIndex
	 */
	void insertEmoji(String emojiIndex) {
		// Any failure, such as no drawable for the name, is printed and leaves the input
		// unchanged.
		try {
			Random random = new Random();
			int index = random.nextInt(5);
			int randomNumber = index + 1;
			// Finds the drawable by reflection on R.drawable, so the name must match an "imgbq"
			// resource; "12", for example, resolves R.drawable.imgbq12.
			Field field = R.drawable.class.getDeclaredField("imgbq" + emojiIndex);
			int resourceId = Integer.parseInt(field.get(null).toString());
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
			// Scales the icon to 20dp square so that it fits in a line of text.
			ImageSpan imageSpan = new ImageSpan(this, BaseActivity.scaleBitmap(bitmap, BaseActivity.dp2px(activityContext, 20), BaseActivity.dp2px(activityContext, 20)));
			SpannableString spannableString = new SpannableString("[/imgbq" + emojiIndex + "]");
			// The span covers the first ten characters, which is the whole tag when the name has
			// two characters, as in "[/imgbq12]". The text itself keeps the tag, so
			// deleteEmojiCode can find it and the sent comment contains it.
			spannableString.setSpan(imageSpan, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			inputEditText.append(spannableString);
			Logger.log(BaseActivity.TEST_TAG, "seteditimage--" + inputEditText.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 评论
	 * 
	 * @param talkID
	 * @param content
	 * @param commentID
	 */
	private void sendComment(String talkID, String content, String commentID) {

		// Empty text only shows a toast. Otherwise the text is sent with the talk id and the
		// replied-to comment id, and it is URI-encoded on its own, outside encodeQuery.
		if (content.length() > 0) {
			String query = UserInfo.getInstance(this).getSession() + "&" + "talkID=" + talkID + "&" + "commentID=" + commentID;
			new HttpTask(new HttpListener() {
				@Override
				public void finish(String result) {
					LoadingHelper.dismiss();

					Result objResult = BaseActivity.parse(result);
					// Only a message equal to "success" counts as success; the list is then
					// cleared and page 0 reloaded so the new comment appears. Any other parsed
					// reply has its message shown.
					if (objResult != null && objResult.getMessage().equals("success")) {
						ToastUtil.showToastText("评论成功");
						page = 0;
						commentListLayout.removeAllViews();
						loadComments(page);
					} else if (objResult != null) {
						ToastUtil.showToastText(objResult.getMessage());
					}

				}
			}, this).execute("http://api.service.example/index.php?c=Talk&a=Comment" + DeviceInfo.encodeQuery(query) + "&content=" + Uri.encode(content));
		} else {
			ToastUtil.showToastText("发送内容不能为空");
		}

	}

	/**
	 * 显示评论的动态
	 * 
	 * @param commentList
	 */
	void showTalk(List<Comment> commentList) {

		// Rows are only appended here, so clearing is left to initViews and sendComment.
		int length = commentList.size();
		if (length > 0) {
			emptyHintView.setVisibility(View.GONE);

			for (int i = 0; i < length; i++) {
				addCommentView(commentList.get(i));
			}
		}

		nicknameView.setText(talk.getNickname());
		createTimeView.setText(talk.getCreate_time());

		if (AppUtils.isBlank(talk.getContent())) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(BaseActivity.parseHtmlText(talk.getContent(), activityContext));

		}

		// A count of "0" shows as blank; praise reads a blank label back as 0.
		praiseCountView.setText(talk.getPraises().equals("0") ? "" : talk.getPraises());
		commentCountView.setText(talk.getComments().equals("0") ? "" : talk.getComments());
		whitedCountView.setText(talk.getWhited().equals("0") ? "" : talk.getWhited());

		praiseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v1) {
				praise(v1);
			}
		});

		// Clicking the comment counter starts the add-comment flow handled by AddCommentListener.
		commentLayout.setOnClickListener(new AddCommentListener(this));

		whiteListLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Always uses the add endpoint.
				toggleWhiteList(true, v);
			}
		});

		ImageLoaderHelper.loadImage(talk.getFilename(), avatarView, R.drawable.empty);

		// 跳到发布动态的人的个人信息详情
		avatarView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UserInfo userInfo = UserInfo.getInstance(activityContext);
				Intent intent = null;
				// Tapping your own avatar sets SharedCounter.count to 4 and opens
				// TestMainActivity; any other author's avatar opens Info_DetailsActivity. Both
				// receive the uid in a bundle.
				if (userInfo.getUid().equals(talk.getUid())) {
					SharedCounter.count = 4;
					intent = new Intent(activityContext, TestMainActivity.class);
				} else {
					intent = new Intent(activityContext, Info_DetailsActivity.class);
				}

				Bundle bundle = new Bundle();
				bundle.putString("uid", talk.getUid());

				intent.putExtras(bundle);

				startActivity(intent);

			}
		});

		// 加载图片信息
		String imagesString = talk.getImgs();
		Logger.log(BaseActivity.TEST_TAG, "images:--" + imagesString);
		// A talk without images stops here, after the header and counters are set.
		if (AppUtils.isBlank(imagesString)) {
			return;
		}

		// Image URLs are comma-separated; "a.jpg,b.jpg", for example, gives two image views.
		String[] images = talk.getImgs().split(",");
		final int size = images.length;

		imageContainer.removeAllViews();
		imageContainer.a(5);
		imageContainer.b(5);

		for (int i = 0; i < size; i++) {
			final ImageView imageView = new ImageView(activityContext);

			LinearLayout.LayoutParams params = null;

			// A single image keeps its natural size through ThumbnailLoadListener. Two or more
			// images get square cells, each one third of DisplayUtil.getHeightAdjusted(this, 90).
			switch (size) {
			case 1:
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(images[i], imageView, ImageLoaderHelper.createDisplayOptions(R.drawable.commit_normal), new ThumbnailLoadListener(this, imageView));
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				break;

			default:
				params = new LinearLayout.LayoutParams(DisplayUtil.getHeightAdjusted(this, 90) / 3, DisplayUtil.getHeightAdjusted(this, 90) / 3);
				ImageLoaderHelper.loadImage(images[i], imageView, R.drawable.commit_normal);
				break;
			}

			// A 5px right margin separates neighbouring images.
			params.setMargins(0, 0, 5, 0);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// The key ends in "#" plus the image index, for example "a.jpg,b.jpg#1". The click
			// handler takes the text after the last '#', so the gallery gets position "1" as a
			// string.
			final String tagKey = talk.getImgs() + "#" + i;

			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.log(BaseActivity.TEST_TAG, "tag key -->" + tagKey);

					Intent intent = new Intent(activityContext, DetailsGalleryActivity.class);

					// The gallery receives the full URL list, the tapped position and the "single"
					// indicate flag.
					intent.putExtra("imagelist", new ArrayList<String>(Arrays.asList(images)));
					intent.putExtra("position", tagKey.substring(tagKey.lastIndexOf("#") + 1));

					intent.putExtra("indicate", "single");
					startActivity(intent);
				}
			});

			imageContainer.addView(imageView, params);
		}

	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatusBar(boolean on) {
		// Adds the translucent-status flag to the window and then tints the status bar with the
		// action bar blue; onCreate calls this only on KitKat and later.
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		winParams.flags |= bits;
		win.setAttributes(winParams);

		{// 以下为系统栏背景
			StatusBarTint tintManager = new StatusBarTint(this);
			tintManager.setTintVisible(true);
			tintManager.setTintResource(R.color.actionbar_bg_blue_color);
		}
	}

	private void initViewPager() {
		// Both fragments get the activity's handler, so emoji picks reach insertEmoji or
		// deleteEmojiCode.
		tabPager = (ViewPager) findViewById(R.id.ViewPager);
		indicatorContainer = (ViewGroup) findViewById(R.id.viewGroup);

		tabFragments = new ArrayList();

		AllMsgFragment allMsgFragment = AllMsgFragment.newInstance("", handler);
		GridFragment gridFragment = GridFragment.newInstance("2", handler);

		tabFragments.add(allMsgFragment);
		tabFragments.add(gridFragment);

		FragmentPagerAdapterImpl fragmentPagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager(), tabFragments);
		tabPager.setAdapter(fragmentPagerAdapter);

		// Starts on the first page, and onPageSelected keeps the indicator in step with the pager.
		tabPager.setCurrentItem(0);

		tabPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				indicator.setCurrentIndex(position);
			}
		});
	}

	/**
	 * Hides the soft keyboard of v's window when the input method manager reports itself active;
	 * scroll touches and both buttons use it.
	 */
	public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

	/**
	 * Holds the talk's image views; showTalk clears and refills it.
	 */
	private PredicateLayout imageContainer;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_send_comment:
			// The loading dialog opens before sending and is closed in sendComment's callback.
			LoadingHelper.showCancelable(this, "", true);
			// The text and replyId are read before the field is cleared below, so clearing does
			// not change what is sent.
			sendComment(talk.getId(), inputEditText.getText().toString(), this.replyId);
			hideKeyboard(v);
			inputEditText.setText("");
			inputEditText.setHint("");
			// Each send falls back to a top-level comment until another row is tapped.
			replyId = "0";
			break;
		case R.id.iv_emoji_selection_toggle:
			hideKeyboard(v);
			if (emojiPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
			} else {
				emojiPanel.setVisibility(View.VISIBLE);

				// Sets the panel to full screen width and 150dp height each time it opens.
				android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(new android.widget.LinearLayout.LayoutParams(BaseActivity.getScreenWidth(this), BaseActivity.dp2px(getApplicationContext(), 150)));
				emojiPanel.setLayoutParams(params);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dtcontent_activity);
		activityContext = this;
		// The talk must be read before loadComments, which puts its id in the query.
		talk = (Talk) getIntent().getSerializableExtra("talk");
		initViews();
		// The progress dialog stays up until the first comments reply arrives.
		LoadingHelper.showCancelable(this, "", true);
		loadComments(page);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatusBar(true);
		}

	}

	void deleteEmojiCode(String string) {

		// Deletes backward from the cursor; nothing happens at position 0 or when the text is
		// empty.
		int selection = inputEditText.getSelectionStart();

		if (selection > 0) {
			String deleteSrr = inputEditText.getText().toString();
			if (!TextUtils.isEmpty(deleteSrr)) {

				String text = deleteSrr.substring(0, selection);
				// If the text before the cursor ends with a complete "[/imgbq...]" tag, the whole
				// tag is removed. For example, with "hi[/imgbq12]" and the cursor at 12, the tag
				// starts at 2 and its ']' is at 11, which is 12 - 1, so characters 2 to 12 are
				// deleted.
				int index = text.lastIndexOf("[/imgbq");
				if (index > -1 && text.indexOf(']', index) == selection - 1) {
					CharSequence subSequence = text.subSequence(index, selection);
					Logger.log(BaseActivity.TEST_TAG, "" + subSequence);
					inputEditText.getEditableText().delete(index, selection);
				} else {
					// Otherwise only the character before the cursor is removed; text.length()
					// equals the cursor position, so the range runs from selection-1 to selection.
					index = text.length();
					inputEditText.getEditableText().delete(index - 1, selection);
				}

			}

		}
	}

	final void praise(final View view) {
		String query = UserInfo.getInstance(this).getSession() + "&" + "talkID=" + talk.getId();

		// The view passed in is the praise layout. Its count label is read with blank meaning 0,
		// and the new count is worked out before the request: "3" becomes 4, and a blank label
		// becomes 1.
		TextView praiseView = (TextView) view.findViewById(R.id.tv_praise_count);
		String countString = praiseView.getText().toString().replace("", "");
		countString = countString.equals("") ? "0" : countString;
		final int count = Integer.parseInt(countString) + 1;

		new HttpTask(new HttpListener() {
			@Override
			public void finish(String result) {
				LoadingHelper.dismiss();

				Result objResult = BaseActivity.parse(result);

				// Status "0" means success: the label shows the new count, later clicks on the
				// layout are ignored, and the liked icon is drawn left of the count.
				if (objResult != null && objResult.getStatus().equals("0")) {
					TextView praiseView = (TextView) view.findViewById(R.id.tv_praise_count);
					praiseView.setText(count + "");
					view.setOnClickListener(null);
					Drawable drawable = getResources().getDrawable(R.drawable.yidianzan);
					// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					praiseView.setCompoundDrawables(drawable, null, null, null); // 设置左图标
				} else if (objResult != null) {
					ToastUtil.showToastText(objResult.getMessage());
				}
			}
		}, this).execute("http://api.service.example/index.php?c=Talk&a=Praise" + DeviceInfo.encodeQuery(query));
	}

	/**
	 * 显示键盘
	 * 
	 * @param view
	 */
	public void showKeyboard(View view) {
		((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
		// Hides the emoji panel so that it is not shown together with the keyboard.
		emojiPanel.setVisibility(View.GONE);
	}

	/**
	 * 添加评论
	 * 
	 * @param sorter
	 */
	public void addCommentView(final Comment sorter) {
		// Inflates one comment row, fills it and appends it to commentListLayout.
		LayoutInflater inflater = LayoutInflater.from(activityContext);
		View v = inflater.inflate(R.layout.comment_item, null);
		TextView commentContentView = (TextView) v.findViewById(R.id.tv_comment_content);
		LinearLayout commentLayout = (LinearLayout) v.findViewById(R.id.ll_comment);
		// A comment_id of "0" marks a top-level comment, shown as "name:text"; any other value is
		// a reply, shown as "name回复target:text".
		if (sorter.getComment_id().equals("0")) {
			String content = sorter.getNickname() + ":" + sorter.getContent();
			SpannableStringBuilder builder = new SpannableStringBuilder(BaseActivity.parseHtmlText(content, activityContext));

			ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(Color.parseColor("#5986b3"));
			// Colors the author's name, starting at offset 0 over its length.
			builder.setSpan(nameColorSpan, 0, sorter.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			commentContentView.setText(builder);
		} else {
			String content = sorter.getNickname() + "回复" + sorter.getTo_nickname() + ":" + sorter.getContent();
			SpannableStringBuilder builder = new SpannableStringBuilder(BaseActivity.parseHtmlText(content, activityContext));

			ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(Color.parseColor("#5986b3"));
			ForegroundColorSpan toNameColorSpan = new ForegroundColorSpan(Color.parseColor("#5986b3"));
			builder.setSpan(nameColorSpan, 0, sorter.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			// The target's name starts two characters after the author's, skipping "回复"; with
			// author "Al" and target "Bo", offsets 0-2 and 4-6 are colored.
			builder.setSpan(toNameColorSpan, sorter.getNickname().length() + 2, sorter.getNickname().length() + 2 + sorter.getTo_nickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			commentContentView.setText(builder);
		}

		commentListLayout.addView(v);

		commentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping a row turns the next send into a reply: replyId becomes this comment's
				// id and the input is prefilled with "@name ".
				sendButton.setFocusable(true);
				sendButton.setFocusableInTouchMode(true);
				sendButton.requestFocus();
				replyId = sorter.getId();
				String sb = new StringBuilder("@").append(sorter.getNickname()).append(" ").toString();
				inputEditText.setText(sb);
				inputEditText.requestFocus();
			}
		});

	}

}
