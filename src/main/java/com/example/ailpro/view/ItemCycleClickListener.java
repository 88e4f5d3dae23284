package com.example.ailpro.view;

import android.view.View;

import com.example.ailpro.activity.BaseActivity;

import cn.cynonex.util.Logger;

/**
 * Each click advances the shared static index and wraps to 0 at the end of the list, then reports
 * the new item.
 */
class ItemCycleClickListener implements android.view.View.OnClickListener {

	final GenderDialog owner;

	ItemCycleClickListener(GenderDialog genderdialog) {
		owner = genderdialog;
	}

	@Override
	public void onClick(View v) {
		GenderDialog.index++;
		// Equality check only; an index already past the size would not wrap.
		if (GenderDialog.index == owner.getItems().size())
			GenderDialog.index = 0;

		Logger.i(BaseActivity.TAG_BASE, "index----" + GenderDialog.index);
		owner.listener.onSelected((String) owner.getItems().get(GenderDialog.index));
		Logger.i(BaseActivity.TAG_BASE, "Selected----" + owner.listener.owner);
	}
}
