/*
 * Callback told which gallery has settled on a selection.
 */
package com.example.ailpro.view.wheel;

public abstract interface WheelScrollListener {

	   public abstract void onItemSelected(TosGallery gallery);

	}
