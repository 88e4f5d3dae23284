/*
 * Save-and-toast handling of a server response for the fragment reached through a
 * GiftListHandler's outer field: on resultNo "1" it saves the returned user info, then it toasts
 * resultInfo either way.
 */
package com.example.ailpro.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class UserInfoCallback implements HttpCallback2
{

	final GiftListHandler fragment;

	UserInfoCallback(GiftListHandler giftListFragment)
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
			}

			ToastUtil.showToastText(json.getString("resultInfo"));
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

	}
}
