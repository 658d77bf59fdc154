/*
 * Handles one toll-plaza detection per intent on the IntentService worker thread. It stops a
 * running booth service and copies the detection details from the intent extras into fields. It
 * then picks an outcome from the vehicle list, exemption and balance: an add-vehicle or add-money
 * screen, a "not recognized" notification, or startTransaction. That path launches
 * PushMessageActivity, blocks until the public static blnMsgOff turns true, then openAlert
 * launches PressToGo with the stored details. The public static flags are shared state, and the
 * catches in the transaction path reset them through clearFlags.
 */
package com.melvevia.mtoll.services;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.screens.Home;
import com.melvevia.mtoll.screens.PressToGo;
import com.melvevia.mtoll.screens.PushMessageActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
@SuppressLint( "SimpleDateFormat" )
@TargetApi( Build.VERSION_CODES.JELLY_BEAN )
public class MtollSchedulingService extends IntentService {

    private static long BOOTH_SERVICE_START_DELAY = 5 * ( 60 * 1000 ); // 5 minutes
    public static final String TAG = BoothService.class.getSimpleName();
    public static final int NOTIFICATION_ID = 1;
    /**
     * Static so the static clearFlags can save preferences through it; it holds the application
     * context set at the start of each intent, and is null before the first one.
     */
    public static Context mContext;
    public static boolean blnTransFinalStatus = false;
    private static boolean blnConnected = false;
    /**
     * Overwritten from the "pressToGo" extra, forwarded to PressToGo by openAlert, and set false
     * by clearFlags.
     */
    public static boolean blnPressToGo = true;
    /**
     * Reset to false on every intent; while true, setDeviceOnTollPlaza skips the welcome and alert
     * steps.
     */
    public static boolean transitComplete = false;
    /**
     * Reset to false on every intent. setDeviceOnTollPlaza then waits until the welcome dialog's
     * OK button sets it back to true. Volatile, so the waiting worker thread sees that write.
     */
    public static volatile boolean blnMsgOff = false;
    private NotificationManager mNotificationManager;
    // Bluetooth
    private int mRssi;
    /**
     * Defaults to "test". Like the other detection fields, it keeps its earlier value when an
     * intent arrives without extras, since one service instance can handle several queued intents.
     */
    private String bluetoothMAC;
    private boolean statusButton;
    private String strTollPlaza;
    private ActivityOptions bndlanimation;
    private boolean blnVersionStatus = false;
    /**
     * Plaza, booth, lane and client ids read from the extras, 0 until set; openAlert forwards them
     * unchanged to PressToGo.
     */
    private long lngTollPlazaId, lngBoothId, lngLaneNumber, lngClientId;
    private String createDate = "";


    @SuppressLint( "UseValueOf" )
    public MtollSchedulingService() {
        // The name passed to super labels the worker thread that runs onHandleIntent, one intent
        // at a time.
        super( "SchedulingService" );
        bluetoothMAC = "test";
        lngBoothId = 0L;
        lngLaneNumber = 0L;
        lngClientId = 0L;
        createDate = "";
        lngTollPlazaId = 0L;
    }

