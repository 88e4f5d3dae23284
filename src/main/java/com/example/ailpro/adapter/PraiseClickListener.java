/*
 * Forwards a tap on a talk's praise block to TalkAdapter.praiseTalk. It passes the talk index
 * captured when the row was bound, plus the tapped view, in which praiseTalk finds the count
 * label.
 */
package com.example.ailpro.adapter;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {
	
	final TalkAdapter adapter;

	PraiseClickListener(final TalkAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }



	@Override
    public void onClick(final View v) {
        adapter.praiseTalk(position, v);
    }

    private final int position;

}
