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

	ItemCycleClickListener(GenderDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View v) {
		GenderDialog.defaultIndex++;
		// Equality check only; an index already past the size would not wrap.
		if (GenderDialog.defaultIndex == owner.createAgeList().size())
			GenderDialog.defaultIndex = 0;

		Logger.i(BaseActivity.TAG_BASE, "index----" + GenderDialog.defaultIndex);
		owner.listener.onSelected((String) owner.createAgeList().get(GenderDialog.defaultIndex));
		Logger.i(BaseActivity.TAG_BASE, "Selected----" + owner.value);
	}
}
