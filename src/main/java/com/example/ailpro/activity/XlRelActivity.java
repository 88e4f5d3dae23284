/*
 * Lets the user take or pick a picture and upload it as Base64. Tapping the image area opens
 * MessageActionDialog with the handler. The camera or gallery result arrives in onActivityResult,
 * which loads the bitmap, shows it, names it with AppUtils.generateOrderId and saves a copy
 * through BitmapSaver. The photo and imageName fields carry that pick to the submit click, so a
 * submit needs an earlier pick. Submit encodes the held photo and posts it with its name, and
 * XlRelUploadCallback handles the reply.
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
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import cn.cynonex.util.AsyncUploadTask;
import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 学历认证
 * 
 */
public class XlRelActivity extends BaseActivity implements OnClickListener{
	private ImageView backButton;
	private TextView titleView;
	TextView submitView;
	private LinearLayout schoolLayout;
	private ImageView schoolImage;
	/**
	 * Filled in pairs on each submit: the saved file path and the "upimg" key share an index.
	 */
	List uploadNames = new ArrayList();
	List uploadKeys = new ArrayList();
	private Bitmap photo;
	String imageName;
	UserInfo userInfo;

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setImageResource(R.drawable.finish);
		backButton.setOnClickListener(this);

		submitView = (TextView) findViewById(R.id.header_right_view);
		submitView.setText("提交");
		submitView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("学历认证");

		schoolLayout = (LinearLayout) findViewById(R.id.xl_image_layout);
		schoolImage = (ImageView) findViewById(R.id.school_image);
		schoolLayout.setOnClickListener(this);
		// Shows the image already recorded in the user info, if there is one, before any new pick.
		if(!AppUtils.isBlank(userInfo.getSchool_img())){
			ImageLoaderHelper.loadImage(userInfo.getSchool_img(), schoolImage, 0);
		}
	}

	/**
	 * Sends the url, "post" and the form body to AsyncUploadTask in that order; the reply goes to
	 * XlRelUploadCallback.
	 */
	private void uploadImage(String uri, String uriName) {
		try {
			String url = "http://upload.datingsite.example/index.php?c=UserFaith&a=UploadSchoolBase64"
					+ UserInfo.getInstance(this).getSession();
			String param = "&upimg=" + uri + "&upimgName=" + uriName;
			new AsyncUploadTask(new XlRelUploadCallback(this)).execute(new String[] { url, "post", param });
		} catch (Exception e) {
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new XlRelHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xl_image_layout:
			new MessageActionDialog(this, handler);
			break;
		case R.id.header_left_view:
			finish();
			break;
		case R.id.header_right_view:
			// "2" means an earlier submission is still under review
			if(userInfo.getSchool_achieve().equals("2")){
				ToastUtil.showToastText("审核中，请勿重复提交！");
			}else{
				// Submit needs a photo set by onActivityResult. The loading dialog is shown before
				// encoding, so it covers both the Base64 step and the request.
				if (photo != null) {
					LoadingHelper.showCancelable(this, LoadingHelper.loadingText,
							true);
					// Builds the saved copy's path from BitmapSaver.savePath, imageName and the
					// .JPEG suffix, which is the same file name sent with the upload.
					uploadNames.add(BitmapSaver.savePath + imageName
							+ ".JPEG");
					uploadKeys.add("upimg");
					String uri = BitmapUtils.encodeToBase64(photo);
					uploadImage(uri, imageName + ".JPEG");
				} else {
					ToastUtil.showToastText("请选择图片");
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 1 and 3 take the first branch and codes 2 and 4 with data take the second.
		// Any other result that is not a cancel finishes the activity, and this includes a gallery
		// result that has no data.
		if (resultCode == RESULT_OK
				&& (requestCode == 1 || requestCode == 3)) {
			// Picture written to external storage as image.jpg
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Logger.debug("TestFile",
						"SD card is not avaiable/writeable right now.");
			} else {
				try {
					// The camera picture is read from image.jpg at the storage root, not from the
					// returned intent.
					String name = Environment.getExternalStorageDirectory()
							+ "/image.jpg";
					photo = BitmapLoader.load(name, this);
					// Each pick gets a fresh generated name, so a later pick replaces both photo
					// and imageName before submit.
					imageName = AppUtils.generateOrderId();
					schoolImage.setImageBitmap(photo);
					BitmapSaver.saveBitmap(photo, imageName + "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if ((requestCode == 2 || requestCode == 4)
				&& resultCode == RESULT_OK && data != null) {
			// Picture chosen from the gallery
			try {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// Resolves the content URI to a file path through the MediaStore DATA column. A
				// null cursor throws into the catch before photo is assigned, so the previous
				// photo and name stay in place.
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				photo = BitmapLoader.load(picturePath, this);
				imageName = AppUtils.generateOrderId();
				schoolImage.setImageBitmap(photo);
				BitmapSaver.saveBitmap(photo, imageName + "");
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode != RESULT_CANCELED) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xl_rel_layout);
		initViews();
	}
}
