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
		// content is set even when no list entry matches.
		dialog.content = Selected;
		// 记录选中项的位置
		for (int i = 0; i < dialog.getAgeList().size(); i++) {
			if (((String) dialog.getAgeList().get(i)).equals(Selected)) {
				GenderDialog.index = i;
				break;
			}
		}
		cn.cynonex.util.i.a(BaseActivity.TAG_BASE, "index----" + GenderDialog.index);
		cn.cynonex.util.i.a(BaseActivity.TAG_BASE, "Selected----" + dialog.picker.selected);
		cn.cynonex.util.i.a(BaseActivity.TAG_BASE, "mcontString----" + dialog.content);
	}
}
