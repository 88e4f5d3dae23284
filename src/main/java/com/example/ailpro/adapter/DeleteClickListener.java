/*
 * Handles taps on an account row's avatar by building a NoticeDialog in the adapter's context with
 * a delete-account prompt and title.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.view.NoticeDialog;

class DeleteClickListener implements View.OnClickListener {
	final AccountAdapter adapter;

	DeleteClickListener(AccountAdapter accountAdapter) {
		adapter = accountAdapter;
	}

	@Override
	public void onClick(View v) {

		// The tapped view is handed on because its tag holds the uid of the account to delete.
		new NoticeDialog(adapter.context, "确定要删除这个账户吗？", new DeleteConfirmListener(
				this,v), "删除账户");

	}
}
