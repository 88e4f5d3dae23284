/*
 * Keeps the area picker's three wheels (province, city and district) consistent when one of them
 * settles on an item. A province change rebuilds the city list from that province's "sub" JSON
 * array, then rebuilds the district list from the first city's "sub", and checks the first entry
 * of each. A city change rebuilds only the districts, and a district change just moves the check.
 * Each result is written to the picker's static selectedProvince, selectedCity and
 * selectedDistrict. The listener reads and replaces the picker's package-private lists and JSON
 * arrays directly, so provinceArray and cityArray must already be filled before the matching wheel
 * scrolls.
 */
package com.example.ailpro.view.wheel;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import cn.cynonex.util.Logger;

class AddressScrollListener implements WheelScrollListener
{
    /**
     * The dialog whose lists, JSON arrays and wheels this listener reads and overwrites; it holds
     * a reference to that dialog, not a copy.
     */
    final AreaPickerDialog picker;

    AddressScrollListener(AreaPickerDialog picker)
    {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(TosGallery gallery) {
        // Whichever wheel fired, pos is used directly as an index into that wheel's Menu list, so
        // each list must line up item for item with what its wheel shows.
        int pos = gallery.h();
        Logger.log(BaseActivity.TEST_TAG, "pos:---" + pos);
        if (gallery == this.picker.provinceWheel) {
            // Reset the province check flags before marking the new selection, then hand the list
            // back to the adapter through setData.
            this.picker.clearProvinceChecks();
            Menu selected = (Menu)this.picker.provinces.get(pos);
            selected.setIscheck(true);
            ((MenuWheelAdapter)this.picker.provinceWheel.e()).setData(this.picker.provinces);
            this.picker.provinceWheel.a(pos);
            // Looks the selection up again by name, and the first province with a matching name
            // wins, so duplicate names resolve to the earliest entry; every path inside the match
            // returns, so at most one match is processed.
            for (int j = 0; j < this.picker.provinces.size(); j++)
                if (((Menu)this.picker.provinces.get(j)).getName().equals(selected.getName())) {
                    // The province's own index is stored, and the same value picks its JSON object
                    // out of provinceArray just below.
                    AreaPickerDialog.selectedProvince = ((Menu)this.picker.provinces.get(j)).getIndex();
                    Logger.log(BaseActivity.TAG_BASE, "--provinceindex--" + ((Menu)this.picker.provinces.get(j)).getIndex());
                    Logger.log(BaseActivity.TAG_BASE, "--provincename--" + ((Menu)this.picker.provinces.get(j)).getName());
                    Logger.log(BaseActivity.TAG_BASE, "--provinceid--" + ((Menu)this.picker.provinces.get(j)).getId());
                    try
                    {
                        // rebuild the city wheel for the chosen province and select its first city
                        this.picker.cityArray = new JSONArray(this.picker.provinceArray.getJSONObject(((Menu)this.picker.provinces.get(j)).getIndex()).getString("sub"));
                        // cityArray stays on the picker because a later city change reads it
                        // again; the cities field gets a new list rather than the old one being
                        // cleared.
                        this.picker.cities = new ArrayList();
                        for (int k = 0; k < this.picker.cityArray.length(); k++) {
                            Menu city = new Menu();
                            // Index k equals the city's position in both cityArray and cities, so
                            // the third JSON entry gets index 2; the city branch later relies on
                            // this when it indexes cityArray with selectedCity.
                            city.setIndex(k);
                            city.setId(this.picker.cityArray.getJSONObject(k).getString("id"));
                            city.setName(this.picker.cityArray.getJSONObject(k).getString("name"));
                            this.picker.cities.add(city);
                        }
                        this.picker.clearCityChecks();
                        // The first city becomes the default; if the province's "sub" array is
                        // empty, cities is empty and get(0) throws IndexOutOfBoundsException.
                        AreaPickerDialog.selectedCity = ((Menu)this.picker.cities.get(0)).getIndex();
                        ((Menu)this.picker.cities.get(0)).setIscheck(true);
                        ((MenuWheelAdapter)this.picker.cityWheel.e()).setData(this.picker.cities);
                        this.picker.cityWheel.a(0);
                        // then the district wheel for that first city
                        this.picker.districtArray = new JSONArray(this.picker.cityArray.getJSONObject(((Menu)this.picker.cities.get(0)).getIndex()).getString("sub"));
                        // Districts come from the first city's "sub" array, which is looked up
                        // through that city's index (0 here).
                        this.picker.districts = new ArrayList();
                        for (int m = 0; m < this.picker.districtArray.length(); m++) {
                            Menu district = new Menu();
                            district.setIndex(m);
                            district.setId(this.picker.districtArray.getJSONObject(m).getString("id"));
                            district.setName(this.picker.districtArray.getJSONObject(m).getString("name"));
                            this.picker.districts.add(district);
                        }
                        this.picker.clearDistrictChecks();
                        ((Menu)this.picker.districts.get(0)).setIscheck(true);
                        // The first district becomes the default, following the same get(0) rule
                        // as the cities.
                        AreaPickerDialog.selectedDistrict = ((Menu)this.picker.districts.get(0)).getIndex();
                        ((MenuWheelAdapter)this.picker.districtWheel.e()).setData(this.picker.districts);
                        this.picker.districtWheel.a(0);
                        // Returning right after the first match stops the scan over the remaining
                        // provinces.
                        return;
                    }
                    catch (JSONException e)
                    {
                        // Malformed JSON is only logged; steps that finished before the failure,
                        // such as a replaced cityArray or cities list, are not rolled back.
                        e.printStackTrace();
                        return;
                    }
                }
            return;
        }
        if (gallery == this.picker.cityWheel) {
            this.picker.clearCityChecks();
            Menu selected = (Menu)this.picker.cities.get(pos);
            selected.setIscheck(true);
            ((MenuWheelAdapter)this.picker.cityWheel.e()).setData(this.picker.cities);
            this.picker.cityWheel.a(pos);
            // A new district list is started here and filled by the loop under the matching city.
            this.picker.districts = new ArrayList();
            for (int i = 0; i < this.picker.cities.size(); i++)
                if (((Menu)this.picker.cities.get(i)).getName().equals(selected.getName())) {
                    AreaPickerDialog.selectedCity = ((Menu)this.picker.cities.get(i)).getIndex();
                    Logger.log(BaseActivity.TAG_BASE, "--cityindex--" + ((Menu)this.picker.cities.get(i)).getIndex());
                    Logger.log(BaseActivity.TAG_BASE, "--cityname--" + ((Menu)this.picker.cities.get(i)).getName());
                    Logger.log(BaseActivity.TAG_BASE, "--cityid--" + ((Menu)this.picker.cities.get(i)).getId());
                    try
                    {
                        // selectedCity, set just above from the matching city's index, picks that
                        // city's JSON object, so cityArray must still be the array the cities list
                        // was built from.
                        this.picker.districtArray = new JSONArray(this.picker.cityArray.getJSONObject(AreaPickerDialog.selectedCity).getString("sub"));
                        for (int n = 0; n < this.picker.districtArray.length(); n++) {
                            Menu district = new Menu();
                            district.setIndex(n);
                            district.setId(this.picker.districtArray.getJSONObject(n).getString("id"));
                            district.setName(this.picker.districtArray.getJSONObject(n).getString("name"));
                            this.picker.districts.add(district);
                        }
                        // The first district becomes the default district.
                        AreaPickerDialog.selectedDistrict = ((Menu)this.picker.districts.get(0)).getIndex();
                    }
                    catch (JSONException e)
                    {
                        // After a parse failure, execution still falls through to the lines below,
                        // which call districts.get(0) on whatever was added so far.
                        e.printStackTrace();
                    }
                    this.picker.clearDistrictChecks();
                    ((Menu)this.picker.districts.get(0)).setIscheck(true);
                    ((MenuWheelAdapter)this.picker.districtWheel.e()).setData(this.picker.districts);
                    this.picker.districtWheel.a(0);
                    return;
                }
            return;
        }
        // A district change needs no cascade: it only moves the check and records the district's
        // index.
        if (gallery == this.picker.districtWheel) {
            this.picker.clearDistrictChecks();
            ((Menu)this.picker.districts.get(pos)).setIscheck(true);
            ((MenuWheelAdapter)this.picker.districtWheel.e()).setData(this.picker.districts);
            this.picker.districtWheel.a(pos);
            AreaPickerDialog.selectedDistrict = ((Menu)this.picker.districts.get(pos)).getIndex();
        }
    }
}
