/*
 * Handles scrolling for the two-column range dialog. Moving the first wheel checks the new item,
 * records its position, and rebuilds the second list through the FilterOptions builder for that
 * type starting at that position; it then resets the second wheel to its first entry and
 * selectedSecondIndex to 0. Moving the second wheel only moves its check and records the position.
 */
package com.example.ailpro.view.wheel;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.filter.FilterOptions;

import cn.cynonex.util.Logger;

class TwoColumnScrollListener
        implements WheelScrollListener
{
    final TwoColumnPickerDialog picker;

    TwoColumnScrollListener(TwoColumnPickerDialog picker)
    {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(TosGallery gallery)
    {
        int pos = gallery.h();
        Logger.log(BaseActivity.TEST_TAG, "pos:---" + pos);
        if (gallery == this.picker.firstWheel)
        {
            this.picker.clearFirstSelection();
            ((Menu)this.picker.firstItems.get(pos)).setIscheck(true);
            ((HighlightWheelAdapter)this.picker.firstWheel.e()).setData(this.picker.firstItems);
            this.picker.firstWheel.a(pos);
            // The first wheel's position is stored before the second list is rebuilt from it.
            TwoColumnPickerDialog.selectedFirstIndex = pos;
            // the second column only offers values from the first choice upwards
            if (this.picker.type == SearchActivity.optionTwo)
                this.picker.secondItems = FilterOptions.getAgeOptionsFrom(pos);
            else if (this.picker.type == SearchActivity.optionThree) {
                this.picker.secondItems = FilterOptions.getHeightOptionsFrom(pos);
            }
            // Position 0 of the rebuilt list becomes the default second choice, and an empty list
            // would make get(0) throw; for any other type, secondItems keeps its previous list but
            // is still reset to position 0.
            this.picker.clearSecondSelection();
            ((Menu)this.picker.secondItems.get(0)).setIscheck(true);
            ((HighlightWheelAdapter)this.picker.secondWheel.e()).setData(this.picker.secondItems);
            this.picker.secondWheel.a(0);
            TwoColumnPickerDialog.selectedSecondIndex = 0;
        }

        // Not an else-if, but the two reference checks exclude each other, so at most one branch
        // runs per event.
        if (gallery == this.picker.secondWheel) {
            this.picker.clearSecondSelection();
            ((Menu)this.picker.secondItems.get(pos)).setIscheck(true);
            ((HighlightWheelAdapter)this.picker.secondWheel.e()).setData(this.picker.secondItems);
            this.picker.secondWheel.a(pos);
            // The second wheel's position is recorded for onClick to read.
            TwoColumnPickerDialog.selectedSecondIndex = pos;
        }
    }
}
