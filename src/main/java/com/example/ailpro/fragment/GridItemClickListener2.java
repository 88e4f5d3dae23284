/*
 * Item click handler for GiftListFragment: stores the tapped gift's user id in toUid, then opens
 * an ItemSelectPopup bound to that fragment's handler.
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.ItemSelectPopup;

class GridItemClickListener2 implements AdapterView.OnItemClickListener
{
	final GiftListFragment fragment;

	GridItemClickListener2(GiftListFragment giftListFragment)
	{
		this.fragment = giftListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		fragment.toUid = fragment.adapter.getGift(position).getUid();
		new ItemSelectPopup(fragment.getActivity(), fragment.handler);
	}
}
