package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.BorderAdapter;
import com.example.ailpro.model.UserInfo;
import cn.cynonex.util.HttpTask;

import java.util.List;

/**
 * Shows a grid of chat bubble styles under a fixed title, with a back button that finishes the
 * activity. onCreate loads the layout, stores the UserInfo singleton in a field and then calls
 * initViews, which binds the views and issues a single HTTP request whose callback is given this
 * activity. Unlike the background screen, this class sets no item click listener on the grid.
 */
public class MsgQiPaoActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private ImageView backButton;
    BorderAdapter adapter;
    GridView gridView;
    List bubbleList;
    UserInfo userInfo;

    private void initViews() {
        // back button
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        // title view
        titleView = (TextView) findViewById(R.id.title_top);
        titleView.setText("聊天气泡");

        gridView = (GridView) findViewById(R.id.list_gridview);
        loadBubbleList();
    }

    private void loadBubbleList() {
        HttpTask httpTask = new HttpTask(new MsgQiPaoDataCallback(this), this);
        //获取气泡列表
        String url = "http://api.chatsvc.example/index.php?c=Setting&a=GetMsgBorderList" + UserInfo.getInstance(this).getSession();
        httpTask.request(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_qipao);
        // Stored before initViews, so the field is already set when the view setup and the request
        // run.
        userInfo = UserInfo.getInstance(this);
        initViews();
    }
}
