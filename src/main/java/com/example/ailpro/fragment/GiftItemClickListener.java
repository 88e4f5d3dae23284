/*
 * Row click handler for the gift list: records the tapped row's user id as the gift recipient,
 * then opens an ItemSelectPopup that reports back through the fragment's GiftHandler.
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.ItemSelectPopup;

class GiftItemClickListener implements AdapterView.OnItemClickListener
{
	final LoveGiftFragment fragment;

	GiftItemClickListener(LoveGiftFragment giftFragment)
	{
		this.fragment = giftFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		fragment.selectedUid = fragment.adapter.getGift(position).getUid();
		new ItemSelectPopup(fragment.getActivity(), fragment.handler);
	}
}
