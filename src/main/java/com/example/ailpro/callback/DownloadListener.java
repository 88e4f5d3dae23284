/*
 * Single-method callback that receives a download result as a string.
 */
package com.example.ailpro.callback;

/**
 * DownloadListener接口
 * 
 */
public interface DownloadListener
{
	
	void onResult(String result);
}
