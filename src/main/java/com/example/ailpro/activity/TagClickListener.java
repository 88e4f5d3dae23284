/*
 * Asks ChoosePayStyleActivity to remove the card item named by the clicked view's tag, converted
 * with toString.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TagClickListener implements OnClickListener {
    final ChoosePayStyleActivity activity;

    TagClickListener(ChoosePayStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeCardItem(v.getTag().toString());
    }
}
