/*
 * Shows the list of matchmaking activities. onCreate inflates the layout, and initViews finds the
 * list, sets the title and at once calls loadList. loadList requests the entries with type=1, and
 * ActiveListCallback2 handles the reply. Only the back button is wired, and it closes the screen.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.adapter.ActivityListAdapter;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ActiveListActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	ActivityListAdapter adapter;
    ListView listView;
	List items = new ArrayList();
	/**
	 * Sent as the type query parameter; this screen always sends 1.
	 */
	int listType = 1;
	/**
	 * 加载控件
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.main_top_left);
		backButton.setOnClickListener(this);
		listView = (ListView)findViewById( R.id.active_list );
		titleView = (TextView) findViewById(R.id.main_top_title);
		titleView.setText( "相亲活动" );
		// The request starts only after listView is found, so the reply has a list to fill.
		loadList();
	}

	private void loadList(){
		HttpTask hdt = new HttpTask(new ActiveListCallback2(this), this);
		hdt.execute("http://app.dating.example/index.php?c=Activity&a=XiangQing" + UserInfo.getInstance(this).getSession() + "&type="+listType);
	}
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
	switch (v.getId()) {
	    case R.id.main_top_left:
			finish();
			break;
	    default:
	    	break;
    	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ailp_active_list);
		initViews();
	}

}
