/*
 * Click handler that opens ActiveEnterActivity, reading the id from the clicked view's tag and
 * passing it as the "id" string extra through the adapter's context.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.ActiveEnterActivity;

class ActiveEnterClickListener implements View.OnClickListener {
	final ActivityListAdapter host;
	
	 ActiveEnterClickListener (ActivityListAdapter host)
	 {
		 this.host = host;
	 }
	@Override
	public void onClick(View v) {
		Intent imageIntent = new Intent(host.context,ActiveEnterActivity.class);
		// The tag must be set on the clicked view, or toString() throws a NullPointerException.
		String id = v.getTag().toString();
		imageIntent.putExtra("id", id+"");
		host.context.startActivity(imageIntent);
	}

}
