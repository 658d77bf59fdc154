/*
 * Receives push messages from Firebase Cloud Messaging, turns each into a TollMessagesDTO saved
 * through BussinessLogic, and alerts the user. onMessageReceived passes a notification-only
 * message's body text to handleNotification. It wraps a data map as {"data": {...}} and passes it
 * to handleDataMessage. Both handlers check whether the app is in the foreground; there they send
 * a local "pushNotification" broadcast with the text, play a sound and post a system notification
 * through sendNotification. For data messages in the background the record is saved and a tray
 * notification that opens MainActivity is posted through NotificationUtils. mContext is reset to
 * the application context on every call.
 */
package com.melvevia.mtoll.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.TollMessagesDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.screens.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MtollFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MtollFirebaseMessagingService.class.getSimpleName();
    private NotificationUtils notificationUtils;
    /**
     * Static and public, so the application context stored here by each handler is visible to
     * other classes once a message has arrived.
     */
    public static Context mContext;

    /**
     * Formats the current time as day/month/year with 24-hour clock time; it supplies the toll
     * time when a message carries none. The format object holds mutable state and belongs to this
     * service instance.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        mContext=getApplicationContext();

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload. With a data payload too, only the
        // data payload is handled below, so the message is stored and shown once.
        if (remoteMessage.getNotification() != null && remoteMessage.getData().size() == 0) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            Log.e(TAG, "Notification Title: " + remoteMessage.getNotification().getTitle());

             handleNotification(remoteMessage.getNotification().getBody());

        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // Every value of the data map is a string, so numbers arrive as text.
                JSONObject jObj = new JSONObject(remoteMessage.getData());

                // Wrapping the map under a "data" key gives handleDataMessage the shape it reads
                // with getJSONObject("data").
                JSONObject json=new JSONObject();
                json.put("data",jObj);
                Log.e(TAG, "json: " + json);
                handleDataMessage(json);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Handles a notification-only message whose body text is message. In the foreground it
     * broadcasts, plays a sound, stores a record with fixed defaults and posts a system
     * notification. In the background it stores and posts nothing itself.
     */
    private void handleNotification(String message) {
        mContext=getApplicationContext();
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            // Receivers registered with LocalBroadcastManager for the "pushNotification" action
            // get the text while the app is open. The broadcast goes out before the account id is
            // parsed, so it is sent even if storing fails.
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();

            String strDateTime = sdf.format(new Date());

            // Prefixing with "" yields a String; an unset AccountId loads as the empty string.
            String strAccountId="" + MtollPreferences.loadStringPreferences("AccountId",mContext);

            try {
            TollMessagesDTO messagesDTO = new TollMessagesDTO();
            // AccountId must be stored as digits. An empty or non-numeric value makes parseLong
            // throw; the message is then logged and neither stored nor shown.
            messagesDTO.setAccountId(Long.parseLong(strAccountId));
            messagesDTO.setCategory("Auto");
            // Plaza id and message id take the same 99 default that handleDataMessage applies when
            // those keys are missing.
            messagesDTO.setPlazaId(Long.parseLong("99"));
            messagesDTO.setPlazaName("");
            messagesDTO.setTitle("Notification");
            messagesDTO.setTollMessage(message);
            messagesDTO.setTollMessageId(Long.parseLong("99"));
            messagesDTO.setTollTime(strDateTime);

            // The record is saved before the notification is posted, so it exists before the
            // notification appears.
            BussinessLogic.setTollMessages(messagesDTO, mContext);


            sendNotification(messagesDTO.getTitle(),messagesDTO.getTollMessage());
            } catch (NumberFormatException e) {
                Log.e(TAG, "Invalid AccountId: " + e.getMessage());
            }



        } else {
            // If the app is in background, firebase itself handles the notification
            Intent pushNotification = new Intent(getApplicationContext(), MainActivity.class);
            pushNotification.putExtra("message", message);

        }
    }

    /**
     * Reads each field from the "data" object, using a default when the key is missing or JSON
     * null. The defaults are the stored AccountId preference, "Auto", "99", "mToll",
     * "Notification", an empty body, "99", and the current formatted time. accountId, plazaId and
     * messageId must hold decimal digits because they go through Long.parseLong. Otherwise the
     * NumberFormatException reaches the last catch, is logged, and nothing is stored or shown.
     * Example: {"data":{"body":"Paid","plazaId":"12"}} stores plaza 12, message id 99, title
     * "Notification" and plaza name "mToll".
     */
    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        mContext=getApplicationContext();

        try {
            JSONObject data = json.getJSONObject("data");

            String strDateTime = sdf.format(new Date());

            String strAccountId="" + MtollPreferences.loadStringPreferences("AccountId",mContext);

            String accountId = "";
            // isNull is true both for an absent key and for an explicit JSON null, so either one
            // takes the default.
            if(!data.isNull("accountId")) {
               accountId = data.getString("accountId");
            }
            else {
                accountId = strAccountId;
            }
            String category = "";
            if(!data.isNull("category")) {
                category = data.getString("category");
            }
            else {
                category = "Auto";
            }
            String plazaId = "";
            if(!data.isNull("plazaId")) {
                plazaId = data.getString("plazaId");
            }
            else {
                plazaId = "99";
            }



            String plazaName = "";
            if(!data.isNull("plazaName")) {
                plazaName = data.getString("plazaName");
            }
            else {
                plazaName = "mToll";
            }

            String title = "";
            if(!data.isNull("title")) {
                title = data.getString("title");
            }
            else {
                title = "Notification";
            }

            String message = "";
            if(!data.isNull("body")) {
              message = data.getString("body");
            }
            else {
                message = "";
            }

            String messageId = "";
            if(!data.isNull("messageId")) {
               messageId = data.getString("messageId");
            }
            else {
                messageId = "99";
            }

            String tollTime = "";
            // A sent tollTime is stored as is; only the fallback uses the local day/month/year
            // format.
            if(!data.isNull("tollTime")) {
               tollTime = data.getString("tollTime");
            }
            else {
                tollTime = strDateTime;
            }





            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + message);

            // Both branches store the same record; they differ only in how the user is alerted.
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                // app is in foreground, broadcast the push message
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

                TollMessagesDTO messagesDTO = new TollMessagesDTO();
                        // Parsing happens here, after the broadcast; a non-numeric id ends the
                        // method before the record is saved or the notification posted.
                        messagesDTO.setAccountId(Long.parseLong(accountId));
                        messagesDTO.setCategory(category);
                        messagesDTO.setPlazaId(Long.parseLong(plazaId));
                        messagesDTO.setPlazaName(plazaName);
                        messagesDTO.setTitle(title);
                        messagesDTO.setTollMessage(message);
                        messagesDTO.setTollMessageId(Long.parseLong(messageId));
                        messagesDTO.setTollTime(tollTime);

                        BussinessLogic.setTollMessages(messagesDTO, mContext);

                // The foreground path posts through sendNotification, which opens the Notification
                // screen, rather than the MainActivity intent used in the background.
                sendNotification(messagesDTO.getTitle(),messagesDTO.getTollMessage());

                // play notification sound
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
            } else {


                // app is in background, show the notification in notification tray
                Resources.setPrintLine("Message passed to Spalsh Screen Activity >>>>>>"+ message );

                // Tapping the tray notification opens MainActivity with the body text as the
                // "message" extra.
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                resultIntent.putExtra("message", message);

                TollMessagesDTO messagesDTO = new TollMessagesDTO();
                messagesDTO.setAccountId(Long.parseLong(accountId));
                messagesDTO.setCategory(category);
                messagesDTO.setPlazaId(Long.parseLong(plazaId));
                messagesDTO.setPlazaName(plazaName);
                messagesDTO.setTitle(title);
                messagesDTO.setTollMessage(message);
                messagesDTO.setTollMessageId(Long.parseLong(messageId));
                messagesDTO.setTollTime(tollTime);

                BussinessLogic.setTollMessages(messagesDTO, mContext);

                // Posts only after the record is saved; showNotificationMessage adds the task
                // flags to resultIntent.
                showNotificationMessage(getApplicationContext(), title, message, tollTime, resultIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        // Replaces the notificationUtils field on each call; the flags start MainActivity in a
        // fresh task, clearing any activities already in it.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // Same as showNotificationMessage, but passes imageUrl on to NotificationUtils.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

    /**
     * Create and show a simple notification containing the received message.
     */
    private void sendNotification(String title, String content) {
        Notification.Builder mBuilder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(content);
        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent contIntent = new Intent(this, com.melvevia.mtoll.screens.Notification.class);
        // Request code 0 and an identical intent mean every notification posted here shares one
        // PendingIntent that opens the Notification screen. FLAG_IMMUTABLE stops other apps that
        // receive it from changing its intent.
        PendingIntent pcontIntent = PendingIntent.getActivity(this, 0, contIntent, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pcontIntent);
        Notification remote = mBuilder.build();

        // Auto-cancel removes the notification when tapped; DEFAULT_SOUND adds the system default
        // sound.
        remote.flags |= Notification.FLAG_AUTO_CANCEL;
        remote.defaults |= Notification.DEFAULT_SOUND;
        // A random id makes each message a separate tray entry instead of replacing the last one;
        // only two equal random ids would make the later replace the earlier.
        nm.notify(new Random().nextInt(), remote);
    }

}
