/*
 * Base activity and a set of static helpers shared by the app's screens. In onCreate it finishes a
 * duplicate launcher instance, tints the status bar on KitKat and later, stores itself in the
 * static context, registers with MyApplication and creates the shared ImageLoader if none exists.
 * The static helpers scale bitmaps to the screen or to given sizes. They send login, service-phone
 * and payment-result requests through HttpTask with matching callbacks, and parse server JSON into
 * id lists, UserInfo and Result objects. They also read first-launch and daily flags from
 * PrefsUtil. Both login helpers store their user and parameters in the static fields currentUser
 * and requestParams.
 */
package com.example.ailpro.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;
import com.example.ailpro.R;

import com.example.ailpro.filter.ImagePaths;
import com.example.ailpro.image.ImageLoader;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.ProfileOptions;
import com.example.ailpro.util.StatusBarTint;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.NoticeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity {

	/**
	 * activity基类
	 */

	public static String TAG = "TAG";
	public static String LOG_TAG = "LogTag";
	public static String URL_LOG_TAG = "UrlLogTag";
	public static String TAG_BASE = "BaseActivity";
	public static String TEST_TAG = "TestTAG";
	public static String LOCATION_KEY = "Location";
	public static String APP_NAME = "Ailpro";
	public static String DOWNLOAD_IMAGE_TAG = "downimage";
	public static String JSON_TAG = "JsonTag";
	public static String ERROR_TAG = "errortag";
	public static String SHOW_HTML = "showhtml";
	public static String SHOW_HTML2 = "showhtml2";
	public static ImageLoader imageLoader = null;
	/**
	 * Returns the pixel width from the context's current display metrics; scaleBitmapToScreenWidth
	 * uses it as the target width.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * 获取当前屏幕的高度
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * Multiplies by the display density and adds 0.5 before truncating, so the result rounds to
	 * nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5; 10dp at 1.33 gives 13.8, so 13.
	 */
	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 给定宽高缩放bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		// Each axis gets its own factor, new size over old size, so the aspect ratio is not kept.
		// For example, 200x100 to 100x100 gives factors 0.5 and 1.0; createBitmap then applies the
		// matrix to the whole source with filtering.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// calculate the scale
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);

		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

		return resizedBitmap;
	}
	
	/**
	 * 
	 * 把图片的宽度拉伸至当前屏幕的宽度；
	 * 高度根据图片的原始宽高适当拉伸
	 */
	public static Bitmap scaleBitmapToScreenWidth(Bitmap bitmap,
			Context context) {
		// Stays null if scaling throws OutOfMemoryError; the catch only requests garbage
		// collection and logs, so callers must handle a null bitmap.
		Bitmap resizedBitmap=null;
		try {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int newWidth = getScreenWidth(context);
			// Height keeps the aspect ratio in integer arithmetic, multiplying before dividing so
			// truncation happens once: a 400x300 image on a 1080-pixel-wide screen gives
			// 300*1080/400 = 810.
			int newHeight = height * newWidth / width;
			Logger.log(TEST_TAG, "width图片原始宽度："+String.valueOf(width));
			Logger.log(TEST_TAG, "height图片原始高度："+String.valueOf(height));
			// calculate the scale
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			// createa matrix for the manipulation
			Matrix matrix = new Matrix();
			// resize the bit map
			matrix.postScale(scaleWidth, scaleHeight);

			// recreate the new Bitmap
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);
		} catch (OutOfMemoryError e) {
			System.gc();
			Logger.log(TEST_TAG, "OutOfMemoryError");
		}
		return resizedBitmap;
	}
	
	/** 
	 *  
	 * 把图片的宽度拉伸至给定值
	 * 高度根据图片的原始宽高适当拉伸
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap,
			Context context, int newWidth) {
		// Same scaling as scaleBitmapToScreenWidth but with a width given by the caller; context
		// is not read. Only createBitmap is inside the OutOfMemoryError catch, so a zero-width
		// source throws ArithmeticException from the division below.
		Bitmap resizedBitmap=null;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// For example, a 300x200 image scaled to width 150 gives 200*150/300 = 100.
		int newHeight = height * newWidth / width;//保持宽高比不变，根据新的宽度计算出新的高度

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleHeight);

		try { 
			
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);
		} catch (OutOfMemoryError e) {
			System.gc();
			Logger.log(TEST_TAG, "OutOfMemoryError");
		}
		
		return resizedBitmap;
	}
	
	/** 
	 * 
	 * 给定新的高度 按照图片的原始宽高比 重新生成宽高，进而缩放图片
	 */
	public static Bitmap scaleBitmapKeepRatio(Bitmap bitmap,
			Context context, int newHeight) {
		Bitmap resizedBitmap=null;
		// The outer catch swallows every other exception, such as division by zero for a
		// zero-height source, so the method returns null instead of throwing.
		try {
			
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			
			// Width follows from the requested height: a 400x300 image at height 150 gives
			// 400*150/300 = 200.
			int newWidth = width * newHeight / height;//根据宽高比重新计算出新的宽度 
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
	
			Matrix matrix = new Matrix();
	
			matrix.postScale(scaleWidth, scaleHeight);
	
			try {
				resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
						matrix, true); 
			} catch (OutOfMemoryError e) { 
				System.gc();
				Logger.log(TEST_TAG, "OutOfMemoryError");
			}
		} catch (Exception e) {
			
		}
		return resizedBitmap;
	}

	/**
	 * Stretches each axis independently like scaleBitmap, then logs the sizes before and after
	 * scaling; context is not used.
	 */
	public static Bitmap scaleBitmapAndLog(Bitmap bitmap,
			Context context, int newWidth, int newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// calculate the scale
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);

		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

		Logger.log(TAG_BASE, "width前：" + width);
		Logger.log(TAG_BASE, "height前：" + height);
		Logger.log(TAG_BASE, "width后：" + resizedBitmap.getWidth());
		Logger.log(TAG_BASE, "height后：" + resizedBitmap.getHeight());
		return resizedBitmap;
	}
 
	
	
	/**
	 * Casts the context to Activity and its application to MyApplication, so it must be called
	 * from an activity of this app. With no stored user it opens RegisterActivity and finishes the
	 * caller. Otherwise it sends the credentials, the channel meta-data and the location held by
	 * MyApplication as a query string to the Login endpoint, and LoginCallback2 handles the reply.
	 */
	public static void loginOnStart(Context context) { 
		// The new LocationEntity is replaced at once by the application's instance, so the values
		// sent are whatever MyApplication holds at call time.
		LocationEntity locationEntity = new LocationEntity();
		locationEntity = ((MyApplication) ((Activity) context).getApplication()).locationEntity;
		currentUser = UserInfo.getInstance(context);
		if (currentUser == null) {
			Intent intent = new Intent(context, RegisterActivity.class);
			context.startActivity(intent);
			((Activity) context).finish();
		} else {
			Logger.log(TAG_BASE, "getUsername----" + currentUser.getUsername());
			// DeviceInfo serves as the parameter map; toEncodedQueryString(0, "&") turns it into
			// the encoded query appended to the URL.
			requestParams = new DeviceInfo(context, false);
			requestParams.put("username", currentUser.getUsername());
			requestParams.put("password", currentUser.getPassword());
			requestParams.put("channel",
					AppUtils.getMetaData(context, "UMENG_CHANNEL"));
			requestParams.put("latitude", locationEntity.getLatitude());
			requestParams.put("longitude", locationEntity.getLongitude());
			requestParams.put("country", locationEntity.getConuntry());
			requestParams.put("area", locationEntity.getProvince());
			requestParams.put("locality", locationEntity.getCity());
			requestParams.put("provider", "");
			requestParams.put("address", locationEntity.getAddress());

			try {
				HttpTask task = new HttpTask(
						new LoginCallback2(context),
						context);
				String url = "http://app.service-host.example/index.php?c=Login&"
						+ requestParams.toEncodedQueryString(0, "&");
				task.request(url);
			} catch (Exception e) {
				// A failure to create or start the request only shows a network-error toast;
				// nothing is retried.
				ToastUtil.showToastText("网络异常，请检查网络...");
			}
		}
	}

	/**
	 * Builds the same login request as loginOnStart, but LoginWithLocationCallback gets the given
	 * handler for the reply, and exceptions while starting the request are ignored silently.
	 */
	public static void loginWithHandler(Context context, Handler handler) {
		LocationEntity locationEntity = new LocationEntity();
		locationEntity = ((MyApplication) ((Activity) context).getApplication()).locationEntity;
		currentUser = UserInfo.getInstance(context);
		if (currentUser == null) {
			Intent intent = new Intent(context, RegisterActivity.class);
			context.startActivity(intent);
			((Activity) context).finish();
		} else {
			Logger.log(TAG_BASE, "getUsername----" + currentUser.getUsername());
			requestParams = new DeviceInfo(context, false);
			requestParams.put("username", currentUser.getUsername());
			requestParams.put("password", currentUser.getPassword());
			requestParams.put("channel",
					AppUtils.getMetaData(context, "UMENG_CHANNEL"));
			requestParams.put("latitude", locationEntity.getLatitude());
			requestParams.put("longitude", locationEntity.getLongitude());
			requestParams.put("country", locationEntity.getConuntry());
			requestParams.put("area", locationEntity.getProvince());
			requestParams.put("locality", locationEntity.getCity());
			requestParams.put("provider", "");
			requestParams.put("address", locationEntity.getAddress());

			try {
				HttpTask task = new HttpTask(
						new LoginWithLocationCallback(
								context, handler), context);
				task.request("http://app.service-host.example/index.php?c=Login&"
						+ requestParams.toEncodedQueryString(0, "&"));
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Runs a SendEmptyMessageRunnable for this handler after delay milliseconds.
	 */
	public static void postDelayedTask(Handler handler, int delay) {
		handler.postDelayed(new SendEmptyMessageRunnable(handler), delay);
	}

	/**
	 * Creates the shared ImageLoader on first use, then tags the view with the URL before loading
	 * into ImagePaths.imageDir.
	 */
	public static void loadImage(Activity activity, ImageView image, String url) {
		if (imageLoader == null) {
			imageLoader = new ImageLoader();
		}
		image.setTag(url);
		imageLoader.load(url, image, ImagePaths.imageDir, activity,
				new ImageLoadListener(), url);
	}

	/**
	 * Written on every call to loginOnStart or loginWithHandler, each call replacing the previous
	 * values.
	 */
	static DeviceInfo requestParams;
	static UserInfo currentUser;
	static boolean statusFlag = false;

	/**
	 * Expects an object whose users field is an array of objects with uid, and returns the uids
	 * joined by commas; uids 5 and 9 give "5,9". On a JSON error the uids gathered so far are
	 * kept.
	 */
	public static String joinUserIds(String param) {

		Logger.log(TAG_BASE, "getidstr:---" + param);
		StringBuilder idsBuilder = new StringBuilder();
		try {
			JSONObject jsonObjectAll = new JSONObject(param);
			JSONArray jsonArray = new JSONArray(
					jsonObjectAll.getString("users"));
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
				String uid = jsonObject.getString("uid");
				idsBuilder.append(uid);
				idsBuilder.append(",");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Needed because an empty builder would make the substring below end at -1.
		if (idsBuilder.length() == 0) {
			return "";
		}
		return idsBuilder.toString().substring(0,
				idsBuilder.toString().length() - 1);
	}

	/**
	 * Creates a UserInfo per entry of users and returns the one at position. Job and marriage
	 * codes go through ProfileOptions, and for school, hobby and special only the first
	 * comma-separated code is looked up. A JSON error stops parsing but keeps earlier users; a
	 * position outside the list throws IndexOutOfBoundsException.
	 */
	public static UserInfo parseUserInfo(String param, int position) {

		List<UserInfo> list = new ArrayList<UserInfo>();
		try {
			JSONObject jsonObjectAll = new JSONObject(param);
			JSONArray jsonArray = new JSONArray(
					jsonObjectAll.getString("users"));
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

				UserInfo user = new UserInfo();
				user.setUid(jsonObject.getString("uid"));
				user.setJob(ProfileOptions
						.getOccupation(jsonObject.getString("job")));

				user.setMarriage(ProfileOptions.getMaritalStatus(jsonObject
						.getString("marriage")));
				
				user.setSchool(ProfileOptions
						.getCharmLabelByCode(jsonObject.getString("school").split(",")[0]));
				  
				user.setHobby(ProfileOptions
						.getHobby(jsonObject.getString("hobby").split(",")[0]));
		
				user.setSpecial(ProfileOptions
						.getPersonality(jsonObject.getString("special").split(",")[0]));
				user.setFilename(jsonObject.getString("filename"));
				list.add(user);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list.get(position);
	}

	/**
	 * Reads a {"status":..,"message":..} answer; message keeps the JSON text of an object or array.
	 * Returns null when the text is not a JSON object.
	 */
	public static com.example.ailpro.model.Result parse(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			com.example.ailpro.model.Result result = new com.example.ailpro.model.Result();
			// optString gives an empty string for a missing key, so status and message are never
			// null.
			result.setStatus(jsonObject.optString("status"));
			result.setMessage(jsonObject.optString("message"));
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Turns emoji tags into img elements, then renders the text with Html.fromHtml, using
	 * ActivityContextListener as the image getter; on any exception the original text is returned
	 * unchanged.
	 */
	public static CharSequence parseHtmlText(String param, Context context) {

		CharSequence charSequence = param;
		try {
			String newParam = replaceEmojiTags(param);
			// 解析表情库
			charSequence = Html.fromHtml(newParam, new ActivityContextListener(
					context), null);

		} catch (Exception e) {
		}

		return charSequence;
	}

	/**
	 * Tries codes 01 to 79, zero-padded to two digits, replacing each [/imgbqNN] with <img
	 * src='imgbqNN'/>. For example, [/imgbq07] becomes <img src='imgbq07'/>, while [/imgbq80] is
	 * left as it is.
	 */
	private static String replaceEmojiTags(String param) {
		String newParam = param;
		for (int i = 1; i < 80; i++) {
			String j = "";
			if (i < 10) {
				j = "0" + i;
			} else {
				j = i + "";
			}
			if (newParam.indexOf("[/imgbq" + j + "]") > -1) {
				newParam = newParam.replace("[/imgbq" + j + "]", "<img src='imgbq" + j
						+ "'/>");
			}
		}
		return newParam;
	}

	/**
	 * 确认退出应用（按返回键）; true when it asked, and the key is then consumed
	 */
	public static boolean confirmExitOnBack(final Activity activity, int keyCode,
			KeyEvent event) {
		// Only a back-key press-down opens the dialog; key-up and every other key return false, so
		// the caller's normal handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) { 
			
			new NoticeDialog(activity, "确认退出应用吗？",  new ExitClickListener(activity), "退出应用"); 
			return true;
		}
		return false;
	}

	/**
	 * 第一次打开APP返回true
	 */
	public static boolean checkFirstLaunch(Context context) {
		// Writes first_app on the first call, so only a call made while that key is blank returns
		// true.
		String lastRun = PrefsUtil.getString(context, "first_app");
		if (AppUtils.isBlank(lastRun)) {
			PrefsUtil.putString(context, "first_app", "first");
			return true;
		}
		return false;
	}

	/**
	 * Splits on & and then =, and returns the value of the first letter key: "a=1&letter=5" gives
	 * "5", and "" when there is none. A bare "letter" piece with no = throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getLetterParam(String url) {
		String[] paramArray = url.split("&");
		for (int i = 0; i < paramArray.length; i++) {
			String[] detailArray = paramArray[i].split("=");
			if (detailArray[0].equals("letter")) {

				return detailArray[1];
			}
		}
		return "";
	}

	/**
	 * Parses the URL the same way as getLetterParam, for the vip key.
	 */
	public static String getVipParam(String url) {
		String[] paramArray = url.split("&");
		for (int i = 0; i < paramArray.length; i++) {
			String[] detailArray = paramArray[i].split("=");
			if (detailArray[0].equals("vip")) {

				return detailArray[1];
			}
		}
		return "";
	}

	/**
	 * Reads the public static field of that name from R.drawable by reflection and parses its
	 * value; returns 0 when no field matches or reading fails.
	 */
	public static int getDrawableId(String resourceName) {
		try {
			int ret = 0;
			java.lang.reflect.Field field = R.drawable.class
					.getField(resourceName);
			ret = Integer.parseInt(field.get(null).toString());
			return ret;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * The session string is appended straight to the KefuPhone URL, and ServicePhoneCallback
	 * handles the reply. Any exception is ignored, including the one raised when no user is
	 * stored.
	 */
	public static void requestServicePhone(Context context) {

		try {
			HttpTask task = new HttpTask(
					new ServicePhoneCallback(
							context), context);
			task.request("http://app.service-host.example/index.php?c=Index&a=KefuPhone"
					+ UserInfo.getInstance(context).getSession());
		} catch (Exception e) {

		}
	}

	/**
	 * Returns the number stored under phone, or the fixed fallback when that value is blank.
	 */
	public static String getPhoneOrDefault(Context context) {
		String phone = PrefsUtil.getString(context, "phone");
		if (AppUtils.isBlank(phone)) {
			return "000-00000000";
		}
		return phone;
	}

	/**
	 * 向服务器报告支付的结果
	 */
	public static void reportPayResult(Context context, String resultCode,
			String transactionId) {
		
		// The transaction id is encrypted with Crypto, and the session plus parameters are encoded
		// together by DeviceInfo.encodeQuery before being appended to the PayResult URL.
		// PayResultCallback2 handles the reply; unlike the other request helpers, exceptions here
		// reach the caller.
		String transactionIDStr = new Crypto("CHANGE_ME_KEY_16").encrypt(transactionId); 
		
		String params = "transactionID=" + transactionIDStr + "&resultCode="
				+ resultCode;
		HttpTask task = new HttpTask(
				new PayResultCallback2(context),
				context); 
		task.request("http://app.service-host.example/index.php?c=Payment&a=PayResult"
				+ DeviceInfo.encodeQuery(UserInfo.getInstance(context).getSession() + "&" + params));
	}

	/**
	 * Compares today's date in yyyy-MM-dd form with the everyday preference. This method only
	 * reads that key and never writes it.
	 */
	public static boolean isNewDay(Context context) {

		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd"); // 设置时间日期格式
		String today = simpleDateFormat.format(curDate);
		if (!PrefsUtil.getString(context, "everyday").equals(today)) {
			return true;
		}

		return false;
	}

	/**
	 * True only when resultNo is the string "1"; malformed JSON or a missing key yields false.
	 */
	public static boolean isResultSuccess(String result) {

		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getString("resultNo").equals("1"))
				return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Sets or clears FLAG_TRANSLUCENT_STATUS, then shows a StatusBarTint colored with app_color;
	 * the tint is made visible even when on is false.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
		
		StatusBarTint tint = new StatusBarTint(this);
		tint.setTintVisible(true);
		// status bar tint resource
		tint.setTintResource(R.color.app_color);
	}
 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 // A launcher MAIN intent reaching an activity that is not the task root means an existing
		 // task already lies below it, so this extra instance closes instead of stacking a second
		 // copy.
		 if (!isTaskRoot()) {
			 Intent intent = getIntent();
			 String action = intent.getAction();
			 if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
			 finish();
			 return;
			 }
		 }
		// FLAG_TRANSLUCENT_STATUS exists only from KitKat on, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    //透明状态栏	
			setTranslucentStatus(true);
			
		}
		// The static context points at the most recently created activity of any subclass.
		context = this;
		MyApplication.getInstance().addActivity(this);
	    if (imageLoader==null) {
			imageLoader = new ImageLoader();
		}
	}

 

	public static Context context;
	  
}
