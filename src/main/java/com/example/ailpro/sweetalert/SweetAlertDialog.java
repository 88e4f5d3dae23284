package com.example.ailpro.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Result alert: an icon for the alert type (a tick for success, a cross for error), a title, a
 * message and a confirm button. The button calls the confirm listener if one is set, else it
 * closes the dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

	public static final int ERROR_TYPE = 1;
	public static final int SUCCESS_TYPE = 2;

	private static final int SUCCESS_COLOR = Color.rgb(165, 220, 134);
	private static final int ERROR_COLOR = Color.rgb(242, 116, 116);

	private final int alertType;
	private TextView iconView;
	private TextView titleView;
	private TextView contentView;
	private TextView confirmButton;
	private OnSweetClickListener confirmListener;

	/**
	 * Called when the confirm button of the dialog is pressed.
	 */
	public interface OnSweetClickListener {
		void onClick(SweetAlertDialog sweetAlertDialog);
	}

	public SweetAlertDialog(Context context, int alertType) {
		super(context);
		this.alertType = alertType;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		buildViews(context);
	}

	private void buildViews(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (20 * density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER_HORIZONTAL);
		root.setPadding(pad, pad, pad, pad);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(6 * density);
		root.setBackground(background);

		iconView = new TextView(context);
		iconView.setGravity(Gravity.CENTER);
		iconView.setTextSize(40);
		if (alertType == SUCCESS_TYPE) {
			iconView.setText("\u2714");
			iconView.setTextColor(SUCCESS_COLOR);
		} else if (alertType == ERROR_TYPE) {
			iconView.setText("\u2716");
			iconView.setTextColor(ERROR_COLOR);
		} else {
			iconView.setVisibility(View.GONE);
		}
		root.addView(iconView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(20);
		titleView.setTextColor(Color.rgb(87, 87, 87));
		titleView.setVisibility(View.GONE);
		root.addView(titleView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		contentView = new TextView(context);
		contentView.setGravity(Gravity.CENTER);
		contentView.setTextSize(15);
		contentView.setTextColor(Color.rgb(121, 121, 121));
		contentView.setPadding(0, pad / 2, 0, 0);
		contentView.setVisibility(View.GONE);
		root.addView(contentView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		confirmButton = new TextView(context);
		confirmButton.setText("确定");
		confirmButton.setGravity(Gravity.CENTER);
		confirmButton.setTextColor(Color.WHITE);
		confirmButton.setTextSize(16);
		GradientDrawable buttonBackground = new GradientDrawable();
		buttonBackground.setColor(Color.rgb(174, 222, 244));
		buttonBackground.setCornerRadius(4 * density);
		confirmButton.setBackground(buttonBackground);
		confirmButton.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
		confirmButton.setOnClickListener(this);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = pad;
		root.addView(confirmButton, buttonParams);

		setContentView(root);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public SweetAlertDialog setTitleText(String text) {
		titleView.setText(text);
		titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		return this;
	}

	public SweetAlertDialog setContentText(String text) {
		contentView.setText(text);
		contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		return this;
	}

	public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
		confirmListener = listener;
		return this;
	}

	@Override
	public void onClick(View v) {
		if (confirmListener != null) {
			confirmListener.onClick(this);
		} else {
			dismiss();
		}
	}
}
