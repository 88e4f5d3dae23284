/*
 * Forwards a tap on a row's greeting area to UserAdapter.sayHi, passing that row's uid and its
 * position for the reply handler.
 */
package com.example.ailpro.adapter;

import android.view.View;

class SayHiClickListener implements View.OnClickListener {
	private final int position;

	final UserAdapter adapter;
	SayHiClickListener(UserAdapter userAdapter,int pos) {
		adapter=userAdapter;
		position=pos;
	}

	@Override
	public void onClick(View v) {
		adapter.sayHi(
            adapter.users.get(position).getUid(),
                    position);
	}
}
