package cn.cynonex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a GET on a background thread and hands the answer to its callback on the main thread; the
 * answer is "" when the request failed. It may be created and run from any thread.
 */
public class HttpTask {

	private static final String TAG = "HttpTask";

	private HttpCallback2 callback2;
	private HttpCallback callback;
	private HttpListener listener;

	public HttpTask(HttpCallback2 callback, Context context) {
		this.callback2 = callback;
	}

	public HttpTask(HttpCallback callback, Context context) {
		this.callback = callback;
	}

	public HttpTask(HttpListener listener, Context context) {
		this.listener = listener;
	}

	public void request(String url) {
		execute(url, 0);
	}

	public void execute(String url) {
		execute(url, 0);
	}

	/** @param timeout connect and read timeout in seconds, 0 for none */
	public void execute(final String url, final int timeout) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				deliver(get(url, timeout * 1000));
			}
		}, TAG);
		thread.setDaemon(true);
		thread.start();
	}

	static String get(String url, int timeoutMillis) {
		Logger.log(TAG, "method:GET,url:" + url);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(timeoutMillis);
			conn.setReadTimeout(timeoutMillis);
			conn.setUseCaches(false);
			String response = readBody(conn.getInputStream());
			Logger.log(TAG, response);
			return response;
		} catch (Exception e) {
			Logger.error(TAG, "request failed: " + url, e);
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	static String readBody(InputStream in) throws java.io.IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	private void deliver(final String response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback2 != null) {
					callback2.onResponse(response);
				} else if (callback != null) {
					callback.onResponse(response);
				} else if (listener != null) {
					listener.finish(response);
				}
			}
		});
	}
}
