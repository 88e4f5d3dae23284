package cn.cynonex.util;

/**
 * Receives the answer of an HttpTask on the main thread ("" when the request failed).
 */
public interface HttpListener {

	void finish(String result);
}
