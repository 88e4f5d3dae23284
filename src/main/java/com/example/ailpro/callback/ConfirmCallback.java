package com.example.ailpro.callback;

/**
 * Dialogs call either name; an implementor overrides one of them and the other forwards to it.
 */
public interface ConfirmCallback
{
	
	/**
	 * An implementor must override at least one of these two; otherwise each call forwards to the
	 * other without end.
	 */
	default void onResult(String result) { onConfirm(result); }

	default void onConfirm(String result) { onResult(result); }
}
