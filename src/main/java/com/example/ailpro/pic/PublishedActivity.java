/*
 * Compose screen for a post made of text and up to nine pictures, with the picture state kept in
 * BitmapLoader's static lists. The grid's add cell opens a chooser dialog that signals through the
 * handler, which then starts the camera (capturePhoto) or the picture browser. Leaving by the back
 * arrow or the back key asks for confirmation and then clears the shared state. The publish button
 * fills uploadPaths and uploadNames and uploads them on a worker thread.
 */
package com.example.ailpro.pic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.NoticeDialog;

import cn.cynonex.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishedActivity extends BaseActivity {
	ImageView backView;

	private TextView publishView;

	EditText contentEdit;
	private GridView gridView;
	PublishedImageAdapter adapter;

	/**
	 * Parallel lists, index-aligned: PublishClickListener fills them on the UI thread before
	 * starting PublishRunnable, which reads them.
	 */
	List uploadPaths = new ArrayList();
	List uploadNames = new ArrayList();

	final void confirmExit() {
		new NoticeDialog(this, "\u9000\u51fa\u6b64\u6b21\u7f16\u8f91\uff1f", new ExitConfirmCallback(this), "");
	}

	/**
	 * Resets every piece of shared draft state, so the next visit starts empty; the handler also
	 * calls it after a successful publish.
	 */
	final void clearPublishData() {
		BitmapLoader.loadedBitmaps.clear();
		BitmapLoader.loadedPaths.clear();
		BitmapLoader.selectedIndex = 0;
		BitmapSaver.reset();
	}

	public void initViews() {
		contentEdit = (EditText) findViewById(R.id.input);
		backView = (ImageView) findViewById(R.id.top_back);

		gridView = (GridView) findViewById(R.id.grid);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new PublishedImageAdapter(this, this);
		adapter.refresh();
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new GridItemClickListener(this));

		backView.setOnClickListener(new ExitClickListener(this));

		publishView = (TextView) findViewById(R.id.top_right);
		publishView.setOnClickListener(new PublishClickListener(this));
	}

	private String photoPath = "";

	/**
	 * The capture is written to a timestamp-named file in external storage, and its path is kept
	 * in a field because onActivityResult only learns whether the capture succeeded.
	 */
	public void capturePhoto() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		File f = new File(Environment.getExternalStorageDirectory(),
				String.valueOf(System.currentTimeMillis()) + ".jpg");
		this.photoPath = f.getPath();
		intent.putExtra("output", Uri.fromFile(f));
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// With nine paths already stored, a new capture is dropped; this matches the adapter
			// hiding the add cell at position 9.
			if (BitmapLoader.loadedPaths.size() >= 9)
				break;
			if (resultCode != RESULT_OK)
				break;
			BitmapLoader.loadedPaths.add(this.photoPath);
		}
	}

	String topicId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_newpub);

		topicId = PrefsUtil.getString(PublishedActivity.this,
				PrefsUtil.topicKey);
		Logger.debug(BaseActivity.TAG, "topicid---" + topicId);

		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking the repeat count means a held back key opens the dialog once rather than once
		// per repeat.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			confirmExit();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Initialised at construction, before onCreate, so it already exists when initViews hands it
	 * to the grid listener and the chooser dialog.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PublishedHandler(this);

	@Override
	protected void onRestart() {
		// Reloads thumbnails whenever the user comes back from the camera, the picture browser or
		// the preview, since any of them may have changed the shared lists.
		adapter.refresh();
		super.onRestart();
	}
}
