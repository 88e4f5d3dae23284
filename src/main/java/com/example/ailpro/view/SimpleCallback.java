/*
 * Declares one callback, onFinished, which takes no arguments and returns nothing.
 */
package com.example.ailpro.view;

/**
 * 简单回调接口
 *
 */
public interface SimpleCallback {
	public void onFinished();
}
