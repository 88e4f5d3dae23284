/*
 * Uploads the recorded voice file for the current recordId to the SendVoice endpoint, with the
 * session and peer uid in the query, and reports the result to refreshHandler.
 */
package com.example.ailpro.activity;

import com.example.ailpro.parse.FileUploader;
import com.example.ailpro.view.AudioRecorder;

import cn.cynonex.util.ObjectDumper;

class UploadVoiceRunnable implements Runnable {
	final MsgActivity activity;

	UploadVoiceRunnable(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String uploadUrl = "http://appup.datingapp.example/index.php?c=MsgBox&a=SendVoice" + activity.currentUser.getSession()
				+ "&toUid=" + activity.peerUid;
		// The file name is the md5 of recordId plus ".amr" under the record directory, so recordId
		// must still match the saved recording.
		String filePath = AudioRecorder.recordDirectory + ObjectDumper.md5(activity.recordId) + ".amr";
		FileUploader uploader = new FileUploader(activity);
		uploader.upload(uploadUrl, filePath, "upvoice", activity.refreshHandler);
	}
}
