package cn.cynonex.util;

import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a form body as given: execute(url, "post", body). The answer ("" when the request failed)
 * goes to the callback on the main thread.
 */
public class AsyncUploadTask extends AsyncTask<String, Void, String> {

	private static final String TAG = "AsyncUploadTask";

	private HttpCallback2 callback2;
	private HttpCallback callback;

	public AsyncUploadTask(HttpCallback2 callback) {
		this.callback2 = callback;
	}

	public AsyncUploadTask(HttpCallback callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... params) {
		String url = params[0];
		String method = params.length > 1 ? params[1].toUpperCase() : "GET";
		Logger.log(TAG, "method:" + method + ",url:" + url);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setUseCaches(false);
			conn.setRequestMethod(method);
			if ("POST".equals(method) && params.length > 2) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(params[2].getBytes("UTF-8"));
				out.close();
			}
			String response = HttpTask.readBody(conn.getInputStream());
			Logger.log(TAG, response);
			return response;
		} catch (Exception e) {
			Logger.error(TAG, "upload failed: " + url, e);
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String response) {
		if (callback2 != null) {
			callback2.onResponse(response);
		} else if (callback != null) {
			callback.onResponse(response);
		}
	}
}