    @SuppressLint( "UseValueOf" )
    @Override
    protected void onHandleIntent( Intent intent ) {
        // Recorded first, because every later step, including the static clearFlags, reads
        // preferences and resources through this field.
        mContext = getApplicationContext();
        Resources.setPrintLine( TAG + " SampleAlarm >> in mToll SchedulingService" );
        Resources.writeLogFile( mContext, "SampleAlarm >> in mTollSchedulingService" );
        Bundle extras = intent.getExtras();
        MtollPreferences.savePreferences( "discoveryFinished", true, mContext );
        // Stop Booth service in there all ready running..
        if ( Resources.isBoothServiceRunning( mContext ) ) {
            Resources.stopBoothService( mContext, false );
        }
        MtollPreferences.savePreferences( Constants.isScanningSvceRunning, false, mContext );
        // With no extras only a log line is written; handling goes on with the constructor values
        // or those left by an earlier intent.
        if ( extras == null ) {
            Log.i( "Service", "null" );
        } else {
            Log.i( "Service", "not null" );
            // Each extra is cast and unboxed, so a missing mRSSI, in_or_out, pressToGo or id extra
            // throws NullPointerException. A value of another type throws ClassCastException, and
            // nothing in this method catches either.
            mRssi = (Integer) extras.get( "mRSSI" );
            bluetoothMAC = (String) extras.get( "bluetoothMAC" );
            statusButton = (Boolean) extras.get( "in_or_out" );
            blnPressToGo = (Boolean) extras.get( "pressToGo" );
            strTollPlaza = (String) extras.get( "toll_plaza" );
            lngTollPlazaId = (Long) extras.get( "tollPlazaId" );
            lngBoothId = (Long) extras.get( "boothId" );
            lngLaneNumber = (Long) extras.get( "laneNumber" );
            lngClientId = (Long) extras.get( "clientId" );
            createDate = (String) extras.get( "createDate" );

            Resources.setPrintLine( TAG + " SampleAlarm >> mRssi>> " + mRssi );
            Resources.setPrintLine( TAG + " SampleAlarm >> bluetoothMAC>> " + bluetoothMAC );
            Resources.setPrintLine( TAG + " SampleAlarm >> statusButton>> " + statusButton );
            Resources.setPrintLine( TAG + " SampleAlarm >> blnPressToGo>> " + blnPressToGo );
            Resources.setPrintLine( TAG + " SampleAlarm >> strTollPlaza>> " + strTollPlaza );
            Resources.setPrintLine( TAG + " SampleAlarm >> lngTollPlazaId>> " + lngTollPlazaId );
        }
        // Clearing transitComplete here lets setDeviceOnTollPlaza run for this new detection.
        transitComplete = false;
        blnMsgOff = false;
        blnVersionStatus = Resources.checkVersion();
        if ( blnVersionStatus ) {
            // Built only when checkVersion is true; the launches in setDeviceOnTollPlaza and
            // openAlert test the same flag first, so bndlanimation is only read once it has been
            // set.
            bndlanimation = ActivityOptions.makeCustomAnimation( mContext.getApplicationContext(), R.anim.animation, R.anim.animation2 );
        }
        double dblBalance = Resources.getTotalAmount( mContext );
        Resources.setPrintLine( TAG + " SampleAlarm >> dblBalance>> " + dblBalance );
        ArrayList<Vehicle> arrVehicles = BussinessLogic.getAllVehicles( mContext );
        Resources.setPrintLine( TAG + " SampleAlarm >> arrVehicles>> " + arrVehicles.size() );
        if ( arrVehicles != null && arrVehicles.size() > 0 ) {
            String msg;
            boolean isVehicleExempt = false;
            // One exempt vehicle marks the whole account as exempt; later vehicles cannot undo it.
            for ( Vehicle vehicle : arrVehicles ) {
                if ( vehicle.getIsExempt() > 0 ) {
                    isVehicleExempt = true;
                }
            }
            // Every account goes on only when the plaza is not "generic"; others also need a
            // balance of at least 10; a balance of 9.99 shows the add-money screen. A null plaza
            // name counts as not "generic".
            if ( isVehicleExempt ) {
                if ( "generic".equals( strTollPlaza ) ) {
                    msg = "Welcome to mToll. Toll Plaza Not Recognized";
                    sendNotification( msg );
                } else {
                    startTransaction();
                }
            } else {
                if ( "generic".equals( strTollPlaza ) ) {
                    msg = "Welcome to mToll. Toll Plaza Not Recognized";
                    sendNotification( msg );
                } else if ( dblBalance < 10 ) {
                    // The message and numCall 3 are placed in PushMessageActivity's static fields
                    // before launch; FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                    // service.
                    PushMessageActivity.numCall = 3;
                    PushMessageActivity.strMessageToShow = "Welcome to mToll.  Please add money to pass toll plaza (" + strTollPlaza + ")";
                    Intent intent1 = new Intent( mContext, PushMessageActivity.class );
                    intent1.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    intent1.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
                    Resources.startActivity( mContext, intent1 );
                } else {
                    startTransaction();
                }
            }
        } else {
            // No vehicles means the add-vehicle message, whatever the plaza name or balance, so
            // even a "generic" plaza gets this screen instead of a notification.
            PushMessageActivity.numCall = 3;
            PushMessageActivity.strMessageToShow = "Welcome to mToll.  Please add vehicle to pass toll plaza (" + strTollPlaza + ")";
            Intent intent1 = new Intent( mContext, PushMessageActivity.class );
            intent1.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            intent1.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
            Resources.startActivity( mContext, intent1 );
        }
    }

