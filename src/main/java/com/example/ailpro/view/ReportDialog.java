/*
 * Shows a report form with six reason buttons and an optional free-text field, then hands the
 * result to a ConfirmCallback. Each RadioButton has its own click listener; a click unchecks the
 * other five and records the button's number in reason. Submitting with no reason chosen shows a
 * toast and keeps the form open.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.ToastUtil;

public class ReportDialog implements View.OnClickListener {
	
	Dialog dialog;
	TextView titleView, submitButton;
	RadioButton radioOne,radioTwo,radioThree,radioFour,radioFive,radioSix;
	ConfirmCallback listener;
	Context context;
	/**
	 * reason stays null until a radio button is clicked; after that it holds "1" to "6".
	 */
	String title,reason;
	EditText otherEdit;
	
	public ReportDialog(Context context,String title,ConfirmCallback listener) {
		this.listener = listener;
		this.title = title;
		this.context = context;
		// Uses a default-theme dialog with a transparent background and no title. These are set
		// before setContentView, as requestWindowFeature requires.
		dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_report);		
		titleView = (TextView) dialog.findViewById(R.id.title);
		radioOne=(RadioButton)dialog.findViewById(R.id.radio_one);
		radioTwo=(RadioButton)dialog.findViewById(R.id.radio_two);
		radioThree=(RadioButton)dialog.findViewById(R.id.radio_three);
		radioFour=(RadioButton)dialog.findViewById(R.id.radio_four);
		radioFive=(RadioButton)dialog.findViewById(R.id.radio_five);
		radioSix=(RadioButton)dialog.findViewById(R.id.radio_six);
		otherEdit=(EditText)dialog.findViewById(R.id.other_edit);
		submitButton = (TextView) dialog.findViewById(R.id.submit_button);
		
		titleView.setText(this.title);
		radioOne.setOnClickListener(this);
		radioTwo.setOnClickListener(this);
		radioThree.setOnClickListener(this);
		radioFour.setOnClickListener(this);
		radioFive.setOnClickListener(this);
		radioSix.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		dialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radio_one:	
			// Each case checks its own button and clears the other five by hand, so exactly one
			// button shows as checked after any click.
			radioOne.setChecked(true);
			radioTwo.setChecked(false);
			radioThree.setChecked(false);
			radioFour.setChecked(false);
			radioFive.setChecked(false);
			radioSix.setChecked(false);
			reason="1";
			break;
		case R.id.radio_two:	
			radioOne.setChecked(false);
			radioTwo.setChecked(true);
			radioThree.setChecked(false);
			radioFour.setChecked(false);
			radioFive.setChecked(false);
			radioSix.setChecked(false);
			reason="2";
			break;
		case R.id.radio_three:	
			radioOne.setChecked(false);
			radioTwo.setChecked(false);
			radioThree.setChecked(true);
			radioFour.setChecked(false);
			radioFive.setChecked(false);
			radioSix.setChecked(false);
			reason="3";
			break;
		case R.id.radio_four:	
			radioOne.setChecked(false);
			radioTwo.setChecked(false);
			radioThree.setChecked(false);
			radioFour.setChecked(true);
			radioFive.setChecked(false);
			radioSix.setChecked(false);
			reason="4";
			break;
		case R.id.radio_five:	
			radioOne.setChecked(false);
			radioTwo.setChecked(false);
			radioThree.setChecked(false);
			radioFour.setChecked(false);
			radioFive.setChecked(true);
			radioSix.setChecked(false);
			reason="5";
			break;
		case R.id.radio_six:	
			radioOne.setChecked(false);
			radioTwo.setChecked(false);
			radioThree.setChecked(false);
			radioFour.setChecked(false);
			radioFive.setChecked(false);
			radioSix.setChecked(true);
			reason="6";
			break;
		case R.id.submit_button:
			if(reason==null){
				ToastUtil.showToastText("你还没选择举报内容");
				return;
			}
			// Dismisses before calling back, so the form is already closed when the listener runs.
			dialog.dismiss();
			// Empty extra text sends only the reason, e.g. "3". Otherwise the reason and the text
			// are joined with '#', e.g. "3#spam". Text made only of spaces is not empty and is
			// sent as is, and a '#' inside the text is not escaped.
			listener.onConfirm(otherEdit.getText().toString().equals("")?reason:(reason+"#"+otherEdit.getText().toString()));
			break;
		default:
			break;
		}
	}

}
