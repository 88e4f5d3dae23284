/*
 * Handles a tap on a grid item using the item code at that position. If the user's count of that
 * item is above zero, it sends message 60 with "code,1" to the popup's handler; otherwise it opens
 * a GiftDialog. Either way, the grid dialog is then dismissed.
 */
package com.example.ailpro.view;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;

// 列表项点击事件
class PopupItemClickListener implements AdapterView.OnItemClickListener {
	final ItemSelectPopup popup;

	PopupItemClickListener(ItemSelectPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// getItemNum must return a decimal string, or parseInt throws; for example, code 12 with
		// count "3" sends "12,1".
		if (Integer.parseInt(UserInfo.getInstance(popup.context).getItemNum(
				LoveQuotes.getCodes().get(position) + "")) > 0) {
			popup.handler.obtainMessage(60,
					LoveQuotes.getCodes().get(position) + ",1")
					.sendToTarget();
		} else {
			new GiftDialog(popup.context, popup.handler,
					LoveQuotes.getCodes().get(position) + "", position, 0);
		}
		popup.gridDialog.dismiss();
	}
}
