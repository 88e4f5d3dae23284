/*
 * Talk feed screen with a banner ad, pull-to-refresh, paging and an inline comment box with an
 * emoji pager. Network replies arrive on handler2 as messages, and the emoji grids and the adapter
 * are given handler2 too. TalkHandler2 applies these messages to the package-visible fields here.
 * Reply state lives in talkId and commentId: TalkHandler2 sets them when a talk or comment is
 * chosen, sendComment posts with them, and the send click resets commentId to "0". Paging follows
 * the shared page field, which refresh resets and load-more raises.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.TalkListAdapter;
import com.example.ailpro.fragment.FragmentPagerAdapterImpl;
import com.example.ailpro.fragment.NumberGridFragment;
import com.example.ailpro.fragment.PackageGridFragment;
import com.example.ailpro.fragment.ScoreGridFragment;
import com.example.ailpro.fragment.VipGridFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PageIndicator;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadMorefjListView;
import com.example.ailpro.view.RefreshAndLoadMorefjView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TalkListFragment extends LazyFragment implements View.OnClickListener {
    /**
     * Static, so each newInstance call replaces the handler seen by all instances.
     */
    static Handler handler;

    LoadMorefjListView listView;
    TalkListAdapter adapter;
    /**
     * Zero-based page last requested. TalkHandler2 reads it to replace the adapter on 0 and to
     * append otherwise.
     */
    int page = 0;

    List ads = new ArrayList();
    /**
     * Only the latest parsed page; the adapter holds the rows on screen.
     */
    List talks = new ArrayList();

    LinearLayout emojiLayout;
    RelativeLayout emojiPanel;
    EditText inputEdit;
    Button sendButton;
    private TextView emptyView;
    ImageView noDataView;
    PageIndicator emojiIndicator;
    RefreshAndLoadMorefjView refreshLayout;

    private ImageView emojiButton;
    private ViewGroup indicatorContainer;
    private ViewPager viewPager;
    private ArrayList pages;

    /**
     * "0" means a comment on the talk itself; otherwise it is the id of the comment being replied
     * to.
     */
    String commentId = "0";
    /**
     * The talk the next comment goes to. TalkHandler2 sets it on messages 103 and 104, and sending
     * does not clear it.
     */
    String talkId = "0";
    boolean hasMore = true;

    Context context;

    public TalkListFragment() {
    }

    public static TalkListFragment newInstance(Handler mHandler) {
        TalkListFragment fragment = new TalkListFragment();
        handler  = mHandler;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.talk_list, container, false);
        initViews(view);
        loadAds();
        return view;
    }

    private void initViews(View view) {
        // context is set first because the adapter, the indicator and the requests below all use
        // it.
        context = getActivity();
        emptyView = (TextView) view.findViewById(R.id.tv_talk_empty);
        emojiLayout = (LinearLayout) view.findViewById(R.id.emoji_layout);
        emojiButton = (ImageView) view.findViewById(R.id.emoji_button);
        emojiButton.setOnClickListener(this);
        noDataView = (ImageView) view.findViewById(R.id.no_data_view);
        noDataView.setOnClickListener(this);

        sendButton = (Button) view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
        inputEdit = (EditText) view.findViewById(R.id.input_edit);
        emojiPanel = (RelativeLayout) view.findViewById(R.id.emoji_panel);

        listView = (LoadMorefjListView) view.findViewById(R.id.list_view);
        listView.setOnTouchListener(new HideEmojiOnTouchListener(this));

        initViewPager(view);
        // Four dots, one per emoji page added in initViewPager. The indicator is created after the
        // pager, but the page listener only reads it when a page is selected.
        emojiIndicator = new PageIndicator(context, (LinearLayout)indicatorContainer, 4, R.drawable.page_indicator_focused, R.drawable.page_indicator_unfocused);
        inputEdit.addTextChangedListener(inputWatcher);
        inputEdit.setOnTouchListener(new HidePanelOnTouchListener(this));

        refreshLayout = (RefreshAndLoadMorefjView) view.findViewById(R.id.refresh_layout);
        refreshLayout.setListView(listView);
        listView.setRefreshView(refreshLayout);
        refreshLayout.setOnRefreshListener(new TalkRefreshListener(this));
        listView.setLoadMoreListener(new TalkLoadMoreListener(this));
        // The adapter starts on the empty talks list and receives the emoji bar and handler2 for
        // its rows; page 0 is then requested.
        adapter = new TalkListAdapter(context, talks, emojiLayout, handler2);
        listView.setAdapter(adapter);
        loadTalks(0);
    }

    private void loadAds() {
        String params = "http://app.service.example/index.php?c=Index&a=GetAd";
        // Uses context, so it must run after initViews has set it; onCreateView keeps that order.
        params += DeviceInfo.encodeQuery(UserInfo.getInstance(context).getSession() + '&' + "type=" + 1);

        HttpTask loadAds = new HttpTask(new AdCallbackB(this), context);
        loadAds.request(params);
    }

    /**
     * The parameter, not the page field, is sent; callers pass 0 or the field.
     */
    void loadTalks(int page) {
        String params = "http://app.service.example/index.php?c=Talk";
        String parmas2 = UserInfo.getInstance(context).getSession() + '&' + "page=" + page;
        params += DeviceInfo.encodeQuery(parmas2);

        HttpTask loadTalks = new HttpTask(new TalkListCallback(this), context);
        loadTalks.request(params);
    }

    private void sendComment(String talkId, String content, String commentId) {
        // Length is checked before encoding, so an empty box only shows a toast and sends nothing.
        if(content.length() > 0) {
            String contentPt = Uri.encode(content);
            // talkId and commentId are the current reply target; the content is encoded on its own
            // and joined after the rest, so a "&" or "=" in it stays in the comment.
            String params = UserInfo.getInstance(context).getSession() + '&' + "talkID=" + talkId + "&commentID=" + commentId;
            params = DeviceInfo.encodeQuery(params) + "&content=" + contentPt;
            // CommentCallback gets the unencoded text, so the adapter shows it as typed.
            HttpTask sendLog = new HttpTask(new CommentCallback(this, content, commentId), context);
            String urlString = "http://app.service.example/index.php?c=Talk&a=Comment";
            sendLog.request(urlString + params);
        }else {
            ToastUtil.showToastText("发送内容不能为空");
        }
    }

    void deleteEmoji(String emojiStr) {
        // Deletion works back from the caret; with the caret at 0 nothing is removed.
        int index = inputEdit.getSelectionStart();
        if(index > 0) {
            String inputStr = inputEdit.getText().toString();
            if (!TextUtils.isEmpty(inputStr)) {
                String tempStr = inputStr.substring(0, index);
                // If an emoji tag ends right at the caret, everything from it up to the caret is
                // removed as one unit.
                int i = tempStr.lastIndexOf("[/imgbq");
                // Example: "hi[/imgbq01]" with the caret at 12 finds the tag at 2 and its "]" at
                // 11 == 12 - 1, so characters 2 to 12 are removed.
                if (i > -1 && tempStr.indexOf(']', i) == index - 1) {
                    CharSequence cs = tempStr.subSequence(i, index);
                    Logger.log(BaseActivity.TEST_TAG, "cscscs--"+cs);
                    Editable et = inputEdit.getEditableText();
                    et.delete(i, index);
                } else {
                    Editable et = inputEdit.getEditableText();
                    // Otherwise only the character just before the caret goes, since
                    // tempStr.length() - 1 equals index - 1.
                    et.delete(tempStr.length() - 1, index);
                }
            }
        }
    }

    /**
     * Appends the emoji as its text tag with an image span over it, so the tag is what the input
     * holds and what gets sent.
     */
    void insertEmoji(String emojiStr) {
        try {
            Random rd = new Random();      //定义随机类
            int imgNumber = rd.nextInt(5) + 1;
            String fieldName = "imgbq" + emojiStr;
            // The drawable is found by reflection on R.drawable, using "imgbq" plus the key. An
            // unknown key throws, is caught, and inserts nothing.
            Field field = R.drawable.class.getDeclaredField(fieldName);
            int r_id = Integer.parseInt(field.get(null).toString());

            Bitmap bp = BitmapFactory.decodeResource(this.getResources(), r_id);

            ImageSpan span = new ImageSpan(context, BaseActivity.scaleBitmap(bp, BaseActivity.dp2px(context, 20), BaseActivity.dp2px(context, 20)));

            SpannableString spannable = new SpannableString("[/imgbq" + emojiStr + "]");
            // The span covers characters 0 to 10. That is the whole tag when the key has two
            // characters: 7 for "[/imgbq", 2 for the key and 1 for "]". A one-character key makes
            // the text 9 long, so setSpan throws and nothing is appended.
            spannable.setSpan(span, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            inputEdit.append(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler2 = new TalkHandler2(this);

    public static void hideKeyboard(View v){
        InputMethodManager imm =
                (InputMethodManager)v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports an active view; v just supplies
        // the window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    v.getApplicationWindowToken(), 0);
        }
    }

    private void initViewPager(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.emoji_pager);
        indicatorContainer = (ViewGroup) view.findViewById(R.id.indicator_container);
        pages = new ArrayList();
        ScoreGridFragment mNumberGridFragment = ScoreGridFragment.newInstance("1", handler2);
        VipGridFragment mScoreGridFragment = VipGridFragment.newInstance("2", handler2);
        NumberGridFragment mVipGridFragment = NumberGridFragment.newInstance("3", handler2);
        PackageGridFragment mPackageGridFragment = PackageGridFragment.newInstance("4", handler2);


        // Page order follows these adds: NumberGridFragment ("3"), ScoreGridFragment ("1"),
        // VipGridFragment ("2"), PackageGridFragment ("4"). Go by each object's type, not its
        // local name.
        pages.add(mVipGridFragment);
        pages.add(mNumberGridFragment);
        pages.add(mScoreGridFragment);
        pages.add(mPackageGridFragment);

        // Uses the activity's fragment manager; each grid page was created with handler2.
        FragmentPagerAdapterImpl pagerAdapter = new FragmentPagerAdapterImpl(this.getActivity().getSupportFragmentManager(), pages);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator on the selected emoji page.
                emojiIndicator.setCurrentIndex(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private TextWatcher inputWatcher = new InputTextWatcher(this);

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_button:
                // The box is cleared right after the request starts, not after the reply.
                // commentId returns to "0" so the next send comments on the talk, while talkId
                // stays.
                sendComment(talkId, inputEdit.getText().toString(), commentId);
                inputEdit.setText("");
                inputEdit.setHint("");
                emojiLayout.setVisibility(View.GONE);
                hideKeyboard(v);
                commentId = "0";
                break;
            case R.id.emoji_button:
                // The keyboard is hidden whether the panel opens or closes; opening also resizes
                // the panel to full screen width and 150dp high each time.
                hideKeyboard(v);
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emojiPanel.setVisibility(View.GONE);
                } else {
                    emojiPanel.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            new ViewGroup.LayoutParams(BaseActivity.getScreenWidth(context), BaseActivity.dp2px(context, 150)));
                    emojiPanel.setLayoutParams(params);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
