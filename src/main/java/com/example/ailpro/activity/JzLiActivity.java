/*
 * Shows the user's competitiveness ranking: a header with avatar, nickname, rank, activity and
 * gift, plus a ranking list loaded page by page. loadRankPage sends the session and page number
 * through HttpTask with a TopLevelCallback, and showRankInfo fills the header from a JSON result.
 * Scrolling to the last row and letting the list come to rest raises page and requests the next
 * page. Both the upgrade text and the compete image open CompeteActivity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.adapter.TopLevelAdapter;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JzLiActivity extends BaseActivity implements OnClickListener,
		OnScrollListener {

	private ImageView closeImage, competeButton;
	private CircleImageView avatarImage;

	private TextView titleText, upgradeText, nicknameText, rankText, giftText,
			activityText, topLabelText,rankHintText;

	// 排行榜
	ListView rankListView;
	View footerView;
	TopLevelAdapter rankAdapter;
	ArrayList rankItems;

	/**
	 * Set by onScroll when the last row is visible and cleared after every scroll state change, so
	 * one arrival at the bottom asks for at most one page.
	 */
	private boolean reachedBottom;
	/**
	 * Zero-based page number sent to the server; it is only ever increased here.
	 */
	int page = 0;

	Handler handler = new TopLevelHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avtivity_jz_li);
		initViews();
		loadRankPage();
	}

	private void initViews() {
		this.closeImage = (ImageView) findViewById(R.id.iv_mz_close);
		this.competeButton = (ImageView) findViewById(R.id.iv_compete_btn);
		this.avatarImage = (CircleImageView) findViewById(R.id.iv_jz_avatar);
		this.closeImage.setOnClickListener(this);
		this.competeButton.setOnClickListener(this);
		this.titleText = (TextView) findViewById(R.id.tv_title);
		
		this.titleText.setText("我的竞争力");
		this.upgradeText = (TextView) findViewById(R.id.tv_cert_top);
		this.upgradeText.setText("提升");

		this.upgradeText.setOnClickListener(this);

		this.nicknameText = (TextView) findViewById(R.id.tv_jz_name);

		this.rankText = (TextView) findViewById(R.id.tv_jz_rank);
		this.activityText = (TextView) findViewById(R.id.tv_jz_huodong);
		this.giftText = (TextView) findViewById(R.id.tv_jz_gift);

		this.rankListView = (ListView) findViewById(R.id.rank_jz_list);
		this.rankListView.setOnScrollListener(this);
		this.footerView = LayoutInflater.from(JzLiActivity.this).inflate(
				R.layout.item_rank_list_footer, null);

		// The footer is added once at setup and shown when a further page is requested.
		this.rankListView.addFooterView(this.footerView);
		this.topLabelText=(TextView)findViewById(R.id.tv_jz_top_label);
		this.rankHintText=(TextView)findViewById(R.id.tv_jz_top_florish);

	}

	/**
	 * Loads every image in the user's list flagged ishead "1" into the avatar view, then fills the
	 * header from the result's top, activity and gift strings.
	 */
	void showRankInfo(JSONObject result) {

		List images = UserInfo.getInstance(this).getImagelist();
		for (int i = 0; i < images.size(); i++) {
			Image bd = (Image) images.get(i);
			if (bd.getIshead().equals("1")) {
				ImageLoaderHelper.loadImage(bd.getFilename(), this.avatarImage,
						R.drawable.default_girl_avatar);

			}
		}

		this.nicknameText.setText(
				UserInfo.getInstance(this).getNickname());
		try {

			// A top of "0" means no rank: the label and hint views hide and the rank reads 暂无; any
			// other value is shown as it is.
			if (result.getString("top").equals("0")) {
				
				this.topLabelText.setVisibility(View.GONE);
				this.rankHintText.setVisibility(View.GONE);
				this.rankText.setText("暂无");
			} else {
				this.topLabelText.setVisibility(View.VISIBLE);
				this.rankHintText.setVisibility(View.VISIBLE);
				this.rankText.setText(result.getString("top"));
				
			}
			// The compete image follows the numeric rank: 1 to 49 loads tip_cjnorank, while 0, 50
			// or more, or a negative value loads tip_cjcompete; for example "12" gives
			// tip_cjnorank and "50" gives tip_cjcompete. A non-numeric top throws
			// NumberFormatException, which the JSONException handler below does not catch.
			if(Integer.parseInt(result.getString("top"))<50 && Integer.parseInt(result.getString("top")) !=0){
				Glide.with(this).load(R.drawable.tip_cjnorank).centerCrop().into(this.competeButton);
			}else{
				Glide.with(this).load(R.drawable.tip_cjcompete).centerCrop().into(this.competeButton);
			}
			this.activityText.setText(result.getString("activity"));
			this.giftText.setText(result.getString("gift"));

		} catch (JSONException e1) {
			// A missing key stops the rest of the header update; views already set keep their new
			// values.
			e1.printStackTrace();

		}
	}

	/**
	 * Builds the query from the session and "&page=" plus the current page, encodes it with
	 * DeviceInfo.encodeQuery and appends it to the ActivityTop endpoint; the response goes to
	 * TopLevelCallback.
	 */
	private void loadRankPage() {
		HttpTask task = new HttpTask(new TopLevelCallback(this),
				this);
		StringBuffer postParams = new StringBuffer().append(UserInfo.getInstance(this)
				.getSession() + "&");

		postParams.append("page=" + this.page);
		task.execute("http://app.matchsite.example/index.php?c=User&a=ActivityTop"
				+ DeviceInfo.encodeQuery(postParams.toString()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_mz_close:
			finish();
			break;
		case R.id.tv_cert_top:
			startActivity(new Intent(this, CompeteActivity.class));			
			break;
		case R.id.iv_compete_btn:
			startActivity(new Intent(this, CompeteActivity.class));
			break;
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// The nonzero check keeps an empty list from counting as the bottom.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			this.reachedBottom = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// rankItems is read here, so it must be non-null by the time the list can be scrolled;
		// once it is empty, no further page is requested.
		if (this.reachedBottom && scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& this.rankItems.size() != 0) {
			this.page++;
			loadRankPage();
			this.footerView.setVisibility(View.VISIBLE);
		}
		this.reachedBottom = false;
	}
}
