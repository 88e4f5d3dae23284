/*
 * Pages full screen through the signed-in user's images and lets the user delete the current one
 * or make it the profile photo. initViews builds one ImageView for each entry in UserInfo's image
 * list, puts them in a ViewPager and opens it at the 1-based position passed in the Intent.
 * onPageSelected keeps the "n/total" label and currentImageId in step with the visible page. The
 * delete button opens a NoticeDialog for confirmation, while the set-head button sends
 * currentImageId straight away.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import com.example.ailpro.R;

import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.main.ImagePagerAdapter;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.NoticeDialog;

/**
 * 空间里面的图片管理界面
 * 
 *
 */
public class ImageGalleryActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	UserInfo userInfo;
	TextView setHeadButton; // 设置成头像
	TextView deleteButton;// 删除图片
	private DeviceInfo imageLoader;
	private ImageView[] imageViews;
	/** 滑动图片 */
	private ViewPager imagePager;
	/** 当前索引 */
	private int currentIndex = -1;
	/**
	 * Size of the image list, read once in initViews; both buttons refuse to act when it is 0.
	 */
	int imageCount = 0;
	String currentImageId;
	private TextView indexText;

	/**
	 * 根据ID设置图片为头像
	 * @param id
	 */
	private void setHeadImage(String id) {
		// Joins the session, "&" and id into one query through DeviceInfo.encodeQuery;
		// UserInfoUpdateCallback receives the reply.
		new HttpTask(new UserInfoUpdateCallback(this),this).execute("http://app.datingsite.example/index.php?c=UserImg&a=ImgSetHead"
						+ DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession()
						+ ("&") + ("") + id));
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Everything runs inside one try whose catch is empty, so a failure, such as a missing or
		// non-numeric "position" extra, stops setup at that point with no message.
		try  {
			deleteButton = (TextView) findViewById(  R.id.tv_image_del);
			setHeadButton = (TextView) findViewById(  R.id.tv_image_head);
			deleteButton.setOnClickListener(this);
			setHeadButton.setOnClickListener(this);
			// 滑动页面
			imagePager = (ViewPager)  findViewById(R.id.vp_image_del);
			// 用户对象
			userInfo = UserInfo.getInstance(this);
			imageLoader = new DeviceInfo(this, false);
			imageCount = userInfo.getImagelist().size();
			// With no images the activity finishes, but the rest of this method still runs against
			// the empty list.
			if (imageCount == 0) {
				finish();
			}
			indexText = (TextView) findViewById( R.id.tv_image_index1);
			// On the first call the index comes from the "position" extra as a 1-based number; on
			// any later call it resets to 1, or to 0 when there are no images.
			if (currentIndex == -1) {
				currentIndex = Integer.parseInt(getIntent().getStringExtra("position"));
			} else {
				currentIndex = Integer.valueOf(imageCount > 0 ? 1	: 0);
			}
			indexText.setText(currentIndex + ("/") + imageCount);

			imageViews = new ImageView[imageCount];
			for (int i = 0; i < imageCount; i++) {
				Image image = (Image) userInfo.getImagelist().get(i);
				ImageView imageView = new ImageView(this);
				imageViews[i] = imageView;
				imageView.setOnClickListener(new CloseClickListener(this));
				ImageLoaderHelper.loadImage(image.getFilename(), imageView, R.drawable.default_image);
			}
			// 适配器
			imagePager.setAdapter(new ImagePagerAdapter(imageViews));
			imagePager.setOnPageChangeListener(this);
			// The pager is 0-based, so position 3 shows page 2 and takes its id from list entry 2.
			if (currentIndex >= 1	&& userInfo.getImagelist().size() > 0) {
				// 滑动到当前图片
				imagePager.setCurrentItem(currentIndex - 1);
				currentImageId = ((Image) userInfo.getImagelist().get(currentIndex -1)).getId();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 删除当前的图片数据
	 * @param id
	 *            图片的id
	 */
	final void deleteImage(String id) {
		// Sends the id joined to the session in the same form setHeadImage uses;
		// DismissAndUpdateCallback receives the result.
		new HttpTask(new DismissAndUpdateCallback(this), this).execute("http://appup.datingsite.example/index.php?c=UserImg&a=ImgDel"+ DeviceInfo.encodeQuery(UserInfo.getInstance(
						this).getSession()
						+ ("&")+ "" + id));
	}

	/**
	 * 初始化布局
	 */
	public void init() {
		initViews();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 删除图片
		case R.id.tv_image_del:
			// Both buttons stop with a toast when the list is empty.
			if (imageCount == 0) {
				ToastUtil.showToastText("");
				return;
			}
			new NoticeDialog(this,"确定要删除这个图片吗？",new RefreshOnSuccessListener(this), "");
			break;
		// 设置头像
		case R.id.tv_image_head:
			if (imageCount == 0) {
				ToastUtil.showToastText("");
				return;
			}
			setHeadImage(currentImageId);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_gallery);
		initViews();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Converts the 0-based page back to the 1-based label, so page 0 of 5 shows "1/5", and
		// makes that image the target of both buttons.
		indexText.setText((position + 1) + ("/") + imageCount);
		Image image = (Image) userInfo.getImagelist().get(position);
		this.currentImageId = image.getId();
	}

}
