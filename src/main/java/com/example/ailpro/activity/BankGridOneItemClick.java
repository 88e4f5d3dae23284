/*
 * Handles a tap in the first bank grid. The tapped position indexes two lists on
 * ChoosePayStyleActivity: a bank code from unusedListTwo and a display name from unusedListOne.
 * The grid then hides.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;

class BankGridOneItemClick implements AdapterView.OnItemClickListener{

	final ChoosePayStyleActivity activity;

	BankGridOneItemClick(ChoosePayStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// unusedListOne and unusedListTwo must share order and length, or the stored code and the
		// shown name refer to different banks.
		activity.bankCodeThree = (String) activity.unusedListTwo.get(position);
		Logger.log(BaseActivity.TEST_TAG,"bankidLsit:---"+activity.unusedListTwo.get(position));
		activity.bankNameViewOne.setText((String) activity.unusedListOne.get(position));
		activity.bankGridOne.setVisibility(View.GONE);
		activity.bankGridTwoArrow.setImageResource(R.drawable.bank_arrow);
	}
}
