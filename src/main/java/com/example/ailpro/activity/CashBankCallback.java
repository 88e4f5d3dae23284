/*
 * Fills GetCashActivity.bankList from a bank-list reply, but only when resultNo is "1".
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class CashBankCallback implements HttpCallback2 {
	final GetCashActivity activity;

	CashBankCallback(GetCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String t) {
		
		try {
			JSONObject object=new JSONObject(t);
			
			if (object.getString("resultNo").equals("1")) {
				JSONObject object2=object.getJSONObject("cashBank");
				String sb=object.getString("cashBank");
				// The number of comma-separated parts in the cashBank text sets how many keys are
				// read, so three parts read keys "1", "2" and "3" in order.
				String[] banks=sb.split(",");
				for (int i = 0; i < banks.length; i++) {
					// Entries are appended, so a second reply adds to whatever the list already
					// holds.
					activity.bankList.add(object2.getString(i+1+""));
				}				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}



}
