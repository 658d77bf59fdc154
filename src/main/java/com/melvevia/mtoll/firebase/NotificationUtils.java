/*
 * Posts tray notifications and plays the default notification sound through the Context given at
 * construction. A static foreground check needs only a Context. showNotificationMessage builds the
 * notification and may download a picture for it on the calling thread. It then creates the
 * channel on Android 8 and later and posts the notification under a random id, so earlier
 * notifications usually stay.
 */
package com.melvevia.mtoll.firebase;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.melvevia.mtoll.R;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Random;

/**
 * Tray notifications and the notification sound for the push messages.
 */
public class NotificationUtils {

    /**
     * The builder and the channel both use this id; on Android 8 and later a notification posted
     * to a channel that does not exist is not shown.
     */
    private static final String CHANNEL_ID = "mtoll";
    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case falls through to true.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only processes of foreground importance are checked, and the method returns
                // false only when one of them lists this app's package.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public void playNotificationSound() {
        try {
            // A null ringtone or any exception is skipped, so a failed sound does not stop the
            // caller.
            Ringtone r = RingtoneManager.getRingtone(mContext,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (r != null) {
                r.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * With an image URL that loads, the picture is shown expanded under the text. Call it off the
     * main thread when imageUrl is set.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // A null or blank message returns before anything is built or posted.
        if (message == null || message.trim().length() == 0) {
            return;
        }
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent that matches this intent and
        // request code 0, so the new extras take effect.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(timeStamp)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // An empty or failed URL gives a null bitmap, which selects the long-text style instead of
        // the picture.
        Bitmap bitmap = getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }

        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Each call picks a new random id, so two notifications replace each other only if their
        // ids happen to match.
        nm.notify(new Random().nextInt(), builder.build());
    }

    private Bitmap getBitmapFromURL(String strURL) {
        if (strURL == null || strURL.trim().length() == 0) {
            return null;
        }
        // Any failure to open, read or decode returns null; decodeStream also returns null for
        // data it cannot decode.
        try {
            InputStream input = new URL(strURL).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
