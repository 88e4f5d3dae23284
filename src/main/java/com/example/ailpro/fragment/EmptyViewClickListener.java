/*
 * Click handler for the empty-gift image: resets the shared counter to zero, opens MyXdActivity
 * and finishes the activity hosting the gift fragment.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.MyXdActivity;
import com.example.ailpro.filter.SharedCounter;

class EmptyViewClickListener implements View.OnClickListener
{
	final GiftHandler fragment;

	EmptyViewClickListener(GiftHandler giftHandler)
	{
		this.fragment = giftHandler;
	}

	@Override
	public void onClick(View v)
	{
		SharedCounter.count=0;
		Intent intent = new Intent(fragment.owner.getActivity(),
				MyXdActivity.class);
		fragment.owner.startActivity(intent);
		fragment.owner.getActivity().finish();

	}
}
