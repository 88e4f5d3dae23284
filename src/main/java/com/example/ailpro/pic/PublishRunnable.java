/*
 * Sends the post from a worker thread as one multipart request. It carries the activity's
 * uploadPaths files under the matching uploadNames field names, with the text under the field
 * "content", and hands the reply to PublishCallback.
 */
package com.example.ailpro.pic;

import com.example.ailpro.model.UserInfo;

import cn.cynonex.util.MultipartUploader;

class PublishRunnable implements Runnable {

	private final String content;
	final PublishClickListener listener;

	PublishRunnable(PublishClickListener listener, String p_content) {
		this.listener = listener;
		this.content = p_content;
	}

	@Override
	public void run() {
		MultipartUploader uploader = new MultipartUploader();

		String url = "http://api.example/";
		// The session string is appended directly after the query, followed by the topic id read
		// from preferences in PublishedActivity.onCreate.
		String path = "index.php?c=Talk&a=PubTalk" + UserInfo.getInstance(listener.activity).getSession()
				+ "&topicID=" + listener.activity.topicId;
		uploader.postMultipart(url + path,
				listener.activity.uploadPaths, listener.activity.uploadNames, "content",
				content, new PublishCallback(this));
	}
}
