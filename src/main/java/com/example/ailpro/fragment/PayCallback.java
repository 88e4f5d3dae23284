/*
 * Handles the payment response: on resultNo "1" it stores and saves the returned user info, then
 * posts 40 so GiftHandler sends the gift. Any other result does nothing.
 */
package com.example.ailpro.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class PayCallback implements HttpCallback2
{
	final GiftHandler fragment;

	PayCallback(GiftHandler giftHandler)
	{
		this.fragment = giftHandler;
	}

	@Override
	public void onResult(String s)
	{
		try
		{
			JSONObject json = new JSONObject(s);

			// 将获取的个人信息保存
			if (json.getString("resultNo").equals("1"))
			{
				fragment.owner.userInfo
						.setUserInfo(s);
				fragment.owner.userInfo
						.saveUserInfo(fragment.owner.getActivity());
				fragment.owner.handler.sendEmptyMessage(40);
			}
		} catch (JSONException e)
		{
			// Bad JSON or a missing resultNo ends here, and the gift is not sent.
			e.printStackTrace();
		}

	}
}
