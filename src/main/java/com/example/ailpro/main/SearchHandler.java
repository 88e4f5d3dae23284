/*
 * Applies search results and filter choices on the UI thread. Code 1 parses nearby users and fills
 * or extends the grid, codes 2 and 3 set the age and height labels, and 222 sets the province
 * label and code. Each filter change ends with updateFilterState.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.ailpro.adapter.AdapterHelper;
import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.view.LoadingHelper;

class SearchHandler extends Handler {

	final SearchFragmentActivity activity;

	SearchHandler(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1: // 显示结果
			activity.refreshLayout.setRefreshing(false);
			LoadingHelper.dismiss();
			String json = msg.obj.toString();
			activity.results = JsonParser.parseNearbyUsers(json,
					0);
			activity.loadingFooter.setVisibility(View.GONE);
			// Every third page after the first, the image cache is cleared on a background thread
			// while the other call to Glide runs here on the main thread.
			if (activity.page % 3 == 0 && activity.page != 0) {
				new Thread(new CacheClearTask(this)).start();
				Glide.get(activity.getApplicationContext()).clearMemory();
			}
			// Pages 0, 10, 20 and so on build a new AdapterHelper and replace the grid's adapter,
			// while other pages append to the current helper. For example, page 3 appends, but
			// page 10 starts over.
			if (activity.results.size() > 0) {
				if (activity.page != 0 && activity.page % 10 != 0) {
					activity.helper.addItems(activity.results);
					activity.canLoadMore = true;
				} else {
					activity.helper = new AdapterHelper(activity,
							activity.results);
					activity.gridView.setAdapter(activity.helper);
					activity.canLoadMore = true;
				}

			} else {
				// hasFilter is cleared before the reload from url, so if that reload is also empty
				// on page 0, no further reload follows.
				if (activity.page == 0 && activity.hasFilter) {
					activity.hasFilter = false;
					LoadingHelper.show(activity.context, "暂无搜索结果，为您推荐：");
					activity.loadList(activity.url);
				}
			}
			break;
		case 2:// 年龄选择
			// The pair "不限-不限" is shortened to the single label "不限"; any other range is shown as
			// sent.
			if (msg.obj.toString().equals("不限-不限")) {
				activity.ageText.setText("不限");
			} else {
				activity.ageText.setText(msg.obj.toString());
			}
			activity.updateFilterState();
			break;
		case 3:// 身高选择
			if (msg.obj.toString().equals("不限-不限")) {
				activity.heightText.setText("不限");
			} else {
				activity.heightText.setText(msg.obj.toString());
			}
			activity.updateFilterState();
			break;
		case 222:// 省份选择
			if (msg.obj.toString().equals("不限-0-不限-0-不限-0")) {
				activity.provinceText.setText("不限");
			} else {
				activity.provinceText.setText(msg.obj.toString().split("-")[0]);
			}
			// The province code is field 1 of the dash-separated string, so "不限-0-不限-0-不限-0" gives
			// the text "不限" and the code "0".
			activity.province = msg.obj.toString().split("-")[1];
			activity.updateFilterState();
			break;
		}
	}
}
