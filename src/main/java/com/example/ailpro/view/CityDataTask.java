/*
 * Runs on the loader's background thread: it reads city_json.txt, resolves the region path and
 * posts it as message 0 to the loader's handler.
 */
package com.example.ailpro.view;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.AppUtils;
import cn.cynonex.util.Logger;

class CityDataTask implements Runnable {
	final CityDataLoader activity;// 外部类的引用

	CityDataTask(CityDataLoader loader) {
		this.activity = loader;
	}

	@Override
	public void run() {
		String str = CityDataLoader.findRegionPath(this.activity
				.readAssetText("city_json.txt"));
		Logger.log(BaseActivity.TAG_BASE, "--sssss--" + str);
		Logger.log(BaseActivity.TAG_BASE, "--DataUtil--"
				+ AppUtils.isBlank(str));
		// A blank result is not posted, so the callback never fires in that case.
		if (!AppUtils.isBlank(str))
			activity.resultHandler.obtainMessage(0, str).sendToTarget();
	}
}
