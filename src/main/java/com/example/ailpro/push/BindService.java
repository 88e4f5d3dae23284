/*
 * Polls a server for account updates and push messages, either from a repeating alarm that starts
 * the service with extra "flags" = "3" or from a background thread started when a bound client
 * registers. Each poll goes through HttpTask to PushResultCallback, then to responseHandler on the
 * thread that created the service. That handler refreshes the shared static userInfo and stores a
 * new pushModel. When the push has an image, Glide loads it and NotificationImageTarget posts the
 * notification. The helper classes all reach back into this service's package-private fields
 * (pushModel, running, lastMessages, clientMessenger) instead of receiving values as arguments.
 */
package com.example.ailpro.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.support.v4.app.NotificationCompat;

import java.util.List;

import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.model.PushModel;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;

public class BindService extends Service {
    static UserInfo userInfo;
    /**
     * Poll period in milliseconds: 1000 * 15 = 15000. Both the repeating alarm and each
     * PollRunnable sleep use it.
     */
    static int pollInterval = 1000 * 15;
    NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    PushModel pushModel;
    Messenger clientMessenger = null;
    Messenger boundMessenger = null;
    int notificationId = 101;
    boolean hasPending = false;

    private Handler incomingHandler = new ClientMessageHandler(this);
    /**
     * Unread count last seen by ServiceResponseHandler. Because it starts empty, the first
     * non-empty count it receives triggers the broadcast and the badge update.
     */
    String lastMessages = "";
    Handler responseHandler = new ServiceResponseHandler(this);
    /**
     * Loop condition for PollRunnable. onDestroy clears it, and so does a client message with what
     * 11.
     */
    boolean running = true;

    /**
     * Starts this service now and then every pollInterval, even from sleep. Reusing request code 0
     * with FLAG_UPDATE_CURRENT yields the same PendingIntent, so calling this again replaces the
     * earlier alarm rather than adding a second one. Any exception is swallowed.
     */
    public static void scheduleRepeatingAlarm(Context context) {
        try {
            Intent notificationPushIntent = new Intent(context,
                    BindService.class);
            notificationPushIntent.putExtra("flags", "3");
            PendingIntent qp = PendingIntent.getService(context, 0,
                    notificationPushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    pollInterval, qp);

        } catch (Exception e) {

        }
    }

    /**
     * Each call starts another polling thread. They all read the one running flag, so clearing it
     * stops every thread once its current sleep ends.
     */
    final void startPollThread() {
        running = true;
        new Thread(new PollRunnable(this)).start();
    }

    /**
     * The flag is passed straight to PendingIntent.getActivity. All three branches use request
     * code 1, so with FLAG_UPDATE_CURRENT a later notification's extras overwrite an earlier one's.
     */
    public PendingIntent createContentIntent(int flag) {
        PendingIntent contentIntent = null;
        // A status of exactly "1" (a chat message) opens the chat screen for the sender uid and
        // clears the stored "to_uid". The img is the picture's URL, which the notification waits for.
        if (pushModel.getStatus().equals("1")) {
            Intent i = new Intent(this, MsgActivity.class);

            i.putExtra("toUid", pushModel.getUid());
            PrefsUtil.putString(this, "to_uid", "");
            contentIntent = PendingIntent.getActivity(this, 1, i, flag);
        } else {
            // For any other status, the tap opens the app's launch activity when the app is in the
            // background; when it is in the foreground, the PendingIntent wraps an empty Intent.
            if (!isAppForeground()) {
                contentIntent = PendingIntent.getActivity(this, 1, getPackageManager()
                        .getLaunchIntentForPackage(getPackageName()), flag);
            } else {
                contentIntent = PendingIntent
                        .getActivity(this, 1, new Intent(), flag);
            }
        }
        return contentIntent;
    }

    /**
     * Loads the push image as a Bitmap, with the launcher icon as placeholder, and hands it to
     * NotificationImageTarget, which builds and posts the notification. No notification is shown
     * until this load delivers.
     */
    public void loadLargeIcon() {
        Glide.with(getApplicationContext()).load(pushModel.getImg()).asBitmap()
                .placeholder(R.drawable.ic_launcher).into(new NotificationImageTarget(this));
    }

    public boolean isAppForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for at most one task returns the top task, so the check compares the foreground
        // package with this app's own. An empty list would throw at get(0).
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo tastInfo = runningTasks.get(0);
        return (tastInfo.topActivity.getPackageName()).equals(AppUtils.getPackageName(this));
    }

    public void requestPush() {
        // Polling is skipped while no user is loaded; the session string is appended to the
        // request URL exactly as stored.
        if (userInfo != null) {
            new HttpTask(new PushResultCallback(this), this).request("https://api.example/index.php?c=Index&a=GetPush"
                    + userInfo.getSession());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("BindService", "BindService++++++++onBind");
        // Each bind returns a new Messenger over the same incomingHandler, so all clients'
        // messages go to ClientMessageHandler.
        return new Messenger(incomingHandler).getBinder();
    }

    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
        // userInfo is static and shared with ServiceResponseHandler, which reloads it if it is
        // still null when a response arrives.
        userInfo = UserInfo.getInstance(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Only the alarm's start intent triggers a poll. A null intent or a missing extra
            // throws a NullPointerException inside the try and is ignored.
            if (intent.getStringExtra("flags").equals("3")) {
                requestPush();
            }
        } catch (Exception ex) {

        }
        return super.onStartCommand(intent, flags, startId);
    }
}
