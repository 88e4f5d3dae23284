/*
 * Lists the help questions of one category, chosen by the type extra, in a ListView backed by
 * TextListAdapter, and hands item taps to HelpCenterItemClickListener. onCreate stores type before
 * calling initViews, because loadItems runs while the adapter is being built, reads type, and
 * replaces the header with the category name.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.TextListAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.FaqContent;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterListActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	ListView listView;
	TextListAdapter adapter;
	UserInfo user;

	String type;

	private void initViews() {
		user = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.help_back_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("帮助中心");

		listView = (ListView) findViewById(R.id.list);
        adapter = new TextListAdapter(this, loadItems());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HelpCenterItemClickListener(this));
	}

	/**
	 * Starts as an empty list, so a type that matches no branch gives the adapter an empty list.
	 * loadItems replaces this field with the category's list, so it also holds whatever the
	 * adapter shows.
	 */
	List items = new ArrayList();

	/**
	 * Each recognised code sets its header before returning. The generic header set in initViews
	 * stays only for unrecognised codes, and codes "1" to "7" are the same ones the detail screen
	 * branches on.
	 */
	private List loadItems() {
		if (type.equals("1")) {
			titleView.setText("充值服务");
			items = FaqContent.getPaymentQuestions();
		} else
		if (type.equals("2")) {
			titleView.setText("消息相关");
			items = FaqContent.getChatQuestions();
		} else
		if (type.equals("3")) {
			titleView.setText("账户密码");
			items = FaqContent.getAccountQuestions();
		} else
		if (type.equals("4")) {
			titleView.setText("照片问题");
			items = FaqContent.getPhotoQuestions();
		} else
		if (type.equals("5")) {
			titleView.setText("投诉举报");
			items = FaqContent.getBlockQuestions();
		} else
        if (type.equals("6")) {
            titleView.setText("其他问题");
            items = FaqContent.getProfileQuestions();
        } else
        if (type.equals("7")) {
            titleView.setText("提现说明");
            items = FaqContent.getWithdrawQuestions();
        }
		return items;
	}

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
		setContentView(R.layout.activity_help_center_list);
		type = getIntent().getStringExtra("type");
		initViews();
	}
}
