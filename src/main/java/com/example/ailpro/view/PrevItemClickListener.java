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
        GenderDialog.index--;
        if (GenderDialog.index == -1) {
            GenderDialog.index = (owner.getItems()).size() - 1 ;
        }
        Logger.log(BaseActivity.TAG_BASE, "index----" + GenderDialog.index);
        (owner.picker).select((String) owner.getItems().get(GenderDialog.index));
        Logger.log(BaseActivity.TAG_BASE, "Selected----" + (owner.picker).value);

    }


}
