/*
 * Handles a withdrawal request: the user enters an amount and bank-account details, picks a bank
 * and an area, and then confirms the payout after tax. onCreate starts two requests, for the tax
 * rate and the bank list, which replace taxRate and bankList when they answer; the views are wired
 * after that. Submit checks the balance and the fields, stores encrypted, encoded parameters in
 * signedParams and opens NoticeDialog with CashSessionCallback. The bank and area pickers report
 * back through handler.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpListener;
import cn.cynonex.util.HttpTask;
import com.example.ailpro.R;

import com.alibaba.fastjson.JSON;
import com.example.ailpro.model.Result;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.BankPickerDialog;
import com.example.ailpro.view.NoticeDialog;
import com.example.ailpro.view.wheel.AreaPickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GetCashActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;

	private TextView titleView;

	private TextView submitButton;

	private EditText amountEdit;

	private EditText accountNoEdit;

	private EditText accountNameEdit;

	private EditText phoneEdit;

	TextView areaView;

	TextView bankView;

	TextView balanceView;

	UserInfo userInfo;

	ImageView helpButton;

	LinearLayout areaLayout;

	String draftBankName;

	String draftAccountNo;

	String draftAccountName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_cash_layout);

		// Two decimal places, so 650 prints as "650.00".
		moneyFormat = new DecimalFormat("#.00");

		// Both requests go out before the views are wired; until they answer, taxRate stays at
		// 0.65 and bankList stays empty.
		loadTaxRate();
		loadBankInfo();

		initViews();
	}

	DecimalFormat moneyFormat;

	Crypto encoder = new Crypto("");

	/**
	 * Share of the amount shown as paid out in the confirm dialog; loadTaxRate replaces it with
	 * the server's value.
	 */
	double taxRate = 0.65;

	List bankList = new ArrayList();

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.iv_titlebar_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title_text);
		submitButton = (TextView) findViewById(R.id.tv_titlebar_right_text);
		amountEdit = (EditText) findViewById(R.id.et_notice_show);
		accountNoEdit = (EditText) findViewById(R.id.et_draft_account_num);
		accountNameEdit = (EditText) findViewById(R.id.et_draft_account_name);
		areaView = (TextView) findViewById(R.id.tv_draft_account_area);
		phoneEdit = (EditText) findViewById(R.id.et_draft_account_phone);
		bankView = (TextView) findViewById(R.id.tv_draft_campany);

		titleView.setText("");
		submitButton.setText("");

		submitButton.setOnClickListener(this);

		bankView = (TextView) findViewById(R.id.tv_draft_campany);

		bankView.setOnClickListener(this);

		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);

		balanceView = (TextView) findViewById(R.id.et_draft_account_balance);

		// The balance comes from the saved user info, and submit checks the same value.
		balanceView.setText(userInfo.getMoney());

		helpButton = (ImageView) findViewById(R.id.iv_help_icon);

		helpButton.setOnClickListener(this);

		areaLayout = (LinearLayout) findViewById(R.id.ll_draft_account_area);

		areaLayout.setOnClickListener(this);
	}

	/**
	 * 加载用户银行卡信息
	 */
	private void loadBankInfo() {
		new HttpTask(new HttpListener() {

			@Override
			public void finish(String result) {
				if (!TextUtils.isEmpty(result)) {
					try {
						Result objResult = BaseActivity.parse(result);
						if (objResult != null) {
							// The message is parsed as a JSON array of banks, and a null result
							// becomes an empty list. An exception keeps the previous list.
							bankList = JSON.parseArray(objResult.getMessage());

							if (bankList == null) {
								bankList = new ArrayList();
							}
						}
					} catch (Exception e) {
					}
				}

			}
		} ,this).execute("http://api.service.example/index.php?c=Payment&a=CashBank" + UserInfo.getInstance(this).getSession());
	}

	public void loadTaxRate() {
		new HttpTask(new HttpListener() {

			@Override
			public void finish(String result) {
				if (!TextUtils.isEmpty(result)) {
					try {
						Result objResult = BaseActivity.parse(result);
						if (objResult != null) {
							// The message must be a plain number; a parse failure is swallowed and
							// keeps the previous rate.
							taxRate = Double.parseDouble(objResult.getMessage());

						}
					} catch (Exception e) {
					}
				}
			}
		} ,this).execute("http://api.service.example/index.php?c=Payment&a=CashTax" + UserInfo.getInstance(this).getSession());
	}

	/**
	 * Receives the picks from the bank and area dialogs.
	 */
	Handler handler = new GetCashHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_titlebar_right_text:
				String amountString = amountEdit.getText().toString();
				String accountNoString = accountNoEdit.getText().toString();
				String accountNameString = accountNameEdit.getText().toString();
				String areaString = areaView.getText().toString();
				String phoneString = phoneEdit.getText().toString();

				// Both the stored balance and the entered amount must be at least 500; these
				// checks come before the account fields are checked.
				if (Integer.parseInt(userInfo.getMoney()) < 500) {
					ToastUtil.showToastText("");
					ToastUtil.showToastText("你当前提现恋币不足500");
					return;
				}

				if (AppUtils.isBlank(amountString)) {
					ToastUtil.showToastText("");
					return;
				}

				if (Integer.parseInt(amountString) < 500) {
					ToastUtil.showToastText("提现恋币不能少于500");
					return;
				}

				if (AppUtils.isBlank(accountNoString)) {
					ToastUtil.showToastText("");
					return;
				}
				if (AppUtils.isBlank(accountNameString)) {
					ToastUtil.showToastText("请输入持卡人姓名");
					return;
				}
				if (AppUtils.isBlank(areaString)) {
					ToastUtil.showToastText("请输入开户地");
					return;
				}
				if (AppUtils.isBlank(phoneString)) {
					ToastUtil.showToastText("请输入您预留银行的手机号");
					return;
				}

				// The name, account number and phone are each encrypted, the bank name is mapped
				// to a code, and the whole query goes through encodeQuery and is kept in
				// signedParams.
				signedParams = DeviceInfo.encodeQuery("&price=" + amountString + "&account_bank=" + AppUtils.getBankCode(bankView.getText().toString()) + "&account_name=" + encoder.encrypt(accountNameString) + "&account_no=" + encoder.encrypt(accountNoString) + "&account_area=" + areaString + "&account_phone=" + encoder.encrypt(phoneString));

				// Shows the amount times taxRate; for example, 1000 at 0.65 shows "650.00".
				new NoticeDialog(this, moneyFormat.format(taxRate * Double.parseDouble(amountString)) + "", new CashSessionCallback(this), "实际提现到账金额");
				break;

			case R.id.iv_titlebar_back:
				finish();
				break;

			case R.id.tv_draft_campany:
				// The picker lists whatever bankList holds at this moment, which is empty if the
				// bank request has not answered yet.
				new BankPickerDialog(this, handler, bankList);
				break;

			case R.id.ll_draft_account_area:
				// The area picker reports its choice through handler.
				AreaPickerDialog areaDialog = new AreaPickerDialog(this, handler);
				areaDialog.loadMenu(3);
				break;

			case R.id.iv_help_icon:
				Intent intent = new Intent(this, HelpCenterListActivity.class);
				intent.putExtra("type", "7");

				startActivity(intent);
				break;

			default:
				break;
		}

	}

	/**
	 * Reset on each submit that passes validation, just before the confirm dialog opens.
	 */
	String signedParams;

}
