/*
 * Keeps a geofence around every stored toll plaza and starts the booth service when a tracked
 * position enters one. onCreate connects Google Play location services, draws each plaza as a
 * circle on the static map, and opens one GeoFire query per plaza. Each location fix is written to
 * Firebase under the key "You", which is what the plaza queries detect, and is also posted to the
 * server on an AsyncTask. Entry handling depends on stored suspension and delay flags, and
 * onDestroy detaches every query listener and stops location updates.
 */
package com.melvevia.mtoll.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.screens.Home;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A started, unbound service that acts as the Google API client's connection callbacks, as the
 * fused-location listener and as a map-ready callback.
 */
public class MtollGeoFenceService extends Service implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Static and assigned from outside; used for preferences, BussinessLogic, and Resources calls.
     */
    public static Context mContext;
    /**
     * The Firebase node "My Location" that GeoFire reads and writes; the queries and the "You"
     * position share this node.
     */
    DatabaseReference ref;
    GeoFire geoFire;
    private String strToken  = "";
    private Location mLastLocation;
    /**
     * Marker for the current position; the previous marker is removed before a new one is added,
     * so at most one is shown.
     */
    Marker mCurrent;
    /**
     * The fused location request asks for updates about every 5000 ms.
     */
    private static int UPDATE_INTERVAL = 5000;
    /**
     * Updates are never accepted faster than every 3000 ms.
     */
    private static int FATEST_INTERVAL = 3000;
    /**
     * Minimum movement, in metres, before a new update is delivered.
     */
    private static int DISPLACEMENT = 10;
    private static final int MY_PERMISSION_REQUEST_CODE = 10893;
    private static final int PLAY_SERVICE_RESOLUTION_REQUEST = 10496;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    public static GoogleMap mMap;

    private String strAccountId = "0";
    /**
     * Only the most recently started upload task is kept; earlier ones still run to completion.
     */
    private AsyncTask<String, String, StatusDTO> mTask;
    /**
     * Every plaza query is stored so that onDestroy can remove its listeners.
     */
    private List<GeoQuery> mGeoQueries = new ArrayList<>();
    public MtollGeoFenceService() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Setup runs once per service instance: the GeoFire handle is created, the location client
     * starts connecting, and then one circle and one query are created per plaza returned by
     * BussinessLogic.getAllTollPlaza.
     */
    @Override
    public void onCreate() {
        Resources.setPrintLine("Alex>> MtollGeoFenceService >> Started..");
        ref = FirebaseDatabase.getInstance().getReference("My Location");
        geoFire = new GeoFire(ref);
        // The client connection is asynchronous, so onConnected fires later and starts the
        // periodic updates.
        setUpLocation();
        List<TollPlazas> lstTollPlaza = BussinessLogic.getAllTollPlaza(mContext);
        Resources.setPrintLine("Alex>> MtollGeoFenceService >> lstTollPlaza.size()>> "+lstTollPlaza.size());
        for(TollPlazas tollPlazas : lstTollPlaza)
        {
            // Plaza coordinates are stored as strings and parsed with Double.parseDouble, so a
            // non-numeric value throws here and stops the loop. The circle radius uses the plaza's
            // own getRadius value.
            mMap.addCircle(new CircleOptions().center(new LatLng(Double.parseDouble(tollPlazas.getLatitude()), Double.parseDouble(tollPlazas.getLongitude()))).radius(tollPlazas.getRadius()).strokeColor(Color.BLUE).fillColor(0x220000FF).strokeWidth(5.0f));
            // The query radius is 0.1 in GeoFire's kilometre units, about 100 metres, and does not
            // depend on the plaza's drawn radius.
            GeoQuery geoQuery = geoFire.queryAtLocation(new GeoLocation(Double.parseDouble(tollPlazas.getLatitude()), Double.parseDouble(tollPlazas.getLongitude())), .1f);
            mGeoQueries.add(geoQuery);
            geoQuery.addGeoQueryEventListener(new GeoQueryEventListener() {
                @Override
                public void onKeyEntered(String key, GeoLocation location) {
                    double latitude = location.latitude;
                    double longitude = location.longitude;
                    boolean isSusspended = MtollPreferences.loadBooleanPreferences("mTollSuspend",mContext);
                    boolean isDelayed = MtollPreferences.loadBooleanPreferences("mTollDelay",mContext);
                    // Suspension is checked first, so the delay branch is reached only when
                    // mTollSuspend is false.
                    if(isSusspended)
                    {
                        String strSusDateTime = MtollPreferences.loadStringPreferences("mTollDelayDateTime",mContext);
                        long lngTimePassed = Resources.calculateTimeDiffrence(strSusDateTime);
                        int numSusTime = MtollPreferences.loadIntPreferences("mTollSuspendTime",mContext);
                        // The remaining suspension is mTollSuspendTime minus the elapsed value,
                        // with no scaling. Its timestamp comes from the mTollDelayDateTime
                        // preference.
                        long lngFinal = numSusTime-lngTimePassed;
                        Resources.setPrintLine("MtollGeoFenceService >> isSusspended>> Service reshedule to secs >> "+lngFinal);
                        if(lngFinal <= 0 )
                            Resources.startBoothService(mContext);
                    }
                    else
                    if (isDelayed) {
                        // Delay branch: the wait is measured from the stored mTollDelayDateTime.
                        String strDelayDateTime = MtollPreferences.loadStringPreferences("mTollDelayDateTime", mContext);
                        int numDelay = MtollPreferences.loadIntPreferences("mTollDelayTime", mContext);
                        long lngTimePassed = Resources.calculateTimeDiffrence(strDelayDateTime);
                        // A stored delay n gives n × 30000. For example, n = 4 gives 120000, which
                        // equals the default used when n is 0 or negative. The elapsed value is
                        // then subtracted, and a result of zero or less starts the booth service.
                        long lngFinal = (numDelay > 0 ? (numDelay * 30000) : 120 * 1000) - lngTimePassed;

                        Resources.setPrintLine("MtollGeoFenceService >> isDelayed>> Service reshedule to secs >> " + lngFinal);
                        if (lngFinal <= 0) {
                            // Clearing mTollDelayTime means a later entry with the delay flag
                            // still set falls back to the 120 × 1000 default.
                            MtollPreferences.savePreferences("mTollDelayTime", 0, mContext);
                            Resources.startBoothService(mContext);
                        }
                    }
                    else
                    {
                        // With neither flag set, each entry starts the booth service at once.
                        Resources.setPrintLine("MtollGeoFenceService >> Else>> startBoothService ");
                        Resources.startBoothService(mContext);
                    }
                }

                private void sendNotification(String title, String content) {
                    Notification.Builder builder =new Notification.Builder(mContext)
                            .setSmallIcon(R.mipmap.ic_launcher_round)
                            .setContentTitle(title)
                            .setContentText(content);
                    NotificationManager manager  = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent intent  = new Intent(mContext,Home.class);
                    PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(contentIntent);
                    Notification notification = builder.build();
                    notification.flags|= Notification.FLAG_AUTO_CANCEL;
                    notification.defaults |=Notification.DEFAULT_SOUND;
                    manager.notify(new Random().nextInt(),notification);
                }

                @Override
                public void onKeyExited(String key) {
                }

                @Override
                public void onKeyMoved(String key, GeoLocation location) {
                    // Only logs movement inside the area; it does not trigger the booth service.
                    Log.d("MOVE", String.format("%s moved within the dangerous area [%f/%f]", key, location.latitude, location.longitude));
                }

                @Override
                public void onGeoQueryReady() {
                }

                @Override
                public void onGeoQueryError(DatabaseError error) {
                    // Query errors are only logged; the query stays registered.
                    Log.e("ERROR", "" + error);
                }
            });

        }
    }

    /**
     * The client, the location request and a first position read are set up only when Play
     * services reports success.
     */
    private void setUpLocation() {
        if (checkPlayService()) {
            buildGoogleApiClient();
            createLocationRequest();
            displayLocation();

        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; every other result returns false, and a
     * non-recoverable error also shows a toast.
     */
    private boolean checkPlayService() {
        boolean isAvailable = false;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
            } else {
                Toast.makeText(this, "This device is not supported", Toast.LENGTH_SHORT).show();
            }
        } else {
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * Builds the request from the interval and displacement constants above, with high-accuracy
     * priority.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
    }

    /**
     * Proceeds only if coarse or fine location permission is granted; otherwise it does nothing.
     */
    private void displayLocation() {
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastLocation can return null, which is handled by the log-only else branch.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                // The fix is written to GeoFire under the fixed key "You". That write is what
                // moves the tracked point that the plaza queries compare against their areas.
                final double latitude = mLastLocation.getLatitude();
                final double longitude = mLastLocation.getLongitude();
                Resources.setPrintLine("Alex>> MtollGeoFenceService >> latitude >> "+latitude);
                Resources.setPrintLine("Alex>> MtollGeoFenceService >> longitude >> "+longitude);

                //Update map position
                geoFire.setLocation("You", new GeoLocation(latitude,longitude), new GeoFire.CompletionListener() {
                    @Override
                    public void onComplete(String key, DatabaseError error) {
                        // Runs after the Firebase write completes, whether or not error is set.
                        if(mCurrent != null)
                            mCurrent.remove();//remove already marker
                        try
                        {
                            // Any exception while drawing, for example with no map assigned, is
                            // caught here so the completion callback does not throw.
                            mCurrent = mMap.addMarker(new MarkerOptions().position(new LatLng(latitude,longitude)).title("you"));
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude),12f));
                        }
                        catch (Exception e)
                        {
                            e.getStackTrace();
                        }
                    }
                });
                Log.d("Jordan",String.format("Your locatoin was changed : %f / %f",latitude,longitude));
            } else {
                Log.d("Jordan", "Cannot get your location");
            }
        }
    }

    /**
     * Registers this service for connection callbacks and failures, adds the location API, and
     * starts connecting immediately.
     */
    private void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onStart(Intent intent, int startId) {

    }

    /**
     * Listeners are removed before the list is cleared. Location updates are removed only while
     * the client is connected, then the client is disconnected.
     */
    @Override
    public void onDestroy() {
        for (GeoQuery geoQuery : mGeoQueries)
            geoQuery.removeAllListeners();
        mGeoQueries.clear();
        // mGoogleApiClient stays null when checkPlayService failed during onCreate.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }
    /**
     * Stores the map in the static mMap that onCreate and the marker callback draw on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        Resources.setPrintLine("Alex>> MtollGeoFenceService >> mMap >> "+mMap);
    }

    /**
     * Reads a position once right away, then subscribes for periodic updates using
     * mLocationRequest.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
        displayLocation();
        startLocationUpdates();
    }

    /**
     * Uses the same permission check as displayLocation; without either permission no updates are
     * requested.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    /**
     * Reconnecting leads to onConnected again, which re-requests location updates.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Each new fix starts its own AsyncTask to report the position, then refreshes the GeoFire
     * entry and the map.
     */
    @Override
    public void onLocationChanged(Location location)
    {
        mLastLocation = location;
        // Coordinates are passed as strings because the AsyncTask's parameter type is String.
        String sCurrentLocation[] = {location.getLatitude()+"",location.getLongitude()+""};

        mTask = new AsyncTask<String, String, StatusDTO>()
        {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onProgressUpdate(String... text) {

            }
            // Index 0 is latitude and index 1 is longitude. Any parse or network exception is
            // caught, and the task then yields null.
            @Override
            protected StatusDTO doInBackground(String... arrData) {
                StatusDTO statusDTO = null;
                try
                {
                    Resources.setPrintLine("arrData[0] >> "+arrData[0]+" arrData[1] >> "+arrData[1]);
                    // The account id string is parsed with Long.parseLong, so a non-numeric id
                    // lands in the catch block.
                    statusDTO = BussinessLogic.setCurrentLocation(Double.parseDouble(arrData[0]),Double.parseDouble(arrData[1]),strToken, Long.parseLong(strAccountId), mContext);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return statusDTO;
            }

            @Override
            protected void onPostExecute(StatusDTO statusDTO)
            {
                if(statusDTO != null && statusDTO.getStatusType().trim().equals("success"))
                {
                }
            }
        };
        // execute runs doInBackground off the main thread and onPostExecute back on it.
        mTask.execute(sCurrentLocation);
        // displayLocation re-reads the fused provider's last location rather than using the
        // location passed in.
        displayLocation();
    }
}
