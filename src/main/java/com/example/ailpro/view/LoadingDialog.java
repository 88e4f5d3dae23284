/*
 * Shows a loading dialog at 90% opacity and starts a LoadingDialogTask on a new background thread,
 * passing it this instance.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.example.ailpro.R;

public class LoadingDialog  extends Dialog{
	Dialog dialog;
	Context context;
	public LoadingDialog(Context context,Handler act) {
		super(context);
		this.context = context;
		initViews();
	}
	@SuppressWarnings("deprecation")
	private void initViews(){	
    	dialog = new Dialog(context, R.style.sign_dialog);
    	dialog.setContentView(R.layout.dialog_loading);
    	Window window = dialog.getWindow();
    	WindowManager.LayoutParams params = window.getAttributes();
    	params.x = 0;
    	params.y = 0;
    	params.alpha = 0.9f;
    	window.setAttributes(params);
    	// Outside touches do not close the dialog; the back key is not disabled here.
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.show();  
    	// The task receives this outer instance, not the inner dialog that is actually shown.
    	new Thread(new LoadingDialogTask(this)).start();
	}
}
