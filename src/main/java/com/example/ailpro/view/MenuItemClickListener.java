package com.example.ailpro.view;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.model.ActionItem;

class MenuItemClickListener implements AdapterView.OnItemClickListener
{

	final MenuPopupWindow menu;

	MenuItemClickListener(MenuPopupWindow menu)
	{
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Dismissed before the callback, so the listener may safely show another window.
		menu.dismiss();
		if (menu.actionListener != null)
		{
			// Position indexes straight into items, matching MenuAdapter's ordering.
			menu.actionListener.onActionItemClick((ActionItem) menu.items.get(position), position);
		}
	}
}
