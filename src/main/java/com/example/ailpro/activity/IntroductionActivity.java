/*
 * Lets the user edit a text monolog, record a short voice introduction by pressing and holding an
 * icon, play the recording back, and save both. onTouchEvent drives recording: a press on the
 * record icon starts AudioRecorder and the timer handler. The release then either discards the
 * take (over the cancel panel), rejects it as too short, or keeps it and switches the screen into
 * play mode. The idle flag and the state field carry this cycle between touch events,
 * onRecordTimeout and the re-record button. Saving uploads the recording through UpdateInfoTask
 * when a take exists, and otherwise posts only the text through HttpTask.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.AudioRecorder;
import com.example.ailpro.view.LoadingHelper;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.ObjectDumper;

import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends BaseActivity implements OnClickListener {

	View recordPanel;// 录制button布局
	LinearLayout cancelPanel, playPanel; // 删除区域
	private LinearLayout slideHintPanel;
	private TextView saveText, gestureHintText;
	TextView timerText; // 录制时间
	private ImageView cancelIcon;// 上滑取消
	private ImageView volumeIcon;// 音量振动幅度

	AudioRecorder voiceRecorder;
	LinearLayout tooShortPanel;

	/**
	 * recordStartTime also names the recording file, and the pair gives the take's duration in
	 * whole seconds.
	 */
	private long recordStartTime, recordEndTime;// 录制时间

	private ImageView backButton;

	EditText monologEdit;
	TextView titleText;
	TextView actionText;
	TextView statusText;
	Button recordButton;
	ImageView recordIcon;
	Context context;
	UserInfo userInfo;
	/**
	 * True while the screen is ready to record; false once a take has been kept, which turns
	 * touches on the record icon into playback.
	 */
	boolean idle = true;
	boolean tooShort = false;
	boolean enabled = true;
	/**
	 * Name of the current take, "<start millis>.amr"; empty means no take, and onClick uses that
	 * to choose between uploading the file and posting text only.
	 */
	String fileName = "";
	/**
	 * One player reused for every playback; playRecording resets it before each new source.
	 */
	private MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * Paths and form keys are added in pairs at save time, before UpdateInfoTask is started.
	 */
	List uploadFiles = new ArrayList();
	List uploadKeys = new ArrayList();

	Handler uiHandler = new IntroductionMessageHandler(this);

	private Runnable volumeRunnable = new IntroductionStarter(this);

	Runnable hideHintRunnable = new IntroductionDelayedStep(this);

	boolean recording = false;// 是否录制中
	int elapsedSeconds = 0;
	Handler timerHandler = new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro_edit);
		context = this;

		recordIcon = (ImageView) findViewById(R.id.iv_record_img);
		actionText = (TextView) findViewById(R.id.tv_action);
		statusText = (TextView) findViewById(R.id.tv_recording_hint);
		// These four views are looked up before initViews because it attaches listeners to
		// recordButton and recordIcon; userInfo must also be set first, since initViews fills the
		// text box from it.
		recordButton = (Button) findViewById(R.id.btn_try_listen);

		userInfo = UserInfo.getInstance(this);
		downloadMonologFile();
		initViews();

		// Keeps the keyboard hidden on entry even though the monolog box is an EditText.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	private void initViews() {
		this.monologEdit = (EditText) findViewById(R.id.et_motto);
		this.titleText = (TextView) findViewById(R.id.tv_intro_title);

		this.backButton = (ImageView) findViewById(R.id.iv_back);
		this.backButton.setOnClickListener(this);
		this.saveText = (TextView) findViewById(R.id.tv_save);
		this.saveText.setOnClickListener(this);

		this.recordButton.setOnClickListener(this);

		this.recordPanel = (View) findViewById(R.id.ll_voice_edit);
		this.timerText = (TextView) findViewById(R.id.tv_audio_tip_time);
		this.gestureHintText = (TextView) findViewById(R.id.tv_audio_tip);
		this.volumeIcon = (ImageView) findViewById(R.id.iv_audio_voice);
		this.cancelIcon = (ImageView) findViewById(R.id.iv_audio_cancel);
		this.cancelPanel = (LinearLayout) findViewById(R.id.audio_cancel);
		this.slideHintPanel = (LinearLayout) findViewById(R.id.audio_slide_cancel);
		this.playPanel = (LinearLayout) findViewById(R.id.audio_play);
		this.tooShortPanel = (LinearLayout) findViewById(R.id.ll_audio_short);

		// The recorder is built with uiHandler, the same handler from which stopVolumeUpdate later
		// removes volumeRunnable and hideHintRunnable.
		this.voiceRecorder = new AudioRecorder(uiHandler);
		this.monologEdit.addTextChangedListener(new LengthLimitWatcher(this));

		this.recordIcon.setOnTouchListener(new NoopTouchListener(this));

		this.monologEdit.setText(userInfo.getMonolog());

		this.monologEdit.setOnTouchListener(new ClearHintTouchListener(this));
	}

	/**
	 * Maps a volume level to one of seven meter images in steps of two; the value is truncated to
	 * int, so 3.7 becomes 3 and shows v2, 11.9 shows v6, and 12 or more, like any level of -1 or
	 * lower, falls to v7.
	 */
	void updateVolumeIcon(double volume) {
		switch ((int) volume) {
		case 0:
		case 1:
			this.volumeIcon.setImageResource(R.drawable.v1);
			break;
		case 2:
		case 3:
			this.volumeIcon.setImageResource(R.drawable.v2);
			break;
		case 4:
		case 5:
			this.volumeIcon.setImageResource(R.drawable.v3);
			break;
		case 6:
		case 7:
			this.volumeIcon.setImageResource(R.drawable.v4);
			break;
		case 8:
		case 9:
			this.volumeIcon.setImageResource(R.drawable.v5);
			break;
		case 10:
		case 11:
			this.volumeIcon.setImageResource(R.drawable.v6);
			break;
		default:
			this.volumeIcon.setImageResource(R.drawable.v7);
			break;
		}
	}

	/**
	 * Cancels the pending volume and hint callbacks before stopping the recorder, so neither runs
	 * after recording ends, then resets the meter to its lowest image.
	 */
	final void stopVolumeUpdate() {
		uiHandler.removeCallbacks(volumeRunnable);
		uiHandler.removeCallbacks(hideHintRunnable);

		this.voiceRecorder.stopRecording();
		this.volumeIcon.setImageResource(R.drawable.v1);
	}

	/**
	 * Ends a take that ran out of time with the same result as a normal release: the take is kept,
	 * state returns to 1 and idle becomes false, so the next touch on the icon plays it.
	 */
	final void onRecordTimeout() {
		this.timerText.setText("时间到");
		this.recordPanel.setVisibility(View.GONE);
		this.cancelPanel.setVisibility(View.GONE);
		stopVolumeUpdate();
		this.recordEndTime = System.currentTimeMillis();
		this.state = 1;
		this.recordIcon.setImageResource(R.drawable.ic_try_play);
		this.statusText.setVisibility(View.INVISIBLE);
		this.actionText.setText("点击试听");
		this.recordButton.setVisibility(View.VISIBLE);
		this.idle = false;

	}

	/**
	 * Starts an asynchronous fetch of the stored monolog audio only when the user has one; a blank
	 * value skips it, and any exception thrown while starting the fetch is dropped.
	 */
	final void downloadMonologFile() {
		try {
			if (!AppUtils.isBlank(this.userInfo.getMonolog_file()))
				AppUtils.fetchUrlAsync(this.userInfo.getMonolog_file(),
						new IntroductionMessageCallback(this));
		} catch (Exception e) {
		}

	}

	/**
	 * Starts recording into the given file and schedules hideHintRunnable on uiHandler three
	 * seconds later; stopVolumeUpdate cancels that post if the take ends sooner.
	 */
	private void replaceEmojiTags(String fileName) {
		this.voiceRecorder.startRecording(fileName);
		this.uiHandler.postDelayed(this.hideHintRunnable, 3000L);
	}

	/**
	 * Stops any playback in progress and resets the player so a new data source can be set;
	 * prepare runs synchronously, and any failure is printed and leaves the player silent.
	 */
	private void playRecording(String fileName) {
		try {
			if (this.mediaPlayer.isPlaying()) {
				this.mediaPlayer.stop();
			}
			this.mediaPlayer.reset();
			this.mediaPlayer.setDataSource(fileName);
			this.mediaPlayer.prepare();
			this.mediaPlayer.start();
			this.mediaPlayer
					.setOnCompletionListener(new IntroductionPlaybackListener(
							this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		// Save shows a cancelable progress dialog, then takes one of two paths depending on
		// whether a take exists.
		case R.id.tv_save:
			LoadingHelper.showCancelable(this.context,
					"正在保存，请稍候……", true);
			// With a kept take, its path is queued under the key monolog_file and the upload runs
			// on a new thread; the path is recordDirectory plus the md5 of fileName plus ".amr".
			if (!AppUtils.isBlank(this.fileName)) {
				this.uploadFiles.add(AudioRecorder.recordDirectory
						+ ObjectDumper.md5(this.fileName) + ".amr");
				this.uploadKeys.add("monolog_file");
				new Thread(new UpdateInfoTask(this)).start();
			} else {
				// Without a take, only the monolog text is sent as "monolog=<text>", encoded by
				// DeviceInfo.encodeQuery and appended after the session to the update URL.
				StringBuffer postParams = new StringBuffer().append("monolog="
						+ this.monologEdit.getText().toString());
				HttpTask task = new HttpTask(new SaveInfoCallback(this), this.context);

				task.execute("http://appup.matchsite.example/index.php?c=User&a=UpdateInfo"+UserInfo.getInstance(this).getSession()+"&"+DeviceInfo.encodeQuery(postParams.toString()));
			}
			break;
		// Discards the kept take and returns the screen to record mode; clearing fileName and
		// setting idle true lets the next press on the icon start a new recording.
		case R.id.btn_try_listen:
			this.recordIcon.setImageResource(R.drawable.ic_record_btn);
			this.statusText.setVisibility(View.VISIBLE);
			this.actionText.setText("按住开始录音");
			this.recordButton.setVisibility(View.INVISIBLE);
			this.fileName = "";
			this.idle = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Recording state shared by onTouchEvent and onRecordTimeout: 1 means a press may start a
	 * take, 2 means a take is in progress and a release ends it.
	 */
	private int state = 1;// 1，未录制，2,录制中

	@SuppressLint("SimpleDateFormat")
	@Override
	public boolean onTouchEvent(MotionEvent o) {
		boolean result = false;

		// Without external storage every touch is ignored, and super.onTouchEvent is not reached.
		if (!Environment.getExternalStorageDirectory().exists()) {
			ToastUtil.showToastText("No SDCard");
			return result;
		}
		// 录音图标button 位置
		int[] recordIconLoc = new int[2];
		// Touch coordinates are hit-tested against the window positions and sizes of the record
		// icon and the cancel panel.
		recordIcon.getLocationInWindow(recordIconLoc);
		int buttonY = recordIconLoc[1];
		int buttonX = recordIconLoc[0];

		// 删除图标位置
		int[] cancelLocs = new int[2];
		this.cancelPanel.getLocationInWindow(cancelLocs);
		int cancelY = cancelLocs[1];
		int cancelX = cancelLocs[0];
		// Once a take is kept, each touch event inside the icon bounds restarts playback from the
		// beginning of the file, whose path ends in AudioRecorder.fileExtension.
		if (!this.idle && o.getY() >= buttonY
				&& o.getY() <= buttonY + this.recordIcon.getHeight()
				&& o.getX() >= buttonX
				&& o.getX() <= buttonX + this.recordIcon.getWidth()) {
			playRecording(AudioRecorder.recordDirectory
					+ ObjectDumper.md5(this.fileName)
					+ AudioRecorder.fileExtension);
		}

		if (this.idle) {
			
			// A press counts only inside the icon and only while state is 1, so another
			// finger-down during a take is ignored.
			if ((o.getAction() == MotionEvent.ACTION_DOWN) && state == 1) {
				if (!Environment.getExternalStorageDirectory().exists()) {
					ToastUtil.showToastText("No SDCard");
					return result;
				}
				if (o.getY() >= buttonY
						&& o.getY() <= buttonY + this.recordIcon.getHeight()
						&& o.getX() >= buttonX
						&& o.getX() <= buttonX + this.recordIcon.getWidth()) {

					this.recordIcon.setImageResource(R.drawable.ic_record_btn);
					this.recordPanel.setVisibility(View.VISIBLE);
					this.playPanel.setVisibility(View.VISIBLE);
					this.cancelPanel.setVisibility(View.GONE);
					this.tooShortPanel.setVisibility(View.GONE);

					uiHandler.postDelayed(new IntroductionShowTask(this), 300L);

					this.recordStartTime = System.currentTimeMillis();
					// The name comes from the start time, so each take gets a new file, and the
					// same time later gives the duration.
					this.fileName = this.recordStartTime + ".amr";
					replaceEmojiTags(this.fileName);
					state = 2;

					// 录制时间
					this.elapsedSeconds = 0;
					this.recording = true;
					this.timerText.setText("00:00");
					// The first timer message, what 3, is sent one second after the press.
					if (this.elapsedSeconds >= 0 && this.elapsedSeconds < 19) {
						Message m = this.timerHandler
								.obtainMessage(3);
						this.timerHandler.sendMessageDelayed(m, 1000);
					}
				}
			}
			else if (o.getAction() == MotionEvent.ACTION_UP 
					&& state == 2) {
				// On release during a take, a drop inside the cancel panel throws the take away
				// and clears fileName, leaving idle true so the user can record again.
				this.recording = false;
				this.elapsedSeconds = 22;
				if (o.getY() >= cancelY
						&& o.getY() <= cancelY + this.cancelPanel.getHeight()
						&& o.getX() >= cancelX
						&& o.getX() <= cancelX + this.cancelPanel.getWidth()) {
					this.recordPanel.setVisibility(View.GONE);
					stopVolumeUpdate();

					state = 1;
					this.fileName = "";
				} else {
					this.cancelPanel.setVisibility(View.GONE);

					stopVolumeUpdate();
					this.recordEndTime = System.currentTimeMillis();
					state = 1;
					// Duration is in whole seconds by integer division: a release after 2999 ms
					// gives 2 and is rejected, while 3000 ms gives 3 and is kept.
					int recordTime = (int) ((this.recordEndTime - this.recordStartTime) / 1000L);
					if (recordTime < 3) {

						// A too-short take shows the warning panel, schedules IntroductionHideTask
						// after 500 ms, clears fileName and returns early, skipping the cancel
						// hint update and super.onTouchEvent.
						this.tooShort = true;
						this.playPanel.setVisibility(View.GONE);
						this.cancelPanel.setVisibility(View.GONE);
						this.tooShortPanel.setVisibility(View.VISIBLE);
						uiHandler.postDelayed(new IntroductionHideTask(this), 500L);
						this.fileName = "";
						return result;

					}
					// A kept take switches the screen into play mode; idle false routes later icon
					// touches to playback.
					this.recordIcon.setImageResource(R.drawable.ic_try_play);
					this.statusText.setVisibility(View.INVISIBLE);
					this.actionText.setText("点击试听");
					this.recordButton.setVisibility(View.VISIBLE);
					this.idle = false;
					this.recordPanel.setVisibility(View.GONE);
				}

			}
			// On every event while idle, moves included, the hint tracks whether the finger is
			// over the cancel panel: over it, the text asks the user to release to cancel and the
			// cancel icon appears; otherwise it asks them to slide up.
			if (o.getY() >= cancelY
					&& o.getY() <= cancelY + this.cancelPanel.getHeight()
					&& o.getX() >= cancelX
					&& o.getX() <= cancelX + this.cancelPanel.getWidth()) {
				this.slideHintPanel.setVisibility(View.GONE);
				this.gestureHintText.setText("松开手指，取消发送");
				this.gestureHintText
						.setBackgroundResource(R.drawable.icon_pressed_trans);
				this.cancelIcon.setVisibility(View.VISIBLE);
			} else {
				this.gestureHintText.setText("手指上划，取消发送");
				this.slideHintPanel.setVisibility(View.VISIBLE);
				this.gestureHintText.setBackgroundResource(0);
				this.cancelIcon.setVisibility(View.GONE);
			}

		}

		result = super.onTouchEvent(o);

		return result;
	}
}
