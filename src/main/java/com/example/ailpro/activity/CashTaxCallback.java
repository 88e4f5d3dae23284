/*
 * Stores the cash-out tax rate from the server reply in GetCashActivity.taxRate when resultNo is
 * "1"; otherwise the previous rate is kept.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class CashTaxCallback implements HttpCallback2 {
	final GetCashActivity activity;

	CashTaxCallback(GetCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String t) {
		try {
			JSONObject object=new JSONObject(t);
			if (object.getString("resultNo").equals("1")) {
				// cashTax arrives as text and is parsed to a double, so "0.05" becomes 0.05.
				activity.taxRate=Double.parseDouble(object.getString("cashTax"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
