/*
 * Tracks the birthday dialog's three wheels. For whichever wheel fired, it clears that list's
 * checks, checks the item at the new position, re-sets the adapter data and stores the position in
 * the dialog's matching static index, which the confirm button reads later. The wheels are
 * independent: changing the year or month leaves the day list unchanged.
 */
package com.example.ailpro.view.wheel;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

import cn.cynonex.util.Logger;

class BirthdayScrollListener
        implements WheelScrollListener
{
    final BirthdayPickerDialog picker;

    BirthdayScrollListener(BirthdayPickerDialog picker)
    {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(TosGallery gallery)
    {
        // pos indexes straight into the list that belongs to the wheel that fired.
        int pos = gallery.h();
        Logger.log(BaseActivity.TEST_TAG, "pos:---" + pos);
        // Wheels are compared by reference, and a gallery that matches none of them is ignored.
        if (gallery == this.picker.yearWheel)
        {
            this.picker.clearYearSelection();
            ((Menu)this.picker.yearItems.get(pos)).setIscheck(true);
            ((HighlightWheelAdapter)this.picker.yearWheel.e()).setData(this.picker.yearItems);
            this.picker.yearWheel.a(pos);
            BirthdayPickerDialog.selectedYearIndex = pos;
        }else if (gallery == this.picker.monthWheel) {
            this.picker.clearMonthSelection();
            ((Menu)this.picker.monthItems.get(pos)).setIscheck(true);
            ((HighlightWheelAdapter)this.picker.monthWheel.e()).setData(this.picker.monthItems);
            this.picker.monthWheel.a(pos);
            BirthdayPickerDialog.selectedMonthIndex = pos;
        }else if (gallery == this.picker.dayWheel) {
            this.picker.clearDaySelection();
            ((Menu)this.picker.dayItems.get(pos)).setIscheck(true);
            ((HighlightWheelAdapter)this.picker.dayWheel.e()).setData(this.picker.dayItems);
            this.picker.dayWheel.a(pos);
            BirthdayPickerDialog.selectedDayIndex = pos;
        }
    }
}
