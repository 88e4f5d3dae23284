/*
 * Forwards a tap on a talk's heart button to TalkAdapter2.dispatchAction with action 0, reading
 * the row position back from the string tag that getView set on the view.
 */
package com.example.ailpro.adapter;

import android.view.View;

class HeartClickListener implements View.OnClickListener {
 final TalkAdapter2 owner;
    HeartClickListener(final  TalkAdapter2 self) {
        owner = self;
    }

    @Override
    public void onClick(final View v) {
    	owner.dispatchAction(0,Integer.parseInt(v.getTag().toString()),v);
    }
}
