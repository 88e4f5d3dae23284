/*
 * Applies a ListEach response to WhiteListEachFragment on the handler's thread. It reads the
 * header counters and parses the users. It then updates the empty image, the footer and the
 * adapter.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserListAdapter2;
import com.example.ailpro.parse.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class WhiteListEachHandler extends Handler {
	final WhiteListEachFragment fragment;

	WhiteListEachHandler(WhiteListEachFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.refreshLayout.setRefreshing(false);
			fragment.footerView.setVisibility(View.GONE);
			String result = msg.obj.toString();
			try {
				// A missing key or a non-JSON body only logs the exception, and the user list
				// below is still parsed from the same string.
				JSONObject obj = new JSONObject(result);
				String example1 = obj.getString("cnt");
				String example2 = obj.getString("cntnow");
				// The literal text "null" from the server is shown as 0.
				fragment.totalCountView.setText(example1.equals("null") ? "0" : example1);
				fragment.nowCountView.setText(example2.equals("null") ? "0" : example2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			fragment.users = JsonParser.parseUserDetails(result, 1);
			fragment.pageSize = fragment.users.size();
			// An empty first page shows the empty image, which restarts the app when tapped; an
			// empty later page leaves the list unchanged.
			if (fragment.pageSize <= 0) {
				if (fragment.page == 0) {
					fragment.emptyImage.setVisibility(View.VISIBLE);
					fragment.emptyImage.setOnClickListener(new EachRetryClickListener(this));
				}
			} else {
				fragment.emptyImage.setVisibility(View.GONE);
				// Fewer than 10 users means a short, final page, so the load-more footer stays
				// hidden.
				if (fragment.pageSize < 10) {
					fragment.footerView.setVisibility(View.GONE);
				}else {
					fragment.footerView.setVisibility(View.VISIBLE);
				}

				// Page 0 builds a fresh adapter over this page; later pages go to the existing
				// adapter through setData.
				if (fragment.page == 0) {
					fragment.adapter = new UserListAdapter2(fragment.getActivity(),
							fragment.users);
					fragment.listView.setAdapter(fragment.adapter);
				} else {
					fragment.adapter.setData(fragment.users);
				}
			}
			break;
		}
	}

}
