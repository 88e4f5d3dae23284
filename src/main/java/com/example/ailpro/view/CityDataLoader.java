/*
 * Turns province, city and area ids into a readable path using a bundled JSON asset. The
 * constructor stores the ids in static fields and starts a CityDataTask thread. That thread calls
 * readAssetText and findRegionPath and posts a non-blank result to resultHandler, whose
 * CityDataHandler passes it to callback.onResult. The ids and parsed arrays are static, so all
 * instances share the values from the latest construction.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.ConfirmCallback;
import cn.cynonex.util.Logger;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;

public class CityDataLoader {
	public static int provinceNum, cityNum, areaNum = 0;

	static JSONArray areas;
	static String cityId;
	static JSONArray cities;
	ConfirmCallback callback;
	Context context;

	/**
	 * Created along with the object, so it binds to the Looper of the constructing thread;
	 * construction must happen on a thread with a Looper, such as the main thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler resultHandler = new CityDataHandler(this);
	static JSONArray provinces;
	static String provinceId;
	static int pendingCount = 0;
	String resultText = "";
	static String areaId = "";

	public CityDataLoader(Context context, String province, String city,
			String area, ConfirmCallback callback) {
		this.context = context;
		this.callback = callback;
		provinceId = province;
		cityId = city;
		areaId = area;
		// Integer.parseInt throws NumberFormatException unless each id is a decimal integer
		// string.
		provinceNum = Integer.parseInt(province);
		cityNum = Integer.parseInt(city);
		areaNum = Integer.parseInt(area);
		Logger.log(BaseActivity.TAG_BASE, "--mprovinceid--" + provinceId);
		Logger.log(BaseActivity.TAG_BASE, "--mcityid--" + cityId);
		Logger.log(BaseActivity.TAG_BASE, "--mareaid--" + areaId);

		new Thread(new CityDataTask(this)).start();
	}

	// 按省、市、区的 id 查找并拼接 "名称-id-" 路径
	public static String findRegionPath(String json) {
		// Each matched level appends "name-id-", so province 1 "A", city 11 "B" and area 111 "C"
		// give "A-1-B-11-C-111-"; when a level is not found, the result holds only the levels
		// matched before it.
		StringBuilder pathBuilder = new StringBuilder();
		try {
			JSONArray masterArray = new JSONArray(json);
			provinces = masterArray;
			for (int i = 0; i < provinces.length(); i++) {
				if (CityDataLoader.provinceId.equals(provinces.getJSONObject(i)
						.getString("id"))) {
					pathBuilder
							.append(provinces.getJSONObject(i).getString(
									"name") + "-");
					pathBuilder.append(provinces.getJSONObject(i).getString(
							"id")
							+ "-");
					cities = new JSONArray(provinces.getJSONObject(i).getString(
							"sub"));
					for (int j = 0; j < cities.length(); j++) {
						if (CityDataLoader.cityId.equals(cities.getJSONObject(j).getString("id"))) {
							pathBuilder.append(cities.getJSONObject(j)
									.getString("name") + "-");
							pathBuilder.append(cities.getJSONObject(j)
									.getString("id") + "-");
							areas = new JSONArray(cities.getJSONObject(j)
									.getString("sub"));
							for (int k = 0; k < areas.length(); k++) {
								if (CityDataLoader.areaId.equals(areas
										.getJSONObject(k).getString("id"))) {
									pathBuilder.append(areas.getJSONObject(k).getString("name") + "-");
									pathBuilder.append(areas.getJSONObject(k).getString("id") + "-");
									return pathBuilder.toString();
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Malformed JSON ends the search and returns whatever was built so far; this includes
			// the empty string from a failed asset read.
			Logger.log("parseMenu", "---------" + json);
		}
		return pathBuilder.toString();
	}

	/**
	 * Reads the asset with one read sized by available() and decodes it as UTF-8; a failed open or
	 * an empty file gives an empty string.
	 */
	public String readAssetText(String fileName) {
		String str = "";
		try {
			InputStream in = this.context.getResources()
					.getAssets().open(fileName);
			byte[] bytes = new byte[in.available()];
			in.read(bytes);
			if (bytes.length > 0)
				str = EncodingUtils.getString(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

}
