/*
 * Shows a dialog with up to three linked wheels for picking a province, city and district from a
 * JSON tree, and reports the choice to a caller's Handler. loadMenu records the load type and
 * starts a loader on a new thread. parseMenu turns the JSON into Menu lists and posts to
 * DialogHandler, whose message handling calls show() to build the dialog, fill the wheels and mark
 * the stored selection. The selected indexes are public static, so every instance shares them and
 * they outlive each dialog. Confirming sends the names and ids to the callback, with the load type
 * as the message's what.
 */
package com.example.ailpro.view.wheel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;
import cn.cynonex.util.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;

/**
 * 地区选择dialog
 */
public class AreaPickerDialog implements OnClickListener {

	Context context;
	Dialog dialog;
	List provinces = new ArrayList();
	List cities = new ArrayList();
	List districts = new ArrayList();
	/**
	 * Raw arrays from the last parseMenu: every province, the cities of selectedProvince, and the
	 * districts of selectedCity.
	 */
	JSONArray provinceArray;
	JSONArray cityArray;
	JSONArray districtArray;
	WheelView districtWheel = null;
	WheelView cityWheel = null;
	WheelView provinceWheel = null;
	/**
	 * Set by loadMenu; it picks the loader, decides which wheels bindViews hides, and becomes the
	 * what of the callback message.
	 */
	int loadType;
	/**
	 * Indexes into provinces, cities and districts; parseMenu, setDefaultSelection and onClick all
	 * read them, so each must stay within its list's size.
	 */
	public static int selectedProvince = 0;
	public static int selectedCity = 0;
	public static int selectedDistrict = 0;
	private LinearLayout confirmLayout;

	private MenuWheelAdapter districtAdapter;
	private MenuWheelAdapter cityAdapter;
	private MenuWheelAdapter provinceAdapter;
	@SuppressLint("HandlerLeak")
	private Handler handler = new DialogHandler(this);
	/**
	 * Used in onClick with no null check, so it must be non-null before the confirm button is
	 * pressed.
	 */
	private Handler callbackHandler;
	/**
	 * A single listener instance serves all three wheels.
	 */
	private WheelScrollListener wheelListener = new AddressScrollListener(this);

	public AreaPickerDialog(Context context, Handler callback) {
		this.context = context;
		this.callbackHandler = callback;

	}

	/**
	 * Must run after parseMenu has filled the lists, because setDefaultSelection indexes into
	 * them; views are looked up only after setContentView.
	 */
	final void show() {
		dialog = new Dialog(context, R.style.customdialog);
		dialog.setContentView(R.layout.areapickerdialog);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0;
		// Width is 90% of the screen width, e.g. a 1080 px screen gives 972 px.
		lp.width = (int) (BaseActivity.getScreenWidth(context) * 0.9);
		lp.alpha = 1.0f;
		window.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		bindViews();
		initWheels();
		setDefaultSelection();
		dialog.show();
	}

