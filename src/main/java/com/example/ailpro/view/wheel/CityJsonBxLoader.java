/*
 * A Runnable that reads the city_json_bx.txt asset through the area picker and passes the text to
 * its parseMenu.
 */
package com.example.ailpro.view.wheel;

class CityJsonBxLoader implements Runnable {
    final AreaPickerDialog picker;

    CityJsonBxLoader(AreaPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void run()
    {
        String str = this.picker.readAssetFile("city_json_bx.txt");
        this.picker.parseMenu(str);
    }
}
