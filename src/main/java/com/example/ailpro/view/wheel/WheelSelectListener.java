/*
 * Reacts to a wheel selection in a WheelDateDialog by moving the check mark to the selected item,
 * refreshing the adapter and remembering the position.
 */
package com.example.ailpro.view.wheel;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

class WheelSelectListener implements WheelScrollListener
{
	final WheelDateDialog dialog;
    
    WheelSelectListener(WheelDateDialog dateDialog)
    {
        dialog = dateDialog;
    }

	@Override
	public void onItemSelected(TosGallery wheelIsolateGallery) {
		int pos=wheelIsolateGallery.getSelectedItemPosition();
		Logger.log(BaseActivity.TEST_TAG, "pos:---"+pos);
		// Events from any other gallery are ignored.
		if (wheelIsolateGallery == dialog.wheelView) {
			dialog.uncheckAll();
			((Menu)dialog.menuItems.get(pos)).setIscheck(true);
			((HighlightWheelAdapter) dialog.wheelView.getWheelAdapter()).setData(dialog.menuItems);//执行了数据刷新
			dialog.wheelView.setSelection(pos);//手动执行跳转指定位置
			// Stored last; the confirm button reads this position to pick the item it sends.
			WheelDateDialog.selectedPosition=pos;
		}
	}
}
