/*
 * An asset-verification screen. The user taps the photo area to open a MessageActionDialog; the
 * chosen image comes back in onActivityResult, is shown in the preview and is saved through
 * BitmapSaver under a new name from AppUtils.generateOrderId. Tapping the title bar's right button
 * uploads that bitmap, Base64-encoded, with an AsyncUploadTask whose result goes to
 * MoneyRelCallback. The upload is blocked when getProperty_achieve is "2" or no bitmap has been
 * chosen. The bitmap and fileName fields are the state shared between the picture result and the
 * submit click.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.AsyncUploadTask;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapLoader;
import com.example.ailpro.pic.BitmapSaver;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.view.MessageActionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 资产认证
 */
public class MoneyRelActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;

	private TextView titleView;

	private LinearLayout avatarLayout;

	private ImageView avatarView;

	private Bitmap bitmap;

	String fileName;

	/**
	 * Appended to on every submit and never cleared in this class, so repeated submits add more
	 * entries; uploadKeys grows in step with it.
	 */
	List uploadFiles = new ArrayList();
	
	List uploadKeys = new ArrayList();
	
	UserInfo userInfo;
	
	TextView submitView;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new MoneyRelHandler(this);
	
	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setImageResource(R.drawable.btn_back);
		backButton.setOnClickListener(this);
		submitView=(TextView)findViewById(R.id.ha_updata_pwd_button);
		submitView.setText("");;
		submitView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_info);
		titleView.setText("");
		avatarLayout = (LinearLayout) findViewById(R.id.avatar_relative);
		//拍照或者选照片后显示图片
		avatarView = (ImageView) findViewById(R.id.avatar_select);
		avatarLayout.setOnClickListener(this);
		// Shows a previously stored property image when UserInfo has a non-blank one.
		if (!AppUtils.isBlank(userInfo.getProperty_img())) {
			ImageLoaderHelper.loadImage(userInfo.getProperty_img(), avatarView, 0);
		}
	}

	/**
	 * @description 资产认证 图片上传
	 * @param file
	 * 	                    图片
	 * @param fileName
	 *                      图片文件名称
	 */
	private void uploadImage(String file, String fileName) {
		try {
			// The session string is appended straight to the endpoint, and the posted body is
			// "upimg=" + base64 + "&upimgName=" + name. If starting the task throws, a toast is
			// shown.
			AsyncUploadTask httpTask = new AsyncUploadTask(new MoneyRelCallback(this));
			httpTask.execute("http://appup.sample-host.example/index.php?c=UserFaith&a=UploadPropertyBase64"
					+ UserInfo.getInstance(MoneyRelActivity.this).getSession(), "post",
					"upimg=" + file + "&upimgName=" + fileName);
		} catch (Exception e) {
			ToastUtil.showToastText("");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 and 3 load the image from the fixed file image.jpg at the root of external
		// storage. Nothing happens if external storage is not mounted.
		if ((requestCode == 1 || requestCode == 3) && resultCode == RESULT_OK) {
			boolean isSDCardExist = Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED);
			if (!isSDCardExist) {
				Logger.log("TestFile", "SD card is not avaiable/writeable right now.");
				return;
			}
			try {
				bitmap = BitmapLoader.load(Environment.getExternalStorageDirectory()
						+ "/image.jpg", MoneyRelActivity.this);

				fileName = AppUtils.generateOrderId();
				avatarView.setImageBitmap(bitmap);
				
				BitmapSaver.saveBitmap(bitmap, fileName + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (((requestCode == 2) || (requestCode == 4)) && (resultCode == RESULT_OK) && (data != null)) {
			try {
				// Codes 2 and 4 turn the returned content Uri into a file path through the
				// MediaStore DATA column.
				Uri originalUri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(originalUri, proj,
						null, null, null);
				if (cursor != null) {
					int column_index = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					 // 最后根据索引值获取图片路径
					cursor.moveToFirst();
					String path = cursor.getString(column_index);

					try {
						// If loading fails, bitmap keeps its previous value, and that older image
						// is shown and saved again under the new name.
						bitmap = BitmapLoader.load(path, MoneyRelActivity.this);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					fileName = AppUtils.generateOrderId();
					avatarView.setImageBitmap(bitmap);
					
					BitmapSaver.saveBitmap(bitmap, fileName + "");
					cursor.close();
				} else {
					return;
				}
			} catch (Exception e) {
				return;
			}
		} else if (resultCode != RESULT_CANCELED) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.avatar_relative:
			new MessageActionDialog(MoneyRelActivity.this, handler);
			break;
		case R.id.ha_updata_pwd_button:

				// A property_achieve value of "2" stops the upload with only a toast.
				if(userInfo.getProperty_achieve().equals("2")){
					ToastUtil.showToastText("");
				}else{
					if (bitmap != null) {
						LoadingHelper.showCancelable(MoneyRelActivity.this,
								LoadingHelper.loadingText, true);
						// Records the saved file's path under the key upimg, while the upload
						// itself sends the in-memory bitmap as Base64 named fileName + ".JPEG".
						uploadFiles.add( BitmapSaver.savePath + fileName + ".JPEG");
						uploadKeys.add("upimg");
						uploadImage(BitmapUtils.encodeToBase64(bitmap), fileName + ".JPEG");
					} else {
						ToastUtil.showToastText("");
					}
				}			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_rel);
		initViews();
	}
}
