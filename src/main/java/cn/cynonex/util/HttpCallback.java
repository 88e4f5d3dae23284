package cn.cynonex.util;

/**
 * Receives the answer of a request. Implementors override one of the two methods; the task calls
 * onResponse, which passes the answer on to onResult.
 */
public interface HttpCallback {

	default void onResponse(String response) {
		onResult(response);
	}

	default void onResult(String response) {
	}
}