    private void sendNotification( String title, String content ) {
        Notification.Builder builder = new Notification.Builder( this )
                .setSmallIcon( R.mipmap.ic_launcher_round )
                .setContentTitle( title )
                .setContentText( content );
        NotificationManager notificationManager =
                (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );
        Intent notificationIntent = new Intent( this, Home.class );
        PendingIntent intent =
                PendingIntent.getActivity( this, 0,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE );

        builder.setContentIntent( intent );
        Notification n = builder.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        n.defaults |= Notification.DEFAULT_SOUND;
        notificationManager.notify( new Random().nextInt()
                , n );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // Act on any Bluetooth device found..
    private void startTransaction() {
        // Any exception escaping the welcome sequence resets the shared flags through clearFlags
        // before the stack trace is printed.
        try {
            boolean blnFlag = true;

            if ( blnFlag ) {
                Resources.writeLogFile( mContext, "Service >> Transation >> Opening welcome message." );
                // The whole welcome-and-alert sequence runs on the worker thread, so this intent
                // is not finished, and later queued intents wait, until blnMsgOff is set.
                setDeviceOnTollPlaza( bluetoothMAC );
            } else {
                Resources.writeLogFile( mContext, "Mtoll Scheduling >> Clear Flag>> 3" );
                clearFlags();
            }
        } catch ( Exception e ) {
            Resources.writeLogFile( mContext, "Mtoll Scheduling >> Clear Flag>> 4" );
            clearFlags();
            e.printStackTrace();
        }
    }


    // Shows the welcome message, then opens the toll plaza alert
    private boolean setDeviceOnTollPlaza( String bluetoothMAC ) {
        boolean blnResult = false;
        try {
            boolean isVehicleExempt = false;
            Resources.writeLogFile( mContext, "In Device On Toll Plaza." );
            // Called before the transitComplete check, so mParkRelayFound is cleared and the alarm
            // flag set even when the rest is skipped.
            startAlarmToBoothServiceRestart();

            if ( !transitComplete ) {
                int numUId = MtollPreferences.loadIntPreferences( "UserId", mContext );
                BussinessLogic.getUser( numUId, mContext );
                BussinessLogic.getSystemInformation( mContext );

                long lngVehicleId = 0, lngVehicleClassId = 0;
                ArrayList<Vehicle> arrVehicles = BussinessLogic.getAllVehicles( mContext );

                // Worked case: vehicles A (not exempt), B and C (both exempt) give C's id and
                // class, as the loop keeps the last exempt match. With none exempt, the first
                // vehicle in the list is used; with no vehicles both stay 0.
                if ( arrVehicles != null && arrVehicles.size() > 0 ) {
                    for ( Vehicle vehicle : arrVehicles ) {
                        if ( vehicle.getIsExempt() > 0 ) {
                            isVehicleExempt = true;
                            lngVehicleId = vehicle.getPkVId();
                            lngVehicleClassId = vehicle.getTypeId();
                        }
                    }
                    if ( !isVehicleExempt ) {
                        lngVehicleId = arrVehicles.get( 0 ).getPkVId();
                        lngVehicleClassId = arrVehicles.get( 0 ).getTypeId();
                    }
                }
                Resources.setPrintLine( TAG + " Alex >> lngVehicleId >>> " + lngVehicleId );
                Resources.setPrintLine( TAG + " Alex >> lngVehicleClassId >>> " + lngVehicleClassId );
                // show welcome message when if its found
                PushMessageActivity.strTollPlaza = strTollPlaza;
                PushMessageActivity.lstTollMessages = null;
                PushMessageActivity.numCall = 1;

                Intent intent1 = new Intent( mContext, PushMessageActivity.class );
                intent1.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                intent1.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );

                // The animated launch is used only when the version check passed, matching where
                // bndlanimation was built.
                if ( blnVersionStatus ) {
                    mContext.startActivity( intent1, bndlanimation.toBundle() );
                } else {
                    mContext.startActivity( intent1 );
                }

                long start_time = System.currentTimeMillis();
                long wait_time = 3000L;
                //End time
                long endTime = start_time + wait_time;

                // Wait until blnMsgOff is set
                while ( !blnMsgOff ) {
                }

                // Reached only after blnMsgOff has been set, so PressToGo opens after the welcome
                // step and gets the vehicle chosen above.
                openAlert( bluetoothMAC, lngVehicleId, lngVehicleClassId, isVehicleExempt );
            }
        } catch ( Exception e ) {
            // A failure anywhere in the sequence, the two launches included, resets the shared
            // flags and logs the exception message.
            clearFlags();
            Resources.writeLogFile( mContext, "Exception >> " + e.getMessage() );
            e.printStackTrace();
        }

        return blnResult;
    }


