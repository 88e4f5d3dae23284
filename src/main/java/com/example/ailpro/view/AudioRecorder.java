package com.example.ailpro.view;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import com.example.ailpro.activity.BaseActivity;

import cn.cynonex.util.Logger;
import cn.cynonex.util.ObjectDumper;

import java.io.File;

/**
 * One recorder per instance; startRecording does nothing while a recording is already running.
 */
public class AudioRecorder {
	public static String recordDirectory;
	public static String fileExtension = ".amr";
	private MediaRecorder recorder = null;
	private double amplitude = 0.0;
	private Handler handler;
	static {
		// Evaluated once when the class loads, from the external storage root at that time.
		recordDirectory = Environment.getExternalStorageDirectory() + "/SystemAudia/";
	}
	
	public AudioRecorder() {
	}
	
	public AudioRecorder(Handler handler) {
		this.handler = handler;
	}

	public void stopRecording() {
		if (this.recorder != null) {
			// Clears the error listener and swallows stop() failures so release() always runs.
			this.recorder.setOnErrorListener(null);
			try {
				this.recorder.stop();
			} catch (Exception e) {
			}
			this.recorder.release();
			this.recorder = null;
		}
	}

	public void startRecording(String fileName) {
		// "mounted" is the value of Environment.MEDIA_MOUNTED; with no mounted storage nothing is
		// recorded.
		if (Environment.getExternalStorageState().equals("mounted")) {
			if (this.recorder == null) {
				this.recorder = new MediaRecorder();
				this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				File folder = new File(recordDirectory);
				if (!folder.exists() && !folder.isDirectory()) {
					folder.mkdir();
				}
				// File name is the MD5 of the given name plus .amr, so the same name overwrites
				// the earlier file.
				File audioFile = new File(folder, ObjectDumper.md5(fileName) + fileExtension);

				if (audioFile.exists()) {
					audioFile.delete();
				}
				recorder.setOutputFile(audioFile.getAbsolutePath());
				Logger.i(BaseActivity.TAG_BASE, "getMD5：----" + recordDirectory + fileName);
				Logger.i(BaseActivity.TAG_BASE, "SoundMeter：----" + recordDirectory + ObjectDumper.md5(fileName));
				try {
					this.recorder.prepare();
					this.recorder.start();
					// Message 111 with "1" reports start success, "0" reports failure; an
					// IllegalStateException sends no message. A null handler throws here.
					handler.obtainMessage(111, "1").sendToTarget();
					this.amplitude = 0.0;
				} catch (IllegalStateException e) {
					System.out.print(e.getMessage());
				} catch (Exception e) {
					handler.obtainMessage(111, "0").sendToTarget();
					System.out.print(e.getMessage());
				}
			}
		}
	}

	// 获取声音振幅
	public double getAmplitude() {
		if (recorder != null) {
			// Raw max amplitude scaled down by 2700, e.g. 5400 gives 2.0; it returns 0 once
			// stopped.
			return this.recorder.getMaxAmplitude() / 2700.0;
		}
		return 0.0;
	}
}
