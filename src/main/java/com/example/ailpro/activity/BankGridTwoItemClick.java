/*
 * Handles a tap in the second bank grid. The position selects a code from unusedListTwo into
 * bankCodeOne and the matching name from unusedListOne into bankNameViewTwo, and the grid closes.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;

class BankGridTwoItemClick implements AdapterView.OnItemClickListener {

	final ChoosePayStyleActivity activity;

	BankGridTwoItemClick(ChoosePayStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Logger.log(BaseActivity.TEST_TAG,"bankidLsit:---"+activity.unusedListTwo.get(position));
		activity.bankCodeOne = (String) activity.unusedListTwo.get(position);
		activity.bankNameViewTwo.setText((String) activity.unusedListOne.get(position));
		// Hiding the grid after a pick makes it act as a drop-down.
		activity.bankGridTwo.setVisibility(View.GONE);
		activity.bankGridTwoArrow.setImageResource(R.drawable.bank_arrow);
	}
}
