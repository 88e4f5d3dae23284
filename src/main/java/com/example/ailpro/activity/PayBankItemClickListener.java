/*
 * Handles a tap in the pay screen's recharge grid. It stores the value AppUtils.getCarrierPrefix
 * derives from the tapped position in remitItemId and shows the tapped entry of rechargeItems on
 * the toggle. It then hides the grid and resets its arrow image.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.R;
import com.example.ailpro.util.AppUtils;

import cn.cynonex.util.Logger;

/**
 * 选取内嵌网关银行
 */

class PayBankItemClickListener implements AdapterView.OnItemClickListener {

    final ChoosePayStyleActivity activity;

    PayBankItemClickListener(ChoosePayStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.remitItemId = AppUtils.getCarrierPrefix(position);
        Logger.debug(BaseActivity.TEST_TAG, "arg2:--" + position + "--hk_bank_id:---" + activity.remitItemId);
        activity.giftItemToggle.setText((CharSequence) activity.rechargeItems.get(position));
        activity.rechargeItemGrid.setVisibility(View.GONE);
        activity.itemGridArrow.setImageResource(R.drawable.arrow5);
    }
}