	private void bindViews() {
		confirmLayout = (LinearLayout) dialog.findViewById(R.id.submit_button);
		confirmLayout.setOnClickListener(this);
		districtWheel = (WheelView) dialog.findViewById(R.id.district);
		cityWheel = (WheelView) dialog.findViewById(R.id.city);
		provinceWheel = (WheelView) dialog.findViewById(R.id.province);
		districtWheel.setScrollListener(wheelListener);
		cityWheel.setScrollListener(wheelListener);
		provinceWheel.setScrollListener(wheelListener);
		// Type 3 hides only districts, 222 hides cities and districts, and 4 forces districts
		// visible; any other type keeps the layout's visibility.
		if (loadType == 3) {
			districtWheel.setVisibility(View.GONE);
		}
		if (loadType == 222) {
			districtWheel.setVisibility(View.GONE);
			cityWheel.setVisibility(View.GONE);
		}
		if (loadType == 4) {
			districtWheel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 解析json，获取全部省、选中省的市和选中市的县/区
	 */
	final void parseMenu(String json) {

		try {
			provinceArray = new JSONArray(json);
			for (int i = 0; i < provinceArray.length(); i++) {
				Logger.log("province", provinceArray.getJSONObject(i).getString("name") + i);
				// Each Menu's index is its position in its JSON array, the same index the wheels
				// and the static selections use.
				Menu m = new Menu();
				m.setIndex(i);
				m.setId(provinceArray.getJSONObject(i).getString("id"));
				m.setName(provinceArray.getJSONObject(i).getString("name"));
				provinces.add(m);

			}

			//解析选中省的市
			cityArray = new JSONArray(provinceArray.getJSONObject(selectedProvince).getString("sub"));
			for (int i = 0; i < cityArray.length(); i++) {
				Menu m = new Menu();
				m.setIndex(i);
				m.setId(cityArray.getJSONObject(i).getString("id"));
				m.setName(cityArray.getJSONObject(i).getString("name"));
				cities.add(m);
			}
			//解析选中市的县/区
			districtArray = new JSONArray(cityArray.getJSONObject(selectedCity).getString("sub"));

			for (int i = 0; i < districtArray.length(); i++) {
				Menu m = new Menu();
				m.setIndex(i);
				m.setId(districtArray.getJSONObject(i).getString("id"));
				m.setName(districtArray.getJSONObject(i).getString("name"));
				districts.add(m);
			}

			// Tells DialogHandler to show the dialog; this is reached only if all three lists
			// parsed without an exception.
			handler.obtainMessage(0, "").sendToTarget();

		} catch (Exception e) {
			// On any failure (bad JSON, a missing key, an out-of-range selection index) only the
			// input is logged and no message is sent, so the dialog never appears.
			Logger.log("parseMenu", "---------" + json);
		}

	}

	/**
	 * Gives each wheel its own empty MenuWheelAdapter; setDefaultSelection fills them afterwards.
	 */
	private void initWheels() {

		districtWheel.setSoundEffectsEnabled(true);
		cityWheel.setSoundEffectsEnabled(true);
		provinceWheel.setSoundEffectsEnabled(true);
		districtAdapter = new MenuWheelAdapter(context);
		districtWheel.setWheelAdapter(districtAdapter);
		cityAdapter = new MenuWheelAdapter(context);
		cityWheel.setWheelAdapter(cityAdapter);
		provinceAdapter = new MenuWheelAdapter(context);
		provinceWheel.setWheelAdapter(provinceAdapter);

	}

	private void setDefaultSelection() {

		// Clearing every flag first leaves exactly one checked entry per list, which the adapter
		// draws larger and darker.
		clearProvinceChecks();
		clearCityChecks();
		clearDistrictChecks();
		((Menu) provinces.get(selectedProvince)).setIscheck(true);

		((MenuWheelAdapter) provinceWheel.getWheelAdapter()).setData(provinces);

		((Menu) cities.get(selectedCity)).setIscheck(true);

		((MenuWheelAdapter) cityWheel.getWheelAdapter()).setData(cities);

		((Menu) districts.get(selectedDistrict)).setIscheck(true);

		((MenuWheelAdapter) districtWheel.getWheelAdapter()).setData(districts);
		districtWheel.setSelectedIndex(selectedDistrict);
		cityWheel.setSelectedIndex(selectedCity);
		provinceWheel.setSelectedIndex(selectedProvince);
	}

	final void clearProvinceChecks() {
		for (int i = 0; i < provinces.size(); i++)
			((Menu) provinces.get(i)).setIscheck(false);

	}

	final void clearCityChecks() {
		for (int i = 0; i < cities.size(); i++)
			((Menu) cities.get(i)).setIscheck(false);

	}

	final void clearDistrictChecks() {
		for (int i = 0; i < districts.size(); i++)
			((Menu) districts.get(i)).setIscheck(false);

	}

	/**
	 * Reads the asset in a single read of available() bytes and decodes it as UTF-8; returns an
	 * empty string if opening or reading throws.
	 */
	public String readAssetFile(String pFileName) {
		String body = "";
		try {
			InputStream is = context.getResources().getAssets()
					.open(pFileName);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			body = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body;
	}

	public void loadMenu(int type) {
		loadType = type;
		// Types 1, 3 and 4 use CityJsonBxLoader, every other type uses CityJsonLoader; both run
		// off the UI thread.
		if (loadType == 1 || loadType == 3 || loadType == 4) {

			new Thread(new CityJsonBxLoader(this)).start();

		} else {

			new Thread(new CityJsonLoader(this)).start();
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_button:
			
			// Names and ids come from the lists at the static indexes, including the district even
			// when its wheel is hidden.
			String province = ((Menu) provinces.get(selectedProvince)).getName();
			String city = ((Menu) cities.get(selectedCity)).getName();
			String district = ((Menu) districts.get(selectedDistrict)).getName();
			Logger.log(BaseActivity.TEST_TAG, "name:---" + province + "--" + city + "--" + district);

			String provinceId = ((Menu) provinces.get(selectedProvince)).getId();
			String cityId = ((Menu) cities.get(selectedCity)).getId();
			String districtId = ((Menu) districts.get(selectedDistrict)).getId();
			Logger.log(BaseActivity.TEST_TAG, "name:---" + provinceId);

			// Dismisses first, then sends what=loadType with obj shaped like
			// "P-11-C-1101-D-110101", i.e. name-id for province, city and district in that order.
			dialog.dismiss();
			callbackHandler.obtainMessage(
					loadType,
					province + "-" + provinceId + "-"
							+ city + "-" + cityId + "-" + district + "-" + districtId)
					.sendToTarget();

			break;

		default:
			break;
		}

	}

}
