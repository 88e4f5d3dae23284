/*
 * Loads a page of topics from the server and shows each one as an inflated card inside an
 * SlViewPager. onCreate stores the activity in context5 before calling initViews, because loadPage
 * uses it for the loading dialog, the HTTP task and the session lookup. initViews starts the
 * request for page 0 and installs HuatiTopicListener on the pager. HuatiCallback receives the
 * response, and addTopicViews turns a list of Topic objects into pager children.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Topic;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.xdimg.SlViewPager;

import java.util.List;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

public class HuatiActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    Context context5;

    /**
     * page starts at 0, so the first request made by loadHotTopics asks for page 0.
     */
    private int page = 0;
    int loadedPages = 0;

    List topics;
    SlViewPager pager;

    private void initViews() {
        pager = (SlViewPager) findViewById(R.id.huati_view_pager);

        backButton = (ImageView) findViewById(R.id.help_back_btn);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.top_title);
        // Must come after titleView is found above, because loadHotTopics writes the header before
        // starting the request.
        loadHotTopics();

        pager.setListener(new HuatiTopicListener(this));
    }

    private void loadPage(int page) {
        // The dialog is shown before the HttpTask is created, so it covers the whole request.
        LoadingHelper.showCancelable(context5, "拼命加载中...", true);
        HttpTask task = new HttpTask(new HuatiCallback(this), context5);
        // Session first, then the page number; the joined string is encoded as a whole by
        // encodeQuery before it is appended.
        String params = UserInfo.getInstance(context5).getSession() + "&" +
            "page=" + page;
        task.execute("http://app.service.example/index.php?c=Talk&a=TopicList" + DeviceInfo.encodeQuery(params));
    }

    void addTopicViews(List list) {
        // Appends one card per Topic in list order. The method only adds children, so calling it
        // again for a later page extends the pager rather than replacing its cards.
        for (int index = 0; index < list.size(); index++) {
            Topic topic = (Topic) list.get(index);
            // Inflating with a null parent means the card's root layout parameters are not applied
            // until the pager adds the view.
            View view = LayoutInflater.from(context5).inflate(R.layout.topic_view, null);
            final ImageView topicImage = (ImageView) view.findViewById(R.id.topic_image);
            final TextView topicTitle = (TextView) view.findViewById(R.id.topic_title);
            final TextView topicContent = (TextView) view.findViewById(R.id.topic_content);
            ImageLoaderHelper.loadImage(topic.getImg_file(), topicImage, R.drawable.huati_default);
            topicTitle.setText(topic.getTitle());
            topicContent.setText(topic.getContent());
            pager.addView(view);
        }
    }

    private void loadHotTopics() {
        titleView.setText("热门话题");
        loadPage(page);
    }

    Handler handler = new HuatiHandler(this);

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.help_back_btn:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huati);
        context5 = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
