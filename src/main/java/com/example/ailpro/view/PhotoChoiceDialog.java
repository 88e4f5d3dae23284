/*
 * Shows a four-option photo menu with a close icon and reports the pick to a ConfirmCallback as
 * "1" through "4". Each option dismisses first and then calls back, so the menu is already closing
 * when the callback runs. The close icon and outside touches just dismiss without calling back.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.callback.ConfirmCallback;

public class PhotoChoiceDialog implements View.OnClickListener{
	Dialog dialog;
		TextView optionOne,optionTwo,optionThree,optionFour;
		ImageView closeButton;
		String selected = "";	
		ConfirmCallback listener;
		Context context;
		
	public PhotoChoiceDialog(Context context,ConfirmCallback listener) {
		this.listener = listener;
		this.context = context;
		// Uses the default dialog theme and keeps the layout's own size. The transparent
		// background and the no-title feature are set before setContentView, which
		// requestWindowFeature requires.
		dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_photochoice);
			
		optionOne = (TextView) dialog.findViewById(R.id.photo_option_one);
		optionTwo = (TextView) dialog.findViewById(R.id.photo_option_two);
		optionThree = (TextView) dialog.findViewById(R.id.photo_option_three);
		optionFour = (TextView) dialog.findViewById(R.id.photo_option_four);
		closeButton = (ImageView) dialog.findViewById(R.id.close_button);
		
		optionOne.setOnClickListener(this);
		optionTwo.setOnClickListener(this);
		optionThree.setOnClickListener(this);
		optionFour.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_option_one:
			dialog.dismiss();
			listener.onConfirm("1");
			break;
		case R.id.photo_option_two:		
			dialog.dismiss();
			listener.onConfirm("2");
			break;
		case R.id.photo_option_three:				
			dialog.dismiss();
			listener.onConfirm("3");
			break;
		case R.id.photo_option_four:
			dialog.dismiss();
			listener.onConfirm("4");
			break;	
		case R.id.close_button:
			dialog.dismiss();
			break;
		default:
			break;
		}	
	}
}
