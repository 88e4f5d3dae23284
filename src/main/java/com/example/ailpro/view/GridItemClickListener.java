/*
 * Turns a tap on a grid cell into a bank name by indexing AppUtils.getBankNames() with the clicked
 * position, so the grid must list banks in that order, then hands it to the owning dialog's
 * onBankSelected.
 */
package com.example.ailpro.view;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.util.AppUtils;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final BankPickerDialog owner;

	GridItemClickListener(BankPickerDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position,
			long l) {
		owner.onBankSelected(new StringBuilder(String
				.valueOf((String) AppUtils.getBankNames().get(position)))
				.toString());
	}
}
