/*
 * Previous button of GenderDialog: moves the shared static defaultIndex back by one, wrapping from
 * the first entry to the last, and selects that entry in the picker. E.g. with 5 entries, index 0
 * becomes 4.
 */
package com.example.ailpro.view;

import android.view.View;

import com.example.ailpro.activity.BaseActivity;

import cn.cynonex.util.Logger;

/**
 * 接口，切换到上一项
 */
class PrevItemClickListener implements View.OnClickListener {
    final GenderDialog owner;

    PrevItemClickListener(GenderDialog genderDialog) {
        owner = genderDialog;
    }

    @Override
    public void onClick(View view) {
        GenderDialog.defaultIndex--;
        if (GenderDialog.defaultIndex == -1) {
            GenderDialog.defaultIndex = (owner.createAgeList()).size() - 1 ;
        }
        Logger.log(BaseActivity.TAG_BASE, "index----" + GenderDialog.defaultIndex);
        (owner.picker).selectItem((String) owner.createAgeList().get(GenderDialog.defaultIndex));
        Logger.log(BaseActivity.TAG_BASE, "Selected----" + (owner.picker).index);

    }


}
