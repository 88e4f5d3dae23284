/*
 * Records a picker selection in the GenderDialog: stores the chosen text, saves its position in
 * the age list into the static defaultIndex, and logs both.
 */
package com.example.ailpro.view;

import com.example.ailpro.activity.BaseActivity;

class IndexSelectListener implements PickerSelectListener {
	final GenderDialog dialog;

	IndexSelectListener(GenderDialog dialog) {
		this.dialog = dialog;
	}

	// 覆写选中方法
	@Override
	public void onSelected(String Selected) {
		// value is set even when no list entry matches.
		dialog.value = Selected;
		// 记录选中项的位置
		for (int i = 0; i < dialog.createAgeList().size(); i++) {
			// createAgeList is called again on every iteration. If nothing matches, defaultIndex
			// keeps its previous value.
			if (((String) dialog.createAgeList().get(i)).equals(Selected)) {
				GenderDialog.defaultIndex = i;
				break;
			}
		}
		cn.cynonex.util.Logger.log(BaseActivity.TAG_BASE, "index----" + GenderDialog.defaultIndex);
		cn.cynonex.util.Logger.log(BaseActivity.TAG_BASE, "Selected----" + dialog.picker.index);
		cn.cynonex.util.Logger.log(BaseActivity.TAG_BASE, "mcontString----" + dialog.value);
	}
}
