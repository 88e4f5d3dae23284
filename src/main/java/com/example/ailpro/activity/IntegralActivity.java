/*
 * Shows the user's score along with the daily claim buttons and the exchange buttons. onCreate
 * reads the score from UserInfo, wires the buttons and requests the exchangeable items.
 * replaceEmojiTags restyles the three claim buttons from a status string and sets
 * doubleScoreEnabled. The claim buttons call earnScore with item ids 62, 63 (66 when
 * doubleScoreEnabled is set) and 64; the exchange buttons call exchangeItem with their own item
 * id. These requests append the session string directly, without DeviceInfo.encodeQuery.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ScoreMapper;

/**
 * 金币兑换界面
 * 
 *
 */
public class IntegralActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleText, rightActionText, historyLink,exchangeButton6, exchangeButton7,
			exchangeButton8, exchangeButton9, exchangeButton10,exchangeButton11, exchangeButton12, exchangeButton83;
	private ImageView backButton;
	TextView scoreText,task62Button,task63Button,task64Button;
	/**
	 * Makes the second claim button send item 66 instead of 63.
	 */
	boolean doubleScoreEnabled = false;
	UserInfo userInfo;


	private void initViews() {
		backButton = (ImageView) findViewById( R.id.iv_header_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(  R.id.tv_header_title);
		rightActionText = (TextView) findViewById(R.id.tv_header_action);
		rightActionText.setOnClickListener(this);
		task62Button = (TextView)  findViewById(  R.id.btn_get_1);
		task63Button = (TextView) findViewById(  R.id.btn_get_2);
		task64Button = (TextView)  findViewById(R.id.btn_get_4);
		// 初始化信息
		rightActionText.setText("");
		rightActionText.setVisibility(View.GONE);
		titleText.setText( "");
		scoreText = (TextView) findViewById(  R.id.tv_score);
		// userInfo must be assigned before initViews runs, as onCreate does, or this line fails.
		scoreText.setText(userInfo.getScore());
		// 兑换按钮实例化
		exchangeButton6 = (TextView) findViewById(  R.id.btn_change_6);
		exchangeButton6.setOnClickListener(this);
		exchangeButton7 = (TextView) findViewById(  R.id.btn_change_7);
		exchangeButton7.setOnClickListener(this);
		exchangeButton8 = (TextView) findViewById( R.id.btn_change_8);
		exchangeButton8.setOnClickListener(this);
		exchangeButton9 = (TextView)  findViewById( R.id.btn_change_9);
		exchangeButton9.setOnClickListener(this);
		exchangeButton10 = (TextView) findViewById( R.id.btn_change_10);
		exchangeButton10.setOnClickListener(this);
		exchangeButton11 = (TextView) findViewById(  R.id.btn_change_11);
		exchangeButton11.setOnClickListener(this);
		exchangeButton12 = (TextView) findViewById( R.id.btn_change_12);
		exchangeButton12.setOnClickListener(this);
		exchangeButton83 = (TextView)  findViewById( R.id.btn_change_83);
		exchangeButton83.setOnClickListener(this);
		historyLink = (TextView)  findViewById( R.id.tv_score_history);
		historyLink.setText(Html.fromHtml(""));
		historyLink.setOnClickListener(this);
	}

	/**
	 * 加载可兑换的物品信息
	 */
	final void loadExchangeItems() {
		// IntegralResultCallback receives the list of exchangeable items.
		new HttpTask(new IntegralResultCallback(this),this).execute("http://app.datingsite.example/index.php?c=Score&a=GetCan"+ UserInfo.getInstance(this).getSession());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 返回
		case R.id.iv_header_back:
			finish();
			break;
		// 领取点数1
		case R.id.btn_get_1:
			earnScore("62");
			break;
		// 领取点数2
		case R.id.btn_get_2:
			// Chooses the item id from the flag set by replaceEmojiTags.
			if (this.doubleScoreEnabled) {
				earnScore("66");
			} else {
				earnScore("63");
			}
			break;
		// 领取点数4
		case R.id.btn_get_4:
			Logger.log( BaseActivity.TEST_TAG,"btn_get_4:---click");
			earnScore("64");
			break;
		// 兑换6
		case R.id.btn_change_6:
			exchangeItem("6");
			break;
		// 兑换7
		case R.id.btn_change_7:
			exchangeItem("7");
			break;
		// 兑换83
		case R.id.btn_change_83:
			exchangeItem("83");
			break;
		// 兑换8
		case R.id.btn_change_8:
			exchangeItem("8");
			break;
		// 兑换9
		case R.id.btn_change_9:
			exchangeItem("9");
			break;
		// 兑换10
		case R.id.btn_change_10:
			exchangeItem("10");
			break;
		// 兑换11
		case R.id.btn_change_11:
			exchangeItem("11");
			break;
		// 兑换12
		case R.id.btn_change_12:
			exchangeItem("12");
			break;
		// 历史信息
		case R.id.tv_score_history:
			startActivity(new Intent(IntegralActivity.this,
					IntegralHistoryActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		userInfo = UserInfo.getInstance(this);
		initViews();
		loadExchangeItems();
	}

	/**
	 * 设置兑换按钮显示
	 * 
	 * @param string
	 *            每日兑换标示串
	 */
	void replaceEmojiTags(String string) {
		// For items 62, 64 and 63, the looked-up value is tested for "0", "1" and "2" in that
		// order, and the first digit found picks the background; "2" also clears the text. "0" is
		// tested first, so a value such as "10" counts as "0". A value with none of these digits
		// leaves the button unchanged.
		if (ScoreMapper.lookupScoreValue(string, "62").indexOf("0") > -1) {
			task62Button
					.setBackgroundResource(R.drawable.gold_get_complete_btn);
		} else if (ScoreMapper.lookupScoreValue(string, "62").indexOf("1") > -1) {
			task62Button.setBackgroundResource(R.drawable.gold_get_complete);
		} else if (ScoreMapper.lookupScoreValue(string, "62").indexOf("2") > -1) {
			task62Button.setBackgroundResource(R.drawable.gold_get_complete_btn);
			task62Button.setText("");
		}
		// Buttons 62 and 63 get a click listener whatever the value, while 64 gets one only in the
		// "1" case.
		task62Button.setOnClickListener(this);

		if (ScoreMapper.lookupScoreValue(string, "64").indexOf("0") > -1) {
			task64Button
					.setBackgroundResource(R.drawable.gold_get_complete_btn);
		} else if (ScoreMapper.lookupScoreValue(string, "64").indexOf("1") > -1) {
			task64Button.setBackgroundResource(R.drawable.gold_get_complete);
			task64Button.setOnClickListener(this);
		} else if (ScoreMapper.lookupScoreValue(string, "64").indexOf("2") > -1) {
			task64Button.setBackgroundResource(R.drawable.gold_get_complete_btn);
			task64Button.setText("");
		}
		if (ScoreMapper.lookupScoreValue(string, "63").indexOf("0") > -1) {
			task63Button
					.setBackgroundResource(R.drawable.gold_get_complete_btn);
		} else if (ScoreMapper.lookupScoreValue(string, "63").indexOf("1") > -1) {
			task63Button.setBackgroundResource(R.drawable.gold_get_complete);
		} else if (ScoreMapper.lookupScoreValue(string, "63").indexOf("2") > -1) {
			task63Button.setBackgroundResource(R.drawable.gold_get_complete_btn);
			task63Button.setText("");
		}
		task63Button.setOnClickListener(this);

		// Item 66 decides doubleScoreEnabled, and only "1" turns it on. The "1" case also gives
		// the 63 button the gold_get_complete background, replacing one set above by a "2", though
		// the text cleared there stays empty.
		if (ScoreMapper.lookupScoreValue(string, "66").indexOf("0") > -1) {
			this.doubleScoreEnabled = false;
		} else if (ScoreMapper.lookupScoreValue(string, "66").indexOf("1") > -1) {
			// 可以领取双份
			this.doubleScoreEnabled = true;
			task63Button.setBackgroundResource(R.drawable.gold_get_complete);
		} else if (ScoreMapper.lookupScoreValue(string, "66").indexOf("2") > -1) {
			this.doubleScoreEnabled = false;
		}
		task63Button.setOnClickListener(this);
	}

	/**
	 * 赚取点数
	 * 
	 * @param id
	 *            标识ID，决定奖励项
	 */
	void earnScore(String id) {
		// id goes into the query as itemID and is also passed to IntegralRewardCallback.
		new HttpTask(new IntegralRewardCallback(this,id),this).execute("http://app.datingsite.example/index.php?c=Score&a=GetScore"+ UserInfo.getInstance(this).getSession()+ ("&")+ "itemID=" + id);
	}

	/**
	 * 兑换物品
	 * 
	 * @param id
	 *            标识ID，决定兑换哪一种物品
	 */
	private void exchangeItem(String id) {
		// Always asks for one unit (num=1) of the chosen item.
		new HttpTask(new IntegralErrorCallback(this),this).execute("http://app.datingsite.example/index.php?c=Score&a=Exchange"+ UserInfo.getInstance(this).getSession()+ ("&")+ "itemID="+ id+ "&num=1");
	}
}
