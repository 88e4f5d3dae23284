package com.example.ailpro.fragment;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.CompeteActivity;

class GoCompeteClickListener implements View.OnClickListener
{
	final GiftListHandler fragment;

	GoCompeteClickListener(GiftListHandler giftListFragment)
	{
		this.fragment = giftListFragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.fragment.getActivity(),
				CompeteActivity.class);
		fragment.fragment.startActivity(intent);
		fragment.fragment.getActivity().finish();
	}
}
