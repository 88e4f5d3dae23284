package cn.cynonex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceInfo {

	private HashMap deviceParams = new HashMap();
	private HashMap extraParams = new HashMap();
	private Context context = null;

	private Address lastAddress;

	private final LocationListener locationListener = new LocationRelay(this);

	public static String encodeQuery(String qstr) {
		StringBuffer newPairs = new StringBuffer();
		String[] pairs = qstr.split("&");
		for (int i = 0; i < pairs.length; i++) {
			if (pairs[i] == null || pairs[i].equals("")) {
				newPairs.append("&");
				continue;
			}
			String p[] = pairs[i].split("=");
			String value = "";
			try {
				value = URLEncoder.encode(p[1], "UTF-8");
				if (value == null) {
					value = "";
				}
			} catch (Exception e) {
			}
			newPairs.append(p[0]).append('=').append(value).append("&");
		}
		return newPairs.substring(0, newPairs.length() - 1).toString();
	}

	/**
	 * 初始化设备基本信息
	 */
	public DeviceInfo(Context context, boolean isLocation) {

		this.context = context;

		deviceParams.put("brand", Build.BRAND);
		DeviceInfo.saveToPrefs(context, "brand", Build.BRAND);
		deviceParams.put("agent", Build.MODEL);
		deviceParams.put("sysVersion", Build.VERSION.RELEASE);

		DisplayMetrics screenInfo = new DisplayMetrics();
		screenInfo = context.getResources().getDisplayMetrics();
		deviceParams.put("width", "" + screenInfo.widthPixels);
		deviceParams.put("height", "" + screenInfo.heightPixels);
		deviceParams.put("dpi", "" + screenInfo.density);
		extraParams.put("orientation", ""
				+ context.getResources().getConfiguration().orientation);

		extraParams.put("packageName", context.getPackageName());

		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			deviceParams.put("appVersion", "" + pi.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		collectPhoneInfo();
		collectNetworkInfo();
		if (isLocation) {
			collectLocation();
		}
	}

	private void collectPhoneInfo() {
		try {
			TelephonyManager phoneMgr = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceParams.put("IMEI", phoneMgr.getDeviceId());
			deviceParams.put("IMSI", phoneMgr.getSubscriberId());
			deviceParams.put("ICCID", phoneMgr.getSimSerialNumber());
			deviceParams.put("phone", phoneMgr.getLine1Number());
			saveToPrefs(context, "imei", phoneMgr.getDeviceId());
		} catch (Exception e) { // 如果没有 READ_PHONE_STATE 权限，使用空值
			Logger.log(getClass().getName(), "没有 READ_PHONE_STATE 权限");
			deviceParams.put("IMEI", "");
			deviceParams.put("IMSI", "");
			deviceParams.put("ICCID", "");
			deviceParams.put("phone", "");
		}
	}

	/**
	 * 保存设备信息到本地
	 */
	public static void saveToPrefs(Context context, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences(
				"ail_sharepreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, value);
		edit.commit();
	}

	void resolveAddress(Location newLoc) {
		if (newLoc != null) {
			double lat = newLoc.getLatitude();
			double lng = newLoc.getLongitude();
			Geocoder gc = new Geocoder(context, Locale.getDefault());
			try {
				List<Address> addrs = gc.getFromLocation(lat, lng, 1);
				if (addrs.size() > 0)
					lastAddress = addrs.get(0);
			} catch (Exception e) {
			}
		}
	}

	private void collectNetworkInfo() { // 记录当前网络类型
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			extraParams.put("network", "" + (null != info ? info.getType() : -1));
			extraParams.put("networkSub", ""
					+ (null != info ? info.getSubtype() : -1));
		} catch (Exception e) {// 如果没有ACCESS_NETWORK_STATE权限，添加默认值
			extraParams.put("network", "");
			extraParams.put("networkSub", "");
			Logger.log(getClass().getName(), "没有 ACCESS_NETWORK_STATE 权限");
		}
	}

	private void collectLocation() {
		try {
			String service = Context.LOCATION_SERVICE;
			LocationManager locationManager = (LocationManager) context
					.getSystemService(service);
			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			criteria.setAltitudeRequired(false);
			criteria.setBearingRequired(false);
			criteria.setCostAllowed(true);
			criteria.setPowerRequirement(Criteria.POWER_LOW);
			String provider = locationManager.getBestProvider(criteria, true);

			locationManager.requestLocationUpdates(provider,
					1000, 1, locationListener);
			Location location = locationManager.getLastKnownLocation(provider);

			int i = 0;
			while (i < 2 && location == null) {// Try again if no location
												// yet found
				location = locationManager.getLastKnownLocation(provider);
				i++;
			}

			resolveAddress(location);
			locationManager.removeUpdates(this.locationListener);

			extraParams.put("provider", provider);
			extraParams.put("latitude", "" + location.getLatitude());
			extraParams.put("longitude", "" + location.getLongitude());
			extraParams.put("country", lastAddress.getCountryName());
			extraParams.put("area", lastAddress.getAdminArea());
			extraParams.put("locality", lastAddress.getLocality());
		} catch (SecurityException se) {
			Logger.log(getClass().getName(),
					"没有 ACCESS_FINE_LOCATION 和 ACCESS_COARSE_LOCATION 权限");
		} catch (Exception e) {
			Logger.log(getClass().getName(), "", e);
		}
	}

	public DeviceInfo put(String key, String val) {
		this.extraParams.put(key, val);
		return this;
	}

	public String toQueryString(int option, String splitter) {

		StringBuffer queryParams = new StringBuffer();
		Iterator it;
		Map.Entry ent;
		
		String value;

		if (option != 2) {
			it = this.deviceParams.entrySet().iterator();
			
			while (it.hasNext()) {				
				ent = (Map.Entry) it.next();
				try{
					value=(String) ent.getValue();
					if(value==null){
						value="";
					}
				}catch(Exception e){
					value="";
				}
				queryParams.append(ent.getKey()).append('=').append(value)
					.append(splitter);
			}
		}

		if (option != 1) {
			it = this.extraParams.entrySet().iterator();
			while (it.hasNext()) {
				ent = (Map.Entry) it.next();				
				try{
					value=(String) ent.getValue();
					if(value==null){
						value="";
					}
				}catch(Exception e){
					value="";
				}
				queryParams.append(ent.getKey()).append('=').append(value)
					.append(splitter);
			}
		}
		return queryParams.substring(0,
				queryParams.length() - splitter.length()).toString();

	}

	public String toEncodedQueryString(int option, String splitter) {
		StringBuffer queryParams = new StringBuffer();
		Iterator it;
		Map.Entry ent;
		String value;

		if (option != 2) {
			it = this.deviceParams.entrySet().iterator();
			while (it.hasNext()) {
				ent = (Map.Entry) it.next();				
				try{
					value=URLEncoder.encode((String) ent.getValue(),"UTF-8");
					if(value==null){
						value="";
					}
				}catch(Exception e){
					value="";
				}
				queryParams.append(ent.getKey()).append('=').append(value)
					.append(splitter);
			}
			
		}
		
		if (option != 1) {
			it = this.extraParams.entrySet().iterator();
			while (it.hasNext()) {
				ent = (Map.Entry) it.next();
				
				try{
					value=URLEncoder.encode((String) ent.getValue(),"UTF-8");
					if(value==null){
						value="";
					}
				}catch(Exception e){
					value="";
				}
				queryParams.append(ent.getKey()).append('=').append(value)
					.append(splitter);
			}
		}
		return queryParams.substring(0,
				queryParams.length() - splitter.length()).toString();
	}
}
