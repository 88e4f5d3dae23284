/*
 * Shows a grid of chat background choices under a fixed title, with a back button that finishes
 * the activity. onCreate sets the layout and then initViews looks up the views and starts one HTTP
 * request for the list. The grid's item click listener is attached only after the request is
 * issued, and both the request callback and that listener are given this activity.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.MsgBgAdapter;
import com.example.ailpro.model.UserInfo;
import cn.cynonex.util.HttpTask;

import java.util.List;

public class MsgBgActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private ImageView backButton;
    MsgBgAdapter adapter;
    GridView gridView;
    List backgroundList;

    private void initViews() {
        // back button
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        // title view
        titleView = (TextView) findViewById(R.id.title_top);
        titleView.setText("聊天背景");

        gridView = (GridView) findViewById(R.id.list_gridview);
        loadBackgroundList();
        gridView.setOnItemClickListener(new MsgBgItemClickListener(this));
    }

    private void loadBackgroundList() {
        // The callback object is bound to this activity. The request runs once per onCreate, and
        // nothing in this class keeps or caches a previous result.
        HttpTask httpTask = new HttpTask(new MsgBgDataCallback(this), this);
        //获取背景图片列表
        String url = "http://api.chatsvc.example/index.php?c=Setting&a=GetMsgBackList" + UserInfo.getInstance(this).getSession();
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
        setContentView(R.layout.activity_msg_bg);
        initViews();
    }
}
