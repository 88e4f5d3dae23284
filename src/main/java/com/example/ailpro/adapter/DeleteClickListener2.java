/*
 * Reacts to a tap on a talk's layout by opening a confirmation dialog. The actual deletion waits
 * for DeleteConfirmListener2, which receives this listener and the talk index.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.view.NoticeDialog;

class DeleteClickListener2 implements View.OnClickListener {
	
	final TalkAdapter adapter;

	DeleteClickListener2(final TalkAdapter talkAdapter, final int position) {
        super();
        this.adapter = talkAdapter;
        this.position = position;
    }



	@Override
    public void onClick(final View v) {
        new NoticeDialog(adapter.context, "确认删除该动态吗？", new DeleteConfirmListener2(this, position), "删除");
    }

    private final int position;

}
