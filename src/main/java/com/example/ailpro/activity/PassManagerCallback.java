package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class PassManagerCallback implements ConfirmCallback  {
	final PassManagerActivity owner;

	PassManagerCallback(PassManagerActivity paramPassManagerActivity) {
		owner = paramPassManagerActivity;
	}

	@Override
	public void onConfirm(String paramString) {
		 // The text confirmed in the dialog is passed on as the pay password.
		 owner.addPayPassword(paramString);
	}
}
