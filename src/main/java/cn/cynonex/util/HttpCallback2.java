package cn.cynonex.util;

/**
 * Receives the answer of an HttpTask on the main thread ("" when the request failed). Implementors
 * override one of the two methods; the task calls onResponse, which passes the answer on to onResult.
 */
public interface HttpCallback2 {

	default void onResponse(String response) {
		onResult(response);
	}

	default void onResult(String response) {
	}
}
