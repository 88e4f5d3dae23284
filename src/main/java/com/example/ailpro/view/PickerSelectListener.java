package com.example.ailpro.view;

/**
 * Told the item a PickerView settles on.
 */
public interface PickerSelectListener {

	void onSelected(String item);
}
