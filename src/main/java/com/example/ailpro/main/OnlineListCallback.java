/*
 * Fills the activity's visitList from a response and sends message 5, which WdHandler answers by
 * rebuilding the visitor row from that list.
 */
package com.example.ailpro.main;

import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.parse.JsonParser;

class OnlineListCallback implements HttpCallback2 {

	final WdFragmentActivity activity;

	OnlineListCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {		
		try {
			JSONObject json = new JSONObject(result);
			String resultNo = json.getString("resultNo");
			// Any other resultNo, or a parse failure caught below, leaves visitList unchanged and
			// sends nothing.
			if (resultNo.equals("1")) {
				activity.visitList = JsonParser.parseUserDetails(result, 0);
				activity.callbackHandler.sendEmptyMessage(5);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
