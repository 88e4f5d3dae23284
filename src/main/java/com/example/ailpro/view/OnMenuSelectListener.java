/*
 * Callback that receives the Menu item a user selected.
 */
package com.example.ailpro.view;

import com.example.ailpro.model.Menu;

public interface OnMenuSelectListener {

	public void onMenuSelected(Menu selectedItem);

}
