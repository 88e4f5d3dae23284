/*
 * Shows a swipeable pager of user cards from the heart-list endpoint. loadHeartPage sends the
 * request through XdLoadCallback, and fillPager inflates one card per UserInfo in pagerUsers and
 * adds it to pager. addToWhiteList and sayHi post single-user actions whose replies are shown by
 * their toast callbacks. onCreate sets context and pager before the first load.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.xdimg.SlViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XdFragmentActivity2 extends Activity{
SlViewPager pager;
Context context=null;
		List pagerUsers = new ArrayList();
		List pendingUsers = new ArrayList();
		List favoriteUsers = new ArrayList();
		/**
		 * addToWhiteList indexes this list by its position argument, which must be within its
		 * size.
		 */
		List<UserInfo> heartUsers = new ArrayList<UserInfo>();
		/**
		 * Maps each uid added to the white list to true; a uid already present is left unchanged.
		 */
		private HashMap clickedUids = new HashMap();
		
		int pageIndex = 0;
		int selectedIndex = 0;
		
		/**
		 * Unlike the other requests, the session string and page are appended to the URL without
		 * DeviceInfo.encodeQuery, and op is handed to XdLoadCallback. Only page 0 shows the
		 * cancelable loading dialog.
		 */
		final void loadHeartPage(final int page, final int op) {
			if (page == 0)
				LoadingHelper.showCancelable(this,"拼命加载中...", true);
			HttpCallback2 callback = new XdLoadCallback(this, op);
			new HttpTask(callback, this).execute("http://api.example/index.php?c=User&a=UserListHeart"
					+ UserInfo.getInstance(this).getSession() + "&page="
					+ page);
		}
	/**
	 * The white_add button switches to the pz_btn_ysc background at once, before the server
	 * replies. uid is the value sent, while postion only picks the heartUsers entry recorded in
	 * clickedUids.
	 */
	final void addToWhiteList(final View view, String uid, final int postion) {
		Logger.log(BaseActivity.TAG_BASE, "position------" + postion);
		if (clickedUids.get(((UserInfo) heartUsers.get(postion)).getUid()) == null) {
			clickedUids.put(((UserInfo) heartUsers.get(postion)).getUid(),
					true);
		}
		Logger.log(BaseActivity.TAG_BASE, "position------"
				+ ((UserInfo) heartUsers.get(postion)).getUid());
		view.findViewById(R.id.white_add).setBackgroundResource(
				R.drawable.pz_btn_ysc);
		Logger.log(BaseActivity.TAG_BASE, "mShow------" + clickedUids.get(postion));
		ResultToastCallbackB l = new ResultToastCallbackB(this);
		String url = "http://api.example/index.php?c=WhiteList&a=Add";
		String query = "uid=" + uid;
		new HttpTask(l, this.context)
				.execute(url + DeviceInfo.encodeQuery(UserInfo.getInstance(
						this).getSession()
						+ "&" + query));

	}

	/**
	 * Sends toUid to the MsgBox Hi endpoint; ResultToastCallback2 handles the reply.
	 */
	final void sayHi(String uid) {
		ResultToastCallback2 l = new ResultToastCallback2(this);
		String url = "http://api.example/index.php?c=MsgBox&a=Hi";
		String query = "toUid=" + uid;
		new HttpTask(l, this)
				.execute(url + DeviceInfo.encodeQuery(UserInfo.getInstance(
						this).getSession()
						+ "&" + query));
	}
			/**
			 * Adds a card for each entry in pagerUsers and removes no existing views.
			 */
			public void fillPager() {
				int len = pagerUsers.size();
				for (int i = 0; i < len; i++) {
					View alpharoot =  LayoutInflater.from(context).inflate(
							R.layout.item_slpage2, null);
					ImageView image = (ImageView) alpharoot.findViewById(R.id.imageview);
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					TextView name = (TextView) alpharoot.findViewById(R.id.name);
					TextView age = (TextView) alpharoot.findViewById(R.id.age);
					TextView distance = (TextView) alpharoot.findViewById(R.id.distance);
					TextView whiteText = (TextView) alpharoot.findViewById(R.id.tv_whited);

					name.setText(((UserInfo) pagerUsers.get(i)).getNickname());
					age.setText(((UserInfo) pagerUsers.get(i)).getAge_max() + "岁");
					// Every ".jpg" in the image url becomes "_thum3.jpg"; for example, a/b.jpg
					// gives a/b_thum3.jpg. The same url is used as the image tag and is loaded
					// with R.drawable.none as placeholder.
					image.setTag(((UserInfo) pagerUsers.get(i)).getImgurl().replace(".jpg", "_thum3.jpg"));
					// The online badge appears only when FEATURE_4 is granted: online "1" shows 在线
					// and any other value shows 离线. Without the feature the badge is hidden.
					if(PermissionChecker.checkPermission(context, PermissionChecker.FEATURE_4)){
						if(((UserInfo) pagerUsers.get(i)).getOnline().equals("1")){
							distance.setText("在线");
							distance.setBackgroundResource(R.drawable.livezb_img_zx);
						}else{
							distance.setText("离线");
							distance.setBackgroundResource(R.drawable.livezb_img_lx);
						}
						distance.setVisibility(View.VISIBLE);
					}else{
						distance.setVisibility(View.GONE);
					}
					whiteText.setText(((UserInfo) pagerUsers.get(i)).getWhited());
					ImageLoaderHelper.loadImage(((UserInfo) pagerUsers.get(i)).getImgurl().replace(".jpg", "_thum3.jpg"), image,R.drawable.none);
					pager.addView(alpharoot);
				}

			}

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				
					super.onCreate(savedInstanceState);
					setContentView(R.layout.activity_sex);
					context = this;
					
					pager = (SlViewPager) findViewById(R.id.xdslviewpager);

					pager.setOnPageChangeListener(new PageListener(this));

					loadHeartPage(pageIndex, 0);
					
				
			}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A true from confirmExitOnBack consumes the key; otherwise default handling runs.
		if (BaseActivity.confirmExitOnBack(this, keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
@SuppressLint("HandlerLeak")
Handler handler = new XdHandler(this);
}
