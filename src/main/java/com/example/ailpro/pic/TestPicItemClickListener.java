package com.example.ailpro.pic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class TestPicItemClickListener implements AdapterView.OnItemClickListener {

	final TestPicActivity activity;

	TestPicItemClickListener(TestPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		intent.putExtra("imagelist", (Serializable) activity.images.get(position));
		activity.startActivity(intent);
		activity.finish();
	}
}
