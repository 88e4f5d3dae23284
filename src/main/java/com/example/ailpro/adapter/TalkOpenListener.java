/*
 * Opens DtContentActivity for the talk at the captured index. The Talk object is passed as the
 * Serializable extra "talk", so list items must implement Serializable for the cast to succeed.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DtContentActivity;

import java.io.Serializable;

class TalkOpenListener implements View.OnClickListener {
	
	final TalkAdapter adapter;

	TalkOpenListener(final TalkAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }



	@Override
    public void onClick(final View v) {
        final Intent intent = new Intent(adapter.context, DtContentActivity.class);
        intent.putExtra("talk", (Serializable) adapter.talks.get(position));
        adapter.context.startActivity(intent);
    }

    private final int position;

}
