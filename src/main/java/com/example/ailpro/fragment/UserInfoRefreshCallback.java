/*
 * For the fragment behind a GiftListHandler: on resultNo "1" it saves the returned user info and
 * posts message 40 to that fragment's handler; other results are ignored and no message is posted.
 */
package com.example.ailpro.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class UserInfoRefreshCallback implements HttpCallback2
{

	final GiftListHandler fragment;

	UserInfoRefreshCallback(GiftListHandler giftListFragment)
	{
		this.fragment = giftListFragment;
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
				fragment.outer.userInfo.setUserInfo(s);
				fragment.outer.userInfo.saveUserInfo(fragment.outer.getActivity());

				fragment.outer.handler.sendEmptyMessage(40);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

	}
}
