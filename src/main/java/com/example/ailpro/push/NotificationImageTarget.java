/*
 * Receives the bitmap Glide loads for the current pushModel and posts one notification with a
 * custom layout showing title, content and image. Tapping it follows service.createContentIntent.
 */
package com.example.ailpro.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.ailpro.R;

class NotificationImageTarget extends SimpleTarget {
    final BindService service;

    NotificationImageTarget(BindService service) {
        this.service = service;
    }

    public void showNotification(Bitmap bitmap, GlideAnimation animation) {
        if (bitmap != null) {
            RemoteViews customView = new RemoteViews(service.getPackageName(), R.layout.notification_layout);
            // The launcher icon set here is immediately replaced by the loaded bitmap a few lines
            // below.
            customView.setImageViewResource(R.id.imageview, R.drawable.ic_launcher);
            customView.setTextViewText(R.id.tv_title, service.pushModel.getTitle());
            customView.setTextViewText(R.id.tv_content, service.pushModel.getContent());
            customView.setImageViewBitmap(R.id.imageview, bitmap);

            // A fresh builder for every notification, so no settings carry over from the previous
            // push.
            service.notificationBuilder = new NotificationCompat.Builder(service);
            service.notificationBuilder
                    .setContent(customView)
                    .setContentIntent(service.createContentIntent(PendingIntent.FLAG_UPDATE_CURRENT))
                    .setWhen(System.currentTimeMillis())
                    .setTicker(service.pushModel.getContent())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setSmallIcon(R.drawable.ic_launcher);

            Notification notification = service.notificationBuilder.build();
            // The custom view is assigned again on the built Notification as well as through
            // setContent on the builder.
            notification.contentView = customView;
            notification.defaults |= Notification.DEFAULT_SOUND;
            // Plain assignment replaces any flags the builder set, leaving only auto-cancel, so a
            // tap dismisses the notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // notificationId is always 101, so each new push replaces the previous notification
            // instead of stacking.
            service.notificationManager.notify(service.notificationId, notification);
        }
    }

    @Override
    public void onResourceReady(Object o, GlideAnimation animation) {
        showNotification((Bitmap) o, (GlideAnimation) animation);
    }
}
