/*
 * Handles a tap in the third bank grid. The position picks a code from unusedListTwo into
 * bankCodeTwo and a name from unusedListOne into bankNameViewThree, and then the grid hides.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;

class BankGridThreeItemClick implements AdapterView.OnItemClickListener {

	final ChoosePayStyleActivity activity;

	BankGridThreeItemClick(ChoosePayStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Logger.log(BaseActivity.TEST_TAG,"bankidLsit:---"+activity.unusedListTwo.get(position));
		activity.bankCodeTwo = (String) activity.unusedListTwo.get(position);
		activity.bankNameViewThree.setText((String) activity.unusedListOne.get(position));
		activity.bankGridThree.setVisibility(View.GONE);
		// Every grid listener resets the same bankGridTwoArrow image when its grid closes.
		activity.bankGridTwoArrow.setImageResource(R.drawable.bank_arrow);
	}
}
