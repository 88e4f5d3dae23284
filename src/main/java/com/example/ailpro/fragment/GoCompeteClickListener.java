/*
 * Click handler that opens CompeteActivity and finishes the current activity; it reaches the
 * fragment through the outer field of a GiftListHandler.
 */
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
		Intent intent = new Intent(fragment.outer.getActivity(),
				CompeteActivity.class);
		fragment.outer.startActivity(intent);
		fragment.outer.getActivity().finish();
	}
}
