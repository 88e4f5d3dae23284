/*
 * Extends OnFlowItemClickListener with a region selection callback that takes four ints.
 */
package com.example.ailpro.view;

public abstract interface RegionSelectListener extends OnFlowItemClickListener {
	abstract void onRegionSelected(int selectedColor, int areaIndex, int provinceIndex,
			int position);
}
