/*
 * Forwards a tap on a talk's praise button to TalkAdapter2.dispatchAction with action 2, using the
 * row position stored as the view's string tag.
 */
package com.example.ailpro.adapter;

import android.view.View;

class PraiseClickListener3 implements View.OnClickListener {
	final TalkAdapter2 owner;

	PraiseClickListener3(final TalkAdapter2 adapter) {
		super();
		owner = adapter;
	}

	public void onClick(final View v) {
		owner.dispatchAction(2,Integer.parseInt(v.getTag().toString()),v);
	}
}
