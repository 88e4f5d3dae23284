/*
 * Acts as a menu screen: initViews binds a close icon and eight text entries to one click
 * listener, and onClick maps each view id to an action. Most entries start another activity on top
 * of this one. The close icon finishes this screen. The test entry resets a shared counter and
 * opens TestMainActivity as a new task.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.pic.PublishedActivity;

public class CompeteActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView closeButton;
	private TextView infoButton;
	private TextView giftButton;
	private TextView yuanFbaoButton;
	private TextView vipButton;
	private TextView levelButton;
	private TextView publishedButton;
	private TextView testButton;
	private TextView writeMsgButton;
	
	/**
	 * Each view must be registered here. An id that has a case in onClick but no listener would
	 * never reach it.
	 */
	private void initViews() {
		closeButton =  (ImageView) this.findViewById(R.id.myinfo_icon_close);
		closeButton.setOnClickListener(this);
		infoButton = (TextView) this.findViewById(R.id.wczl_tv);
		levelButton = (TextView) this.findViewById(R.id.dj_rel_tv);
		giftButton = (TextView) this.findViewById(R.id.lpdh_tv);
		yuanFbaoButton = (TextView) this.findViewById(R.id.ybdh_tv);
		vipButton = (TextView) this.findViewById(R.id.vip_tv);
		publishedButton = (TextView) this.findViewById(R.id.tjmp_tv);
		testButton = (TextView) this.findViewById(R.id.cszhz_tv);
		writeMsgButton = (TextView) this.findViewById(R.id.tzsjtool_tv);
		infoButton.setOnClickListener(this);
		levelButton.setOnClickListener(this);
		giftButton.setOnClickListener(this);
		yuanFbaoButton.setOnClickListener(this);
		vipButton.setOnClickListener(this);
		publishedButton.setOnClickListener(this);
		testButton.setOnClickListener(this);
		writeMsgButton.setOnClickListener(this);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_compete_layout);
		initViews();
	}

	@Override
	public void onClick(View s) {
		switch (s.getId()) {
		case R.id.myinfo_icon_close:
			finish();
			break;
			
			
		case R.id.wczl_tv:
			startActivity(new Intent(this,Info_WczlActivity.class));
			break;
	
		case R.id.dj_rel_tv :
			startActivity(new Intent(this,LevelRelActivity.class));
			break;
			
		case R.id.lpdh_tv :
			startActivity(new Intent(this,GiftShopActivity.class));
			break;
			
		case R.id.ybdh_tv://元宝兑换
			startActivity(new Intent(this,YuanFbaoActivity.class));
			break;
			
		case R.id.vip_tv :
			startActivity(new Intent(this,VipPtActivity.class));
			break;
	
		case R.id.tjmp_tv :
			startActivity(new Intent(this,PublishedActivity.class));
			break;

		case R.id.cszhz_tv :
			// SharedCounter.count is set to 0 before the launch, so the launched screen does not
			// inherit its earlier value.
			SharedCounter.count = 0;
			Intent i = new Intent(this, TestMainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TASK exists from API 11. Combined with NEW_TASK it clears the
			// existing task, this screen included, so Back does not return here. Older versions
			// can only add NEW_TASK, which leaves the existing back stack in place.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
				}else{
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
			startActivity(i);
			break;
			
		case R.id.tzsjtool_tv:
			startActivity(new Intent(this,WriteMsgActivity.class));
			break;

		// Ids without a case are ignored.
		default:
			break;
		}
		
	}

}
