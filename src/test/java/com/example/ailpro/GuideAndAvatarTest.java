package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;

import com.example.ailpro.activity.LoadingActivity;
import com.example.ailpro.activity.RegisterActivity;
import com.example.ailpro.activity.RegisterXyActivity;
import com.example.ailpro.activity.Requset_More_ZyActivity;
import com.example.ailpro.activity.UploadImageActivity;
import com.example.ailpro.cropimage.CropImageActivity;
import com.example.ailpro.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The guide pages, the user agreement and the avatar upload. No line of the app starts the guide or the
 * upload screen, so they start from their Intents as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideAndAvatarTest {

	@Test
	public void theGuidesLastPageStartsTheLoginAndWithoutAnAccountRegistration() {
		Activity guide = AppRun.start(new Intent(AppRun.application(), LoadingActivity.class));
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
		assertEquals(3, pages.getAdapter().getCount());
		pages.setCurrentItem(2, false);
		AppRun.idle();
		assertEquals(RegisterActivity.class, AppRun.tap(guide, R.id.btn_start).getClass());
	}

	@Test
	public void registrationShowsTheUserAgreement() {
		Activity agreement = AppRun.tap(AppRun.launch(), R.id.xieyi_item);
		assertEquals(RegisterXyActivity.class, agreement.getClass());
		assertTrue(AppRun.texts(agreement.getWindow().getDecorView()).contains("用户注册协议"));
	}

	@Test
	public void anAlbumPictureIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
		String uid = UserInfo.getInstance(AppRun.register("1")).getUid();
		Activity upload = AppRun.start(new Intent(AppRun.application(), UploadImageActivity.class).putExtra("sex", "1"));
		Activity crop = AppRun.tap(upload, R.id.uploadimage_textview_album);
		assertEquals(CropImageActivity.class, crop.getClass());
		File picture = new File(crop.getCacheDir(), "picture.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(crop).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
				Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertEquals(Requset_More_ZyActivity.class, AppRun.tap(crop, R.id.header_right_view).getClass());
		String avatar = AppRun.server().profile(uid, "filename");
		assertTrue(avatar.contains("/upload/"));
		assertEquals(avatar, UserInfo.getInstance(crop).getFilename());
	}
}
