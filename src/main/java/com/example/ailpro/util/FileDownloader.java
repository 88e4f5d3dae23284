/*
 * Downloads one URL with an HTTP GET into AudioRecorder's recording directory, naming the file
 * from ObjectDumper.md5 of the URL plus AudioRecorder's extension. It then reports to the
 * DownloadListener: "1" after the body is written, or "2" after any exception, in which case a
 * partly written file is deleted. run blocks on the network, so it belongs off the main thread.
 */
package com.example.ailpro.util;

import android.annotation.SuppressLint;

import com.example.ailpro.callback.DownloadListener;
import com.example.ailpro.view.AudioRecorder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import cn.cynonex.util.ObjectDumper;

class FileDownloader implements Runnable {

	private final String url;
	private final DownloadListener listener;

	FileDownloader(String u, DownloadListener l) {
		this.url = u;
		this.listener = l;
	}

	@Override
	@SuppressLint("NewApi")
	public void run() {
		File file = null;
		// The directory is created if absent, but mkdir makes only the last level, so its parent
		// must already exist.
		File cacheDir = new File(AudioRecorder.recordDirectory);
		if (!cacheDir.exists() && !cacheDir.isDirectory()) {
			cacheDir.mkdir();
		}
		File cacheFile = new File(cacheDir, ObjectDumper.md5(url) + AudioRecorder.fileExtension);
		// Any earlier copy for the same URL is removed so old data never mixes with the new
		// download.
		if (cacheFile.exists()) {
			cacheFile.delete();
		}
		file = cacheFile;
		try {
			long beginTime = System.currentTimeMillis();
			DefaultHttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);
			HttpResponse response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			// Statuses outside 2xx become an IOException, which reaches the failure branch below.
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status);
			}
			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();
			InputStream is = entity.getContent();
			long dSize = entity.getContentLength();
			if (is != null) {
				file.createNewFile();
				file.setReadable(true);
				BufferedInputStream bis = new BufferedInputStream(is);
				FileOutputStream fos;
				fos = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				// The body is copied in 1 KB chunks until read returns -1 at the end of the
				// stream.
				byte[] buffer = new byte[1024];
				long downloadCount = 0;
				int readCount = 0;
				while ((readCount = bis.read(buffer)) != -1) {
					bos.write(buffer, 0, readCount);
					downloadCount += readCount;
					float per = (float) downloadCount / (float) dSize;
					int rate = (int) (downloadCount / ((int) ((System.currentTimeMillis() - beginTime) / 1000) == 0 ? 1
							: (int) ((System.currentTimeMillis() - beginTime) / 1000)) / 1024);
					int p = (int) (per * 100);
				}
				bos.flush();
				bos.close();
				fos.flush();
				fos.close();
				is.close();
				bis.close();
			}
			// "1" reports success, "2" failure
			listener.onResult("1");
		} catch (ClientProtocolException e) {
			listener.onResult("2");
			if (file != null && file.exists())
				file.delete();
		} catch (IOException e) {
			listener.onResult("2");
			if (file != null && file.exists())
				file.delete();
		} catch (Exception e) {
			listener.onResult("2");
			if (file != null && file.exists())
				file.delete();
		}
	}

}
