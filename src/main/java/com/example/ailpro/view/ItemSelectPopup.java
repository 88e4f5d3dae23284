/*
 * Builds and at once shows a styled grid of gifts backed by GiftAdapter, sized to 85% of screen
 * width and 70% of screen height, with item taps going to a PopupItemClickListener given this
 * instance. The window on screen is the separate gridDialog, not the Dialog this class extends, so
 * closing means dismissing gridDialog.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.GiftAdapter;

public class ItemSelectPopup extends Dialog implements View.OnClickListener {

	Handler handler;

	GiftAdapter adapter;

	private GridView gridView;

	Context context;
	Dialog gridDialog;

	public ItemSelectPopup(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		initView();
	}

	private void initView() {

		int menuStyleId = 0;

		menuStyleId = com.example.ailpro.R.style.iOSAlertDialogStyle;

		gridDialog = new Dialog(this.context, menuStyleId);
		gridDialog.setContentView(com.example.ailpro.R.layout.gift_list);
		Window window = gridDialog.getWindow();

		this.gridView = ((GridView) gridDialog
				.findViewById(com.example.ailpro.R.id.gridView));

		adapter = new GiftAdapter(context);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PopupItemClickListener(this));

		WindowManager.LayoutParams params = window
				.getAttributes();
		params.x = 0;
		params.y = 0;
		// The int cast truncates: a 1080 px wide screen gives 918 px, and a 1920 px tall screen
		// gives a height of 1344 px.
		params.width = ((int) (BaseActivity.getScreenWidth(context) * 0.85d));

		params.height = ((int) (BaseActivity
				.getScreenHeight(context) * 0.7d));

		window.setAttributes(params);
		// Touching outside dismisses the grid as well as the back and cancel ids handled in
		// onClick.
		gridDialog.setCanceledOnTouchOutside(true);

		gridDialog.show();
	}

	private void close(String s) {
		gridDialog.dismiss();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case com.example.ailpro.R.id.header_back_btn:
			close("");
			break;

		case com.example.ailpro.R.id.cancelButton:
			close("");
			break;

		default:
			break;
		}
	}
}
