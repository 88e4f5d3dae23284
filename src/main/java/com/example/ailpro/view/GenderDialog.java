/*
 * Builds and at once shows a titleless dialog, on a transparent background, whose picker lists
 * ages 18 to 65, each with the 岁 suffix. The picker's selection listener, the previous and cycle
 * buttons and the bottom menu layout each get a listener object handed this instance.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.ailpro.R;

import java.util.ArrayList;
import java.util.List;

public class GenderDialog {
	Dialog dialog;
	Handler handler;
	Context context;

	PickerView picker;

	IndexSelectListener listener;

	String value = "";

	/**
	 * Static, so every instance shares it, and each new dialog resets it to 6.
	 */
	public static int defaultIndex = 0;
	LinearLayout bottomLayout;

	public GenderDialog(Context context, Handler handler) {
		this.handler = handler;
		this.context = context;
		dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gender_select);

		picker = (PickerView) dialog.findViewById(R.id.pickerview);
		picker.setItems(createAgeList());
		picker.setSelectListener(listener = new IndexSelectListener(this));

		defaultIndex = 6;

		ImageView prev = (ImageView) dialog.findViewById(R.id.prev_btn);
		ImageView right = (ImageView) dialog.findViewById(R.id.cycle_btn);

		right.setOnClickListener(new ItemCycleClickListener(this));
		prev.setOnClickListener(new PrevItemClickListener(this));
		bottomLayout = (LinearLayout) dialog.findViewById(R.id.menu_bottom);
		bottomLayout.setOnClickListener(new ConfirmItemClickListener(this));

		if (dialog != null) {
			dialog.show();
		}
	}

	// ages 18 to 65
	final List createAgeList() {
		List list = new ArrayList();
		// The bound 66 is exclusive, so the list holds 48 entries: index 0 is "18岁" and index 47
		// is "65岁".
		for (int i = 18; i < 66; i++) {
			list.add(i + "岁");
		}
		return list;
	}
}
