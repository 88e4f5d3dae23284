package com.example.ailpro.callback;

public interface ConfirmCallback
{
	
	void onResult(String result);
}
