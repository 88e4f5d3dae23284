/*
 * Keeps the single-column dialog's check flags and static selectedIndex in step with its wheel: on
 * each selection it clears all checks, checks the item at the new position, re-sets the adapter
 * data and stores the position for the confirm button to read.
 */
package com.example.ailpro.view.wheel;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

import cn.cynonex.util.Logger;

class SingleColumnScrollListener
        implements WheelScrollListener
{
    final SingleColumnPickerDialog picker;

    SingleColumnScrollListener(SingleColumnPickerDialog picker)
    {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(TosGallery gallery)
    {
        int pos = gallery.h();
        Logger.log(BaseActivity.TEST_TAG, "pos:---" + pos);
        // Events from any other gallery are ignored.
        if (gallery == this.picker.wheel)
        {
            this.picker.clearSelection();
            ((Menu)this.picker.items.get(pos)).setIscheck(true);
            ((HighlightWheelAdapter)this.picker.wheel.e()).setData(this.picker.items);
            this.picker.wheel.a(pos);
            SingleColumnPickerDialog.selectedIndex = pos;
        }
    }
}
