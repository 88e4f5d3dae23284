package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Account box: a text field with an arrow that drops down the saved accounts. Picking one copies
 * the name shown in its row into the field.
 */
public class DropEditText extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private EditText editText;
	private TextView arrowView;
	private ListView listView;
	private PopupWindow popupWindow;
	private ListAdapter adapter;

	public DropEditText(Context context) {
		this(context, null);
	}

	public DropEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		editText = new EditText(context);
		editText.setSingleLine(true);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		editText.setBackgroundColor(Color.TRANSPARENT);
		addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		arrowView = new TextView(context);
		arrowView.setText("\u25BC");
		arrowView.setTextColor(Color.GRAY);
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		arrowView.setPadding(pad, pad, pad, pad);
		arrowView.setOnClickListener(this);
		addView(arrowView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		listView.setOnItemClickListener(this);
	}

	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	public Editable getText() {
		return editText.getText();
	}

	@Override
	public void onClick(View v) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		if (popupWindow == null) {
			popupWindow = new PopupWindow(listView, getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			popupWindow.setOutsideTouchable(true);
		}
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			popupWindow.setWidth(getWidth());
			popupWindow.showAsDropDown(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItem lets the adapter fill in what belongs to the chosen account.
		adapter.getItem(position);
		TextView nameView = findTextView(view);
		if (nameView != null) {
			editText.setText(nameView.getText());
			editText.setSelection(editText.getText().length());
		}
		popupWindow.dismiss();
	}

	private static TextView findTextView(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findTextView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
