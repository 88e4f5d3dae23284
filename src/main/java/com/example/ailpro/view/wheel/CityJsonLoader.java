/*
 * A Runnable that loads the city_json.txt asset via the area picker and feeds the text to
 * parseMenu.
 */
package com.example.ailpro.view.wheel;

class CityJsonLoader implements Runnable {
	final AreaPickerDialog picker;

	CityJsonLoader(AreaPickerDialog picker) {
		this.picker = picker;
	}

	@Override
	public void run() {
		String json = this.picker.readAssetFile("city_json.txt");
		this.picker.parseMenu(json);
	}
}