    // Open the PressToGo screen for the detected toll plaza
    private void openAlert( String bluetoothMAC, long lngVehicleId, long lngVehicleClassId, boolean isVehicleExempt ) {
        // Opens nothing unless SignUpStatus is saved as true. The extras use the same keys
        // onHandleIntent reads, plus the chosen vehicle, its class and the exemption flag, so
        // PressToGo receives the whole detection.
        try {
            Resources.setPrintLine( TAG + " openAlert(" + bluetoothMAC + ")" );
            boolean blnRegistrationStatus = MtollPreferences.loadBooleanPreferences( "SignUpStatus", mContext );
            Resources.setPrintLine( TAG + " Outer signUpStatus " + blnRegistrationStatus );
            // Check is app registered
            if ( blnRegistrationStatus ) {
                Resources.setPrintLine( TAG + " Inner blnRegistrationStatus " + blnRegistrationStatus );
                Resources.writeLogFile( mContext, "Toggle window up on screen..." );
                Intent intent = new Intent( mContext, PressToGo.class );
                intent.putExtra( "bluetoothMAC", bluetoothMAC );
                intent.putExtra( "mRSSI", mRssi );
                intent.putExtra( "in_or_out", statusButton );
                intent.putExtra( "toll_plaza", strTollPlaza );
                intent.putExtra( "pressToGo", blnPressToGo );
                // vehicleClassId and vehicleId are long extras taken from setDeviceOnTollPlaza, 0
                // when the account had no vehicles.
                intent.putExtra( "vehicleClassId", lngVehicleClassId );
                intent.putExtra( "tollPlazaId", lngTollPlazaId );
                intent.putExtra( "boothId", lngBoothId );
                intent.putExtra( "laneNumber", lngLaneNumber );
                intent.putExtra( "clientId", lngClientId );
                intent.putExtra( "vehicleId", lngVehicleId );
                intent.putExtra( "createDate", createDate );
                intent.putExtra( "isExempt", isVehicleExempt );
                Resources.setPrintLine( TAG + " Inner lngBoothId " + lngBoothId );
                Resources.setPrintLine( TAG + " Inner lngBoothId " + lngTollPlazaId );
                // NEW_TASK allows the start from a service context; REORDER_TO_FRONT brings an
                // existing PressToGo instance forward instead of stacking a new one.
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                intent.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
                if ( blnVersionStatus ) {
                    startActivity( intent, bndlanimation.toBundle() );
                } else {
                    startActivity( intent );
                }
            }
        } catch ( Exception e ) {
            // A failed launch resets the shared flags, so the saved TransactionInProcess flag
            // reads false afterwards.
            Resources.writeLogFile( mContext, "Mtoll Scheduling >> Clear Flag>> 15" );
            clearFlags();
        }
    }


    // Empty all flags
    public static void clearFlags() {
        // Public and static so it can run without this service; it writes preferences through
        // mContext, the context from the most recent onHandleIntent.
        MtollPreferences.savePreferences( "TransactionInProcess", false, mContext );
        blnPressToGo = false;
        blnTransFinalStatus = false;
        blnConnected = false;
    }


    // Post message to top bar
    private void sendNotification( String msg ) {
        // The message is both title and expanded big-text body, so a long notice can be read in
        // full when the notification is expanded; tapping it opens Home.
        mNotificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );

        // Request code 0 and flags 0 reuse one PendingIntent for every notice.
        PendingIntent contentIntent = PendingIntent.getActivity( this, 0,
                new Intent( this, Home.class ), 0 );

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder( this )
                        .setSmallIcon( R.drawable.ic_launcher )
                        .setContentTitle( msg )
                        .setStyle( new NotificationCompat.BigTextStyle()
                                .bigText( msg ) )
                        .setContentText( msg );

        mBuilder.setContentIntent( contentIntent );
        // The fixed NOTIFICATION_ID makes each notice replace the previous one instead of adding
        // another.
        mNotificationManager.notify( NOTIFICATION_ID, mBuilder.build() );
    }


    // Reset the relay flag and mark the alarm as running
    private boolean startAlarmToBoothServiceRestart() {
        MtollPreferences.savePreferences( "mParkRelayFound", false, mContext );
        MtollPreferences.savePreferences( Constants.alarmRunning, true, mContext );

        return true;
    }

    private void showMessageWelcome() {
        try {
            Resources.setPrintLine( "PushMessageActivity >> showMessageWelcome() >> " );

            final Dialog dialog = new Dialog( mContext );
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
            dialog.setContentView( R.layout.dialog_push_message );
            dialog.setCancelable( false );
            dialog.setTitle( "Title..." );

            String strMessage = mContext.getResources().getString( R.string.PlazaWelcome );
            Resources.setPrintLine( "PushMessageActivity >> strMessage >> " + strMessage );
            if ( strTollPlaza != null ) {
                strMessage = strMessage.toString().trim().replace( "|TollplazaName|", strTollPlaza );
            } else {
                strMessage = strMessage.toString().trim().replace( "|TollplazaName|", "" );
            }

            TextView tvDialogMessage = (TextView) dialog.findViewById( R.id.tvDialogMessage );
            tvDialogMessage.setText( strMessage );

            Button btnDialogConfirm = (Button) dialog.findViewById( R.id.btnDialogOk );
            btnDialogConfirm.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    dialog.dismiss();
                    blnMsgOff = true;
                }
            } );
            Resources.setPrintLine( "PushMessageActivity >> going to open dialog >> " );
            dialog.show();
            Resources.setPrintLine( "PushMessageActivity >> dialog open >> " );
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}
