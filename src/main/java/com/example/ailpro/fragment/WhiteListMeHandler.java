/*
 * Applies a ListMe response to WhiteListMeFragment on the handler's thread. It fills the header
 * counters and parses the users into the fragment. It then creates an adapter for page 0, or
 * appends to the existing one for later pages.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserAdapter2;
import com.example.ailpro.parse.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class WhiteListMeHandler extends Handler {
	final WhiteListMeFragment fragment;

	WhiteListMeHandler(WhiteListMeFragment fragment) {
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
			fragment.users = JsonParser.parseUserDetails(result, 0);
			// An empty first page shows the empty image, which opens JzLiActivity when tapped; an
			// empty later page leaves the list as it is.
			if (fragment.users.size() == 0) {
				if (fragment.page == 0) {
					fragment.emptyImage.setVisibility(View.VISIBLE);
				}
			} else {
				fragment.emptyImage.setVisibility(View.GONE);

				// UserAdapter2 gets mode 1 here, while WhiteListHandler passes 0; later pages are
				// appended with addUsers.
				if (fragment.page == 0) {
					fragment.adapter = new UserAdapter2(fragment.getActivity(),
							fragment.users, 1);
					fragment.listView.setAdapter(fragment.adapter);
				} else {
					fragment.adapter.addUsers(fragment.users);
				}
			}
			break;
		}
	}

}
