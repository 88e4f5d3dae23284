/*
 * Finds score_key among the comma-separated key:value pairs stored under "scoreCan" in a JSON
 * string. It returns the matching value, or score_key itself when nothing matches or the JSON
 * fails to parse.
 */
package com.example.ailpro.util;

import com.example.ailpro.activity.BaseActivity;

import cn.cynonex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreMapper {

	public static String lookupScoreValue(String score_can, String score_key) {
		String index = score_key;
		try {
			JSONObject obj = new JSONObject(score_can);
			String[] indexs = obj.getString("scoreCan").split(",");
			for (int loop = 0; loop < indexs.length; loop++) {
				String[] str = indexs[loop].split(":");

				// Matches by substring, and later pairs win: with "a:1,ab:2" and key "a", both
				// match and "2" is returned.
				if (str[0].indexOf(score_key) > -1) {
					index = str[1];
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.log(BaseActivity.TEST_TAG, "index:--" + index);
		return index;
	}
}
