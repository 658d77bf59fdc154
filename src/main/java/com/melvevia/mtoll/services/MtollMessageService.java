/*
 * Fetches pending toll messages from the server for a signed-up user when a network is available,
 * stores each one and posts a notification for it. onHandleIntent records the context, and builds
 * an animation bundle when Resources.checkVersion() is true. It then calls checkMessages, which
 * builds a GET URL from string resources plus the saved account id and token. On a "success"
 * status each returned message gets one BussinessLogic.setTollMessages call and one
 * sendNotification call; exceptions are printed and dropped.
 */
package com.melvevia.mtoll.services;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.TollMessagesDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollNetworking;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.screens.Home;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MtollMessageService extends IntentService {
    private boolean blnVersionStatus = false;
    private Bundle bndlanimation;
    private static int SPLASH_TIME_OUT = 120000;
    private Context mContext;
    private Timer timer;
    private TimerTask mtollTimerTask;

    @Override
    protected void onHandleIntent( @Nullable Intent intent ) {
        Resources.setPrintLine( "Push Message Service...." );
        // Set before checkMessages because that method reads preferences and resources through it,
        // and the service's context is not usable from the constructor.
        mContext = this;
        blnVersionStatus = Resources.checkVersion();

        if ( blnVersionStatus ) {
            bndlanimation = ActivityOptions.makeCustomAnimation( getApplicationContext(), R.anim.animation, R.anim.animation2 ).toBundle();
        }
        checkMessages();
    }

    /**
     * The name passed to super labels the worker thread that runs onHandleIntent, one intent at a
     * time.
     */
    public MtollMessageService() {
        super( "MtollMessageService" );
    }

    /**
     * Does nothing when sign-up is not saved as true or no network is found. The GET runs
     * synchronously on the worker thread, and any failure, including a null response or status,
     * ends in the catch below.
     */
    private void checkMessages() {
        try {

            boolean signUpStatus = MtollPreferences.loadBooleanPreferences( "SignUpStatus", mContext );
            if ( signUpStatus ) {
                String strAccountId = MtollPreferences.loadStringPreferences( "AccountId", mContext );
                String strToken = MtollPreferences.loadStringPreferences( "Token", mContext );

                if ( MtollNetworking.isNetworkAvailable( mContext ) ) {
                    RestTemplate restTemplate = new RestTemplate();
                    restTemplate.setRequestFactory( new HttpComponentsClientHttpRequestFactory() );
                    String regURL = mContext.getResources().getString( R.string.serviceUrl );
                    regURL = regURL + mContext.getResources().getString( R.string.pushMessagesMapping );
                    // The account id is appended as stored and only the token is URL-encoded, so a
                    // token holding "+" or "/" goes out as %2B or %2F.
                    regURL = regURL + "?" + mContext.getResources().getString( R.string.accountIdKey ) + "=" + strAccountId;
                    regURL = regURL + "&" + mContext.getResources().getString( R.string.tokenKey ) + "=" + URLEncoder.encode( strToken );

                    // Make the http request
                    StatusDTO statusDTO = restTemplate.getForObject( regURL, StatusDTO.class );
                    Resources.setPrintLine( "Json Object to Post >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType() );
                    Resources.setPrintLine( "Json Object to Post >> statusDTO.getText()>>> " + statusDTO.getText() );
                    Resources.setPrintLine( "Json Object to Post >> statusDTO.getName()>>> " + statusDTO.getName() );
                    Resources.setPrintLine( "Json Object to Post >> statusDTO.getOrderId()>>> " + statusDTO.getOrderId() );
                    // Only "success" after trimming leads on, so " success " counts but "Success"
                    // does not; any other status is ignored without a message.
                    if ( statusDTO.getStatusType().trim().equals( "success" ) ) {
                        List<TollMessagesDTO> lstTollMessages;
                        // A null message list is treated as empty, so a success with no messages
                        // posts nothing.
                        if ( statusDTO.getTollMessagesDTOs() != null ) {
                            lstTollMessages = statusDTO.getTollMessagesDTOs();
                        } else {
                            lstTollMessages = new ArrayList<>();
                        }
                        Resources.setPrintLine( "lstTollMessages.size() >>> " + lstTollMessages.size() );
                        if ( lstTollMessages.size() > 0 ) {
                            // Each message is stored before its notification goes out; if either
                            // call throws, the loop stops and later messages are neither stored
                            // nor shown.
                            for ( TollMessagesDTO messagesDTO : lstTollMessages ) {
                                BussinessLogic.setTollMessages( messagesDTO, mContext );
                                this.sendNotification( messagesDTO.getTitle(), messagesDTO.getTollMessage() );
                            }
                        }

                    }
                }
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Each call posts a separate notification: tapping it opens the app's Notification screen, and
     * the notification clears itself after the tap.
     */
    private void sendNotification( String title, String content ) {
        Notification.Builder builder = new Notification.Builder( this )
                .setSmallIcon( R.mipmap.ic_launcher_round )
                .setContentTitle( title )
                .setContentText( content );
        NotificationManager notificationManager =
                (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );

        // The screen class is fully qualified because android.app.Notification is imported under
        // the same simple name.
        Intent notificationIntent = new Intent( this, com.melvevia.mtoll.screens.Notification.class );
        // Request code 0 with the same intent means every notification shares one PendingIntent;
        // FLAG_IMMUTABLE keeps its intent from being filled in by whoever sends it.
        PendingIntent intent =
                PendingIntent.getActivity( this, 0,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE );

        builder.setContentIntent( intent );
        Notification n = builder.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        n.defaults |= Notification.DEFAULT_SOUND;
        // A fresh random id per call keeps earlier notifications on screen; only a chance repeat
        // of an id would replace one.
        notificationManager.notify( new Random().nextInt()
                , n );
    }

    private void showNotification( Context mContext, String title, String content ) {
        Intent myIntent = new Intent( mContext, Home.class );
        PendingIntent pendingIntent = PendingIntent.getActivity( mContext, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT );
        Notification notification = new Notification.Builder( mContext )
                .setContentTitle( title )
                .setContentText( content )
                .setSmallIcon( R.mipmap.ic_launcher )
                .setContentIntent( pendingIntent )
                .build();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService( Context.NOTIFICATION_SERVICE );
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify( 0, notification );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
