/*
 * Callback interface with a single no-argument onCancel hook.
 */
package com.example.ailpro.view;

public interface CancelCallback {
	void onCancel();
}
