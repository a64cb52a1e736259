package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.cocos2dx.jamms.baby.R;

/**
 * Receives the alarm that AppActivity.push schedules and posts its message as a notification
 * under the id it was scheduled with. Tapping the notification opens AppActivity.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "local_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id gives 0. The id is both the request code of the tap intent and the
        // notification id, so a second alarm with the same id replaces the notification shown
        // before.
        int id = intent.getIntExtra("notification_id", 0);
        String message = intent.getStringExtra("message");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(context, id,
                new Intent(context, AppActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder;
        // From Android 8 on, a notification must be posted on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes at most its name, so this may run on
            // every alarm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(contentIntent);
        manager.notify(id, builder.build());
    }
}
