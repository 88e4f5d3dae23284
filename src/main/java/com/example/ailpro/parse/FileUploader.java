/*
 * Uploads one local file as a single-part multipart/form-data POST over HttpURLConnection,
 * blocking the calling thread for the whole exchange. The first line of the response is both
 * returned and posted to the given handler as message 1. On any exception, message 1 still goes
 * out with whatever result held, which is empty if no line was read.
 */
package com.example.ailpro.parse;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 指定地址发送post请求来实现上传
 * 
 */
public class FileUploader
{
	Context context;
	String lastResult = "";
	private Handler resultHandler;
	public static int instanceCount = 1;
	public FileUploader(Context c)
	{
		this.context = c;
	}

	/**
	 * 
	 * @param url
	 *            服务器请求地址
	 * @param uploadFile
	 *            sd卡中要上传图片的本地路径,如：android.os.Environment.getExternalStorageDirectory()
	 *            + "/testSend/support/test.png");
	 * @param File
	 *            表单中文件字段的name
	 * @param resultHandler
	 *            接收服务器返回结果的Handler
	 * @return 服务器返回的第一行内容
	 */
	public String upload(String url, final String uploadFile, String File,
			Handler resultHandler)
	{
		this.resultHandler = resultHandler;
		String result = "";
		// Every multipart delimiter below is built from this value, and it must not occur inside
		// the file bytes.
		String BOUNDARY = "******"; // 分割线

		try
		{
			URL urlObj = new URL(url);
			HttpURLConnection con = (HttpURLConnection) urlObj.openConnection();

			/**
			 * 设置关键值
			 */
			con.setDoInput(true); // 允许输入流
			con.setDoOutput(true); // 允许输出流
			con.setUseCaches(false); // 不允许使用缓存
			con.setRequestMethod("POST"); // 请求方式
			con.setRequestProperty("Connection", "Keep-Alive"); // 维持长连接
			Logger.log(
					BaseActivity.TAG_BASE,
					"UploadFile-----" + con.getURL());
			con.setRequestProperty("Content-Type", "multipart/form-data;"
					+ "boundary=" + BOUNDARY);

			// Opening the output stream connects, so all request properties must be set before
			// this line.
			DataOutputStream dos = new DataOutputStream(con.getOutputStream());

			dos.writeBytes("--" + BOUNDARY + "\r\n");
			// filename is the text after the last slash: "/sdcard/a/b.png" gives "b.png", and a
			// path without a slash is used whole.
			dos.writeBytes("Content-Disposition: form-data; " + "name=\""
					+ File + "\"; " + "filename=" + "\""
					+ uploadFile.substring(uploadFile.lastIndexOf("/") + 1)
					+ "\"" + "\r\n");
			// A blank line ends the part headers; the raw file bytes follow.
			dos.writeBytes("\r\n");

			/**
			 * 这里重点注意： name里面的值为服务器端需要key，只有这个key才可以得到对应的文件
			 * filename是文件的名字，包含后缀名的 比如:abc.png
			 */

			InputStream is = new FileInputStream(uploadFile);
			 byte[] bs = new byte[8192];
			 int len;
			 while ((len = is.read(bs)) != -1)
			 {
			 dos.write(bs, 0, len);
			 }

			is.close();

			// A CRLF closes the file data, then the delimiter with a trailing -- ends the body.
			dos.writeBytes("\r\n");

			dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");

			dos.flush();

			/**
			 * 获取响应的流
			 */

			InputStream is2 = con.getInputStream();
			InputStreamReader isr = new InputStreamReader(is2, "utf-8");
			BufferedReader bf = new BufferedReader(isr);
			// Only the first line is kept; an empty body gives null.
			result = bf.readLine();
			dos.close();
			is2.close();
			Message m = resultHandler.obtainMessage(1, result);
			m.sendToTarget();

		} catch (Exception e)
		{
			e.printStackTrace();
			resultHandler.obtainMessage(1, result).sendToTarget();
		}
		return result;
	}
}
