/*
 * Runs the main map screen: the user picks an origin and a destination, the app draws driving
 * routes, asks the server for that route's toll plazas and places, and prices the tolls for a
 * chosen vehicle. The origin comes from the place picker (onActivityResult) or, until one is
 * picked, from geocoding location updates in onLocationChanged; the destination comes from the
 * autocomplete fragment's listener. Picking a destination starts a chain on separate tasks:
 * DownloadTask fetches Directions JSON, ParserTask parses it and calls getRouteInfo, and mTask's
 * onPostExecute draws toll markers and opens the vehicle list. addTollListData then builds the
 * priced toll list for the vehicle. One busy indicator in mBusyIndicator is shared by these steps:
 * whichever step shows it, a later step dismisses it and nulls the field. Trip buttons follow a
 * fixed order: Go creates a trip and stores TripId, and Cancel and End only act once TripId is
 * non-empty.
 */
package com.melvevia.mtoll.screens;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.CurrentTollsDTO;
import com.melvevia.mtoll.dto.EmergencyContactsDTO;
import com.melvevia.mtoll.dto.PlacesDTO;
import com.melvevia.mtoll.dto.RouteDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.SubRouteDTO;
import com.melvevia.mtoll.dto.TollBoothsDTO;
import com.melvevia.mtoll.dto.TollPlazasDTO;
import com.melvevia.mtoll.dto.TripDTO;
import com.melvevia.mtoll.dto.TripStatusDTO;
import com.melvevia.mtoll.dto.YatriDTO;
import com.melvevia.mtoll.entities.TollListEntity;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.entities.Trip;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleListEntity;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.DirectionsJSONParser;
import com.melvevia.mtoll.resources.MtollNetworking;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.services.MtollGeoFenceService;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

/**
 * Home map screen showing directions, tolls and places along a route, and handling trip creation.
 */
public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {

    /**
     * Request code handed to the Play Services error dialog in checkPlayService; onActivityResult
     * has no case for it.
     */
    private static final int PLAY_SERVICE_RESOLUTION_REQUEST = 0x2900;
    /**
     * Used by both the location request in setUpLocation and the storage request in
     * setPermissions, so onRequestPermissionsResult handles both results under this single case.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0x2A95;
    /**
     * Static, so every Home instance shares it and it outlives a single activity. mTask's
     * onPostExecute clears it and fills it with the plazas of the main route followed by those of
     * the sub routes. addTollListData prices it, and it is emptied again in onDestroy and
     * clearAllLists.
     */
    private static ArrayList<TollPlazasDTO> tollPlazasArrayList = new ArrayList<TollPlazasDTO>();
    //Tolls
    private TextView licensePlate, totalTolls, totalPrice, faceValue, tollHeader;
    private ListView customList;
    /**
     * Rebuilt from scratch by each addTollListData call; a null value tells the clearing code that
     * no toll list has been shown yet.
     */
    private TollListAdapter tollListAdapter;
    // places
    private ListView customListPlaces;
    /**
     * customList and customListPlaces are both looked up from R.id.tolllist, so they are the same
     * ListView. Setting this adapter replaces the toll rows on screen, and the toggle in onCreate
     * swaps the two.
     */
    private TollListAdapter tollListAdapterPlaces;
    //vehicle list
    private ListView vehicleList;
    /**
     * Created in addData over vehicleArray; null until the first vehicle list is shown.
     */
    private VehicleSelectAdapter vehicleSelectAdapter;
    private ImageButton vehicleEdit;
    // maps
    private GoogleMap mMap;
    // autocomplete location in maps
    private PlaceAutocompleteFragment autocompleteFragment;
    private EditText fragmentLocation;
    /**
     * Last geocoder result from onLocationChanged; null when the lookup failed or was skipped.
     */
    private List<Address> addresses;
    //p=current user's location
    private LatLng currLoc, destLoc;
    /**
     * Boxed so they stay null until the first network fix; onLocationChanged skips geocoding while
     * either is null.
     */
    private Double latitude;
    private Double longitude;
    //p=to clear previous marker
    private ArrayList markerPoints = new ArrayList();
    /**
     * strAccountId is parsed with Long.parseLong when a location is uploaded, so it must hold
     * digits; "0" is used when no preference was read. strToken is sent with each location upload.
     */
    private String strAccountId = "0", strToken = "";
    /**
     * One dialog shared by the route, vehicle and trip steps. Each onPreExecute creates it only
     * when the field is null, so overlapping tasks reuse whichever dialog is already showing.
     */
    private ProgressDialog mBusyIndicator;
    private Context mContext;
    private Intent intentLogout = null;
    // Location Update variable
    private LocationListener locationListener = null;
    private LocationManager locManager;
    /**
     * Row lists for the two adapters; the places list is replaced with a new list by the toggle
     * before each fill, so rows do not pile up.
     */
    private ArrayList<TollListEntity> tollListEntityArrayList, tollListEntityArrayListPlaces;
    private LinearLayout layoutHeader, relativeLayoutlist, relativeFragment, layoutBtn, layoutCurrent, layoutDestination;
    private RelativeLayout vehicleLayout;
    private AlertDialog alert;
    private ArrayList<VehicleListEntity> vehicleArray = new ArrayList<>();
    private User user;
    /**
     * Sum of matching toll prices across the route. addTollListData adds to it without resetting
     * it, so callers reset it first (vehicle edit, the toggle, and a new route response).
     */
    private Double totalTollPrices = 0.0;
    private Double tollPrice = 0.0;
    /**
     * Holds whichever of the route-info or location-upload tasks was created last; each task runs
     * independently of what the field later points to.
     */
    private AsyncTask<String, String, StatusDTO> mTask;
    private AsyncTask<Trip, String, StatusDTO> tripTask;
    /**
     * Locality names sent to the server as the route's ends; each keeps its old value when the
     * geocoder finds nothing.
     */
    private String currCity = "";
    private String desCity = "";
    /**
     * origin and destination are what a created trip is built from. OriginCity is the origin used
     * to draw routes; origin is set to match it.
     */
    private Place origin;
    private Place destination;
    private Place OriginCity;
    private ImageButton routePlaces;
    private String placeId;
    private ProgressDialog pDialog;

    private List<TollPlazas> lstRouteTollPlaza;
    private Vehicle selectedVehicle;


    /**
     * true while the toll list is on screen, so the next tap on routePlaces shows the places list.
     */
    boolean toggleList = true;
    private List<TollPlazasDTO> tollPlazasDTOS = null;
    private List<SubRouteDTO> subRouteDTOS = null;
    private List<PlacesDTO> placesDTOS = null;
    /**
     * Places of the latest route, read by the places toggle and cleared with the places adapter.
     */
    private List<PlacesDTO> placesDTOList = new ArrayList<>();
    private List<TollBoothsDTO> tollBoothsDTOS = null;
    private List<CurrentTollsDTO> currentTollsDTOS = null;
    private List<EmergencyContactsDTO> emergencyContactsDTOS = null;

    // Buttons used for trip creation
    private Button tripGo;
    private Button tripCancel;
    private Button tripEnd;

    // variables for Google API and current location geographic location
    private Location mLastLocation;
    /**
     * The "Me" marker; replaced each time displayLocation gets a fix.
     */
    private Marker mCurrent;
    private LocationRequest mLocationRequest;
    /**
     * Location client built in buildGoogleApiClient; its connection drives onConnected and
     * location updates.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * GeoFire keys live under the "My Location" node; displayLocation writes the key "You" there,
     * and the plaza queries in onMapReady watch that node.
     */
    private GeoFire geoFire;
    private DatabaseReference ref;
    /**
     * Kept so onDestroy can remove every listener added in onMapReady.
     */
    private List<GeoQuery> geoQueries = new ArrayList<>();

    /**
     * Fixed id, so each notification posted with it replaces the previous one that used the same
     * id.
     */
    private int Unique_Integer_Number = 1;

    /**
     * Separate sign-in client, connected in onStart, disconnected in onStop, and used for sign-out
     * on logout.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Replaced with a new Trip on each trip-button click before getCurrentTrip fills it.
     */
    private Trip currTrip = new Trip();
    private TripDTO tripDTO = new TripDTO();
    /**
     * Empty until a trip is created; Cancel and End do nothing while it is empty.
     */
    private String TripId = "";

    //boolean for one time location get
    private boolean locationCheckCount = true;
    // set once the user picks the origin, which location updates then leave alone
    private boolean originPicked = false;

    /**
     * Sets up the views, the map, the place pickers, the navigation drawer and the location handling.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or Android throws; the fullscreen
        // flag is set at the same point so the layout is created without a title or status bar.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        mContext = this;
        // The geofence service reads this static context, so it must be set before any geofence
        // event reaches the service.
        MtollGeoFenceService.mContext = mContext;
        MtollGeoFenceService.mContext = mContext;

        vehicleEdit = (ImageButton) findViewById(R.id.vehicleEdit);
        vehicleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Totals are reset here because addTollListData adds to totalTollPrices; without
                // the reset, choosing another vehicle would add its prices onto the previous sum.
                tollPrice = 0.0;
                totalTollPrices = 0.0;
                layoutHeader.setVisibility(View.GONE);
                customList.setVisibility(View.GONE);
                layoutBtn.setVisibility(View.GONE);

                vehicleList.setVisibility(View.VISIBLE);
                vehicleLayout.setVisibility(View.VISIBLE);
            }
        });


        // The trip buttons start hidden. Go appears once the route's tolls load in mTask, and
        // Cancel and End appear after a trip is created.
        tripGo = (Button) findViewById(R.id.btnGo);
        tripCancel = (Button) findViewById(R.id.btnCancel);
        tripEnd = (Button) findViewById(R.id.btnEnd);
        tripGo.setVisibility(View.GONE);
        tripCancel.setVisibility(View.GONE);
        tripEnd.setVisibility(View.GONE);
        tripGo.setOnClickListener(this);
        tripCancel.setOnClickListener(this);
        tripEnd.setOnClickListener(this);

        routePlaces = (ImageButton) findViewById(R.id.routePlaces);
        routePlaces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap, the places list is built into a new row list, so repeated taps
                // do not stack rows, and the trip buttons are hidden. On the next tap the totals
                // are reset and the toll list is rebuilt for selectedVehicle, which the static
                // addTollListData stored when a vehicle was chosen.
                if (toggleList) {
                    toggleList = false;
                    layoutBtn.setVisibility(View.GONE);
                    tollHeader.setText("Route Summary");
                    tollListEntityArrayListPlaces = new ArrayList<>();
                    addTollListDataPlaces(placesDTOList);

                } else {
                    toggleList = true;
                    tollPrice = 0.0;
                    totalTollPrices = 0.0;
                    tollHeader.setText("Toll Summary");

                    addTollListData(tollPlazasArrayList,selectedVehicle);
                }
            }
        });

        // vehicle selected object
        licensePlate = (TextView) findViewById(R.id.licensePlate);
        //tolls
        totalTolls = (TextView) findViewById(R.id.totalTolls);
        totalPrice = (TextView) findViewById(R.id.totalPrice);
        faceValue = (TextView) findViewById(R.id.faceValue);
        tollHeader = (TextView) findViewById(R.id.tollHeader);

        relativeLayoutlist = (LinearLayout) findViewById(R.id.tollsummary);
        vehicleLayout = (RelativeLayout) findViewById(R.id.vehiclelayout);
        vehicleLayout.setVisibility(View.GONE);

        layoutHeader = (LinearLayout) findViewById(R.id.layout_header);

        //Places
        customList = (ListView) findViewById(R.id.tolllist);

        customListPlaces = (ListView) findViewById(R.id.tolllist);
        layoutBtn = (LinearLayout) findViewById(R.id.layout_btn);

        layoutHeader.setVisibility(View.GONE);
        // Every list and the summary header start hidden; they are shown only after a route and a
        // vehicle are chosen.
        customListPlaces.setVisibility(View.GONE);
        customList.setVisibility(View.GONE);
        layoutBtn.setVisibility(View.GONE);

        vehicleList = (ListView) findViewById(R.id.vehiclelist);
        vehicleList.setVisibility(View.GONE);
        fragmentLocation = (EditText) findViewById(R.id.place_destination);
        // TYPE_NULL keeps the soft keyboard from opening, so a tap only launches the place picker
        // overlay. Request code 1 is matched in onActivityResult, which turns the result into the
        // origin.
        fragmentLocation.setInputType(InputType.TYPE_NULL);
        fragmentLocation.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent =
                                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                                            .build(Home.this);
                            startActivityForResult(intent, 1);
                        } catch (GooglePlayServicesRepairableException e) {
                            e.printStackTrace();
                        } catch (GooglePlayServicesNotAvailableException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The account id can be stored as an int. If reading it as a string throws, it is read as
        // an int, saved back as a string, and read again, so later string reads succeed.
        try {
            strAccountId = "" + MtollPreferences.loadStringPreferences("AccountId", mContext);
        } catch (Exception e) {

            int numAccId = (MtollPreferences.loadIntPreferences("AccountId", mContext));
            MtollPreferences.savePreferences("AccountId", "" + numAccId, mContext);
            strAccountId = "" + MtollPreferences.loadStringPreferences("AccountId", mContext);
        }
        strToken = MtollPreferences.loadStringPreferences("Token", mContext);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady; mMap stays null until then, and the destination
        // listener and route tasks draw on it.
        mapFragment.getMapAsync(this);

        autocompleteFragment = (PlaceAutocompleteFragment)
                getFragmentManager().findFragmentById(R.id.place_location);

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // The origin is OriginCity, set either by the picker result or, until the user
                // picks one, by geocoding a location update. Without it or currLoc no route is
                // drawn and the user is sent back to the origin picker.
                if(OriginCity!=null) {
                    currLoc = OriginCity.getLatLng();
                }
                if(currLoc != null || OriginCity != null) {
                    destination = place;
                    destLoc = place.getLatLng();
                    if(OriginCity!=null) {
                        currLoc = OriginCity.getLatLng();
                    }

                    // On the first search the list is empty and nothing is cleared. Later searches
                    // remove the old markers, circles and polylines along with the old points.
                    if (markerPoints.size() > 1) {
                        markerPoints.clear();
                        mMap.clear();
                    }
                    // The order matters: the route is requested from index 0 to index 1.
                    markerPoints.add(currLoc);
                    markerPoints.add(destLoc);

                    MarkerOptions options1 = new MarkerOptions();
                    MarkerOptions options2 = new MarkerOptions();
                    options1.position(currLoc);
                    options2.position(destLoc);
                    options1.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                    options2.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                    mMap.addMarker(options1).setTitle(OriginCity != null ? (String) OriginCity.getAddress() : null);
                    mMap.addMarker(options2).setTitle((String) destination.getAddress());

                    if (markerPoints.size() >= 2) {
                        LatLng origin = (LatLng) markerPoints.get(0);
                        LatLng dest = (LatLng) markerPoints.get(1);

                        /*Url calling to fetch Directions from Google Maps*/
                        String url = getDirectionsUrl(origin, dest);

                        // DownloadTask downloads the directions; ParserTask then loads the
                        // route's tolls and draws the polylines.
                        Home.DownloadTask downloadTask = new Home.DownloadTask();

                        // Start downloading json data from Google Directions API
                        downloadTask.execute(url);
                    }

                    // Fits both markers on screen with a 10-pixel margin, whatever the distance
                    // between them.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(options1.getPosition());

                    builder.include(options2.getPosition());
                    LatLngBounds bounds = builder.build();
                    int padding = 10; // offset from edges of the map in pixels
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    mMap.animateCamera(cu);
                    Log.i("TAG", "Place: " + place.getName());
                }else {

                    // Reached when there is neither a picked nor a geocoded origin. Yes clears the
                    // destination text and reopens the origin picker through fragmentLocation's
                    // click handler.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(R.layout.dialoge_profile_save);
                    TextView txtMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                    txtMessage.setText("Enter Exact Current Location first!");
                    Button yes1 = (Button) dialog.findViewById(R.id.btnDialogYes);
                    yes1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            autocompleteFragment.setText("");
                            fragmentLocation.performClick();

                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onError(com.google.android.gms.common.api.Status status) {
                // Shows the picker's error message; OK clears the search text so the user can
                // search again.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Add the buttons
                builder.setMessage(status.getStatusMessage())
                        .setCancelable(true)
                        .setNeutralButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        autocompleteFragment.setText("");
                                    }
                                });
                // Create the AlertDialog
                alert = builder.create();
                alert.show();
            }
        });

        // Tool Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Ties GeoFire to the same database node that displayLocation writes to and the plaza
        // queries read from.
        ref = FirebaseDatabase.getInstance().getReference("My Location");
        geoFire = new GeoFire(ref);

        // Location setup starts here, but the client connects asynchronously; onConnected finishes
        // the first fix and starts updates.
        setUpLocation();

        findViewById(R.id.card_viewrunning).bringToFront();
        layoutCurrent = (LinearLayout) findViewById(R.id.layout_current);
        layoutDestination = (LinearLayout) findViewById(R.id.layout_destination);
        // Both fields point at the same layout; tapping the destination row reveals the
        // current-location row, which is hidden below.
        relativeFragment = (LinearLayout) findViewById(R.id.layout_destination);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        // Asks for storage access, which the logout handler needs to delete files under external
        // storage.
        setPermissions();


        FloatingActionButton fabDetails = (FloatingActionButton) findViewById(R.id.fab1_bank_details);
        fabDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i2 = new Intent(Home.this, RoadSafetyAssistanceMenu.class);
                startActivity(i2);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        FloatingActionButton fabSafety = (FloatingActionButton) findViewById(R.id.fab_road_safety);
        fabSafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i2 = new Intent(Home.this, SliderWalletActivity.class);
                startActivity(i2);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        layoutCurrent.setVisibility(View.GONE);
        relativeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutCurrent.setVisibility(View.VISIBLE);
            }
        });

    }

    /* Distance in kilometres from the origin to the given coordinates */
    public float[] calculateDistance(LatLng Origin, String destLatitude, String destLongitude) {
        // distanceBetween writes metres into results[0], and the result is divided by 1000 to give
        // kilometres; for example, 2500 m becomes 2.5. If any argument is null, the slot stays 0,
        // so the result is 0 km. A non-numeric coordinate string throws NumberFormatException to
        // the caller.
        float[] results = new float[1];

        if (Origin != null && destLatitude != null && destLongitude != null) {
            Location.distanceBetween(Origin.latitude, Origin.longitude,
                    Double.parseDouble(destLatitude), Double.parseDouble(destLongitude), results);
        }
        results[0] = (results[0] / 1000);
        return results;
    }

    /**
     * Resolves both ends to locality names and sends those, not coordinates, to the server. If the
     * geocoder finds nothing, currCity or desCity keeps the value left by the previous search.
     * Geocoder lookups block, so this runs from ParserTask.doInBackground.
     */
    private void getRouteInfo(LatLng currLoc, LatLng destLoc) throws IOException {
        // CustomerId must hold an integer string; Integer.parseInt throws on anything else.
        String strCustId = MtollPreferences.loadStringPreferences("CustomerId", getApplicationContext());
        user = BussinessLogic.getUser(Integer.parseInt(strCustId), getApplicationContext());

        // With no local user for that id, no route request is made, so no tolls, places or vehicle
        // list appear for this search.
        if (user != null) {
            Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
            // Asks for at most one address per point; getLocality can still be null, and then null
            // is what gets sent.
            List<Address> addressesCurr = gcd.getFromLocation(currLoc.latitude, currLoc.longitude, 1);
            if (addressesCurr.size() > 0) {
                currCity = addressesCurr.get(0).getLocality();
            }
            List<Address> addressesDest = gcd.getFromLocation(destLoc.latitude, destLoc.longitude, 1);
            if (addressesDest.size() > 0) {
                desCity = addressesDest.get(0).getLocality();
            }
            // The task ignores its argument and reads user, currCity and desCity from the fields
            // instead.
            String[] arrValues = {""};
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                mTask = new AsyncTask<String, String, StatusDTO>() {
                    @Override
                    protected StatusDTO doInBackground(String... strData) {
                        StatusDTO statusDTO = null;
                        try {
                            // Any exception leaves statusDTO null, which sends onPostExecute to
                            // the failure branch.
                            statusDTO = BussinessLogic.setRouteInfo(mContext, user, currCity, desCity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return statusDTO;
                    }

                    @Override
                    protected void onPreExecute() {

                    }

                    @Override
                    protected void onProgressUpdate(String... text) {
                    }

                    @Override
                    protected void onPostExecute(StatusDTO statusDTO) {

                        // The previous route's lists are cleared before the result is checked, so
                        // a failed request also removes stale tolls, places and vehicles.
                        // runOnUiThread runs its Runnable at once here because onPostExecute
                        // already runs on the UI thread.
                        layoutHeader.setVisibility(View.GONE);
                        customList.setVisibility(View.GONE);
                        layoutBtn.setVisibility(View.GONE);

                        if (tollListAdapterPlaces != null) {
                            placesDTOS = null;
                            customListPlaces.setVisibility(View.GONE);
                            customListPlaces.setAdapter(null);
                            placesDTOList.clear();
                            tollListAdapterPlaces.clear();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    tollListAdapterPlaces.notifyDataSetChanged();
                                }
                            });
                        }
                        // Cleared whether or not a toll adapter exists, so the refill below starts
                        // empty.
                        tollPlazasArrayList.clear();
                        if (tollListAdapter != null) {
                            subRouteDTOS = null;
                            tollPlazasDTOS = null;
                            customList.setVisibility(View.GONE);
                            customList.setAdapter(null);
                            tollListAdapter.clear();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    tollListAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        if (vehicleSelectAdapter != null) {
                            vehicleSelectAdapter.clear();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    vehicleSelectAdapter.notifyDataSetChanged();
                                }
                            });
                            vehicleList.setAdapter(null);
                        }
                        // The status is trimmed before the comparison, so " success " also counts
                        // as success.
                        if (statusDTO != null && statusDTO.getStatusType().trim().equals("success")) {
                                tollPrice = 0.0;
                                totalTollPrices = 0.0;
                                List<RouteDTO> routeDTOS = statusDTO.getRouteDTO();
                                /*for sub routes*/
                                for (RouteDTO routeDTO : routeDTOS) {
                                    subRouteDTOS = routeDTO.getSubRouteDTOs();
                                }

                                /*for routes*/
                                MarkerOptions Routeoptions = null;

                                // Every plaza of every route is appended to the static list and
                                // drawn as a marker with a circle. The radius goes through a
                                // string into an Integer; for example, 250 becomes a 250-metre
                                // circle. The registered and unregistered branches build the same
                                // marker and circle.
                                for (RouteDTO routeDTO : routeDTOS) {
                                    tollPlazasDTOS = routeDTO.getTollplazasDTOs();
                                    for (TollPlazasDTO tollPlazas : tollPlazasDTOS) {
                                        tollPlazasArrayList.add(tollPlazas);
                                        Resources.setPrintLine("Route    >>>>>>>  ALL TOLLS ON ROUTE   " + tollPlazas.getDescription() + tollPlazas.getLatitude() + "   " + tollPlazas.getLongitude());
                                        if(tollPlazas.isRegistered()) {
                                            Routeoptions = new MarkerOptions().position
                                                    (new LatLng
                                                            (Double.parseDouble
                                                                    (tollPlazas.getLatitude()),
                                                                    Double.parseDouble(tollPlazas.getLongitude()))).title(tollPlazas.getDescription()).icon(BitmapDescriptorFactory.fromResource(R.drawable.tollblue));
                                            mMap.addMarker(Routeoptions);
                                            mMap.addCircle(new CircleOptions()
                                                    .center(new LatLng(Double.parseDouble
                                                            (tollPlazas.getLatitude()),
                                                            Double.parseDouble(tollPlazas.getLongitude())))
                                                    .radius(Integer.valueOf("" + tollPlazas.getRadius()))
                                                    .strokeColor(Color.RED)
                                                    .fillColor(Color.BLACK)
                                                    .strokeWidth(20.0f));
                                        }else {
                                            Routeoptions = new MarkerOptions().position
                                                    (new LatLng
                                                            (Double.parseDouble
                                                                    (tollPlazas.getLatitude()),
                                                                    Double.parseDouble(tollPlazas.getLongitude()))).title(tollPlazas.getDescription()).icon(BitmapDescriptorFactory.fromResource(R.drawable.tollblue));
                                            mMap.addMarker(Routeoptions);
                                            mMap.addCircle(new CircleOptions()
                                                    .center(new LatLng(Double.parseDouble
                                                            (tollPlazas.getLatitude()),
                                                            Double.parseDouble(tollPlazas.getLongitude())))
                                                    .radius(Integer.valueOf("" + tollPlazas.getRadius()))
                                                    .strokeColor(Color.RED)
                                                    .fillColor(Color.BLACK)
                                                    .strokeWidth(20.0f));
                                        }
                                        tollBoothsDTOS = tollPlazas.getTollBoothsDTOs();
                                        for (TollBoothsDTO tollBoothsDTO : tollBoothsDTOS) {
                                        }
                                        currentTollsDTOS = tollPlazas.getCurrentTollsDTOs();
                                        for (CurrentTollsDTO currentTollsDTO : currentTollsDTOS) {
                                        }
                                    }
                                }

                                // Sub-route plazas are appended after the main route's, so a plaza
                                // listed in both appears twice in the static list. Any removal of
                                // duplicates happens later in addTollListData's HashSet.
                                if (subRouteDTOS != null) {
                                    for (SubRouteDTO subRouteDTO : subRouteDTOS) {
                                        tollPlazasDTOS = subRouteDTO.getTollplazasDTOs();
                                        for (TollPlazasDTO tollPlazas : tollPlazasDTOS) {
                                            Resources.setPrintLine("Route    >>>>>>>  ALL TOLLS ON SUBROUTE   " + tollPlazas.getDescription() + tollPlazas.getLatitude() + "   " + tollPlazas.getLongitude());

                                            tollPlazasArrayList.add(tollPlazas);
                                            if(tollPlazas.isRegistered()) {

                                                Routeoptions = new MarkerOptions().position
                                                        (new LatLng
                                                                (Double.parseDouble
                                                                        (tollPlazas.getLatitude()),
                                                                        Double.parseDouble(tollPlazas.getLongitude())))
                                                        .title(tollPlazas.getDescription())
                                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.tollblue));
                                                mMap.addMarker(Routeoptions);
                                                mMap.addCircle(new CircleOptions()
                                                        .center(new LatLng(Double.parseDouble(tollPlazas.getLatitude()),
                                                                Double.parseDouble(tollPlazas.getLongitude())))
                                                        .radius(Integer.valueOf("" + tollPlazas.getRadius()))
                                                        .strokeColor(Color.RED)
                                                        .fillColor(Color.BLACK)
                                                        .strokeWidth(20.0f));
                                            }else {
                                                Routeoptions = new MarkerOptions().position
                                                        (new LatLng
                                                                (Double.parseDouble
                                                                        (tollPlazas.getLatitude()),
                                                                        Double.parseDouble(tollPlazas.getLongitude())))
                                                        .title(tollPlazas.getDescription())
                                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.tollblue));
                                                mMap.addMarker(Routeoptions);
                                                mMap.addCircle(new CircleOptions()
                                                        .center(new LatLng(Double.parseDouble(tollPlazas.getLatitude()),
                                                                Double.parseDouble(tollPlazas.getLongitude())))
                                                        .radius(Integer.valueOf("" + tollPlazas.getRadius()))
                                                        .strokeColor(Color.RED)
                                                        .fillColor(Color.BLACK)
                                                        .strokeWidth(20.0f));
                                            }


                                            tollBoothsDTOS = tollPlazas.getTollBoothsDTOs();
                                            if (tollBoothsDTOS != null) {
                                                for (TollBoothsDTO tollBoothsDTO : tollBoothsDTOS) {
                                                }
                                            }
                                            if (currentTollsDTOS != null) {
                                                currentTollsDTOS = tollPlazas.getCurrentTollsDTOs();
                                                for (CurrentTollsDTO currentTollsDTO : currentTollsDTOS) {
                                                }
                                            }
                                        }
                                    }
                                }

                                /* For places */

                                for (RouteDTO routeDTO : routeDTOS) {
                                    placesDTOS = routeDTO.getPlacesDTOs();
                                }
                                if (placesDTOS != null) {
                                    for (PlacesDTO placesDTO : placesDTOS) {
                                        placesDTOList.add(placesDTO);
                                        Routeoptions = new MarkerOptions().position
                                                (new LatLng
                                                        (Double.parseDouble
                                                                (placesDTO.getLatitude()),
                                                                Double.parseDouble(placesDTO.getLongitude()))).title(placesDTO.getDescription()).icon(BitmapDescriptorFactory.fromResource(R.drawable.om));
                                        mMap.addMarker(Routeoptions);
                                    }
                                }

                                // The toll list is not built here because prices depend on the
                                // vehicle class. The vehicle list comes first, and Go is offered
                                // as soon as the route has loaded.
                                selectVehicle(tollPlazasArrayList);
                                tripGo.setVisibility(View.VISIBLE);

                        } else {
                            // A failed request, or one that threw, leaves no route; the busy
                            // indicator from the directions download is dismissed here.
                            if (mBusyIndicator != null) {
                                mBusyIndicator.dismiss();
                                mBusyIndicator = null;
                            }
                            customListPlaces.setVisibility(View.GONE);
                            vehicleLayout.setVisibility(View.GONE);
                            vehicleList.setVisibility(View.GONE);

                            layoutHeader.setVisibility(View.GONE);
                            customList.setVisibility(View.GONE);
                            layoutBtn.setVisibility(View.GONE);
                        }
                    }
                };
                mTask.execute(arrValues);
            } else {
                // called from ParserTask's background thread; a dialog needs the UI thread
                runOnUiThread(new Runnable() {
                    public void run() {
                        Resources.alertBox("Please on mobile data to process this", mContext);
                    }
                });
            }
        }
    }


    /**
     * Lets code that only holds a Context pass in the chosen vehicle; the context must be a Home,
     * or the cast throws ClassCastException. The vehicle is stored so the places/tolls toggle can
     * rebuild the list with it later. Totals are not reset here.
     */
    public static void addTollListData(Vehicle selectedVehicle, Context context) {
        ((Home) context).selectedVehicle = selectedVehicle;
        ((Home) context).addTollListDatatemp(selectedVehicle);
    }

    public void addTollListDatatemp(Vehicle vehicle) {
        // Always prices the shared static plaza list, never a list passed in by the caller.
        addTollListData(tollPlazasArrayList, vehicle);
    }

    /**
     * The caller must first assign a fresh tollListEntityArrayListPlaces, as the toggle does,
     * because rows are appended to it. Distances are measured from currLoc.
     */
    private void addTollListDataPlaces(List<PlacesDTO> placesDTOList) {
        DecimalFormat df = new DecimalFormat();
        // Rounds to at most two decimals: 12.3456 km shows as "12.35", and 3.0 shows as "3". The
        // default locale may add grouping, as in "1,234.5".
        df.setMaximumFractionDigits(2);
        for (PlacesDTO placesDTO : placesDTOList) {

            float[] distance = calculateDistance(currLoc, placesDTO.getLatitude(), placesDTO.getLongitude());

            tollListEntityArrayListPlaces.add(new TollListEntity("places", placesDTO.getDescription(), " (" + df.format(distance[0]) + " KMs)"));

        }

        // An empty route still gets one placeholder row, so the list never shows blank.
        if (placesDTOList.size() == 0) {
            tollListEntityArrayListPlaces.add(new TollListEntity("places", "No Places to Display", "Empty"));
        }

        tollListAdapterPlaces = new TollListAdapter(mContext, R.layout.toll_listview, tollListEntityArrayListPlaces);
        customListPlaces.setItemsCanFocus(false);
        customListPlaces.setAdapter(tollListAdapterPlaces);
        customListPlaces.setVisibility(View.VISIBLE);
    }

    private void addTollListData(ArrayList<TollPlazasDTO> tollPlazasArrayList, Vehicle selectedVehicle) {
        tollListEntityArrayList = new ArrayList<>();
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);

        if (tollPlazasArrayList.size() == 0) {
            tollListEntityArrayList.add(new TollListEntity("tolls", "No tolls to Display", "Empty"));
        }

        // tollPrice is reset for each plaza, then every current toll whose class id equals the
        // vehicle's type id is added to the total. If several match, the row shows the last one.
        // Example: plaza A with class 1 at 50 and class 2 at 80, plaza B with class 2 at 100, and
        // vehicle type 2 give rows "80.0 Rs" and "100.0 Rs" and add 180.0 to the total.
        for (TollPlazasDTO tollPlazasDTO : tollPlazasArrayList) {
            tollPrice = 0.0;
            for (CurrentTollsDTO currentTollsDTO : tollPlazasDTO.getCurrentTollsDTOs()) {
                if (currentTollsDTO.getVehicleClassId().longValue() == selectedVehicle.getTypeId()) {
                    tollPrice = Double.parseDouble(currentTollsDTO.getPrice());
                    totalTollPrices = (totalTollPrices + tollPrice);
                }

            }
            // Distance is from currLoc, so it reflects the latest network fix, not the route's
            // start.
            float[] distance = calculateDistance(currLoc, tollPlazasDTO.getLatitude(), tollPlazasDTO.getLongitude());

            tollListEntityArrayList.add(new TollListEntity("tolls", tollPlazasDTO.getDescription(), tollPrice.toString() + " Rs " + " (" + df.format(distance[0]) + " KMs)"));
        }

        // The set removes rows that TollListEntity's equals and hashCode treat as the same.
        // Rebuilding the list from the set also drops the route order, so rows appear in the set's
        // iteration order.
        Set<TollListEntity> hashSet = new HashSet<>();
        hashSet.addAll(tollListEntityArrayList);
        tollListEntityArrayList.clear();
        tollListEntityArrayList.addAll(hashSet);
        tollListAdapter = new TollListAdapter(mContext, R.layout.toll_listview, tollListEntityArrayList);
        vehicleLayout.setVisibility(View.GONE);
        vehicleList.setVisibility(View.GONE);


        customList.setItemsCanFocus(false);
        customList.setAdapter(tollListAdapter);
        layoutHeader.setVisibility(View.VISIBLE);
        customList.setVisibility(View.VISIBLE);
        layoutBtn.setVisibility(View.VISIBLE);
        // Showing the summary needs a non-null vehicle; calling getLicensePlateNumber on null
        // throws.
        licensePlate.setText(selectedVehicle.getLicensePlateNumber());
        // the placeholder entry for an empty route is not counted as a toll
        totalTolls.setText((tollPlazasArrayList.size() == 0 ? 0 : hashSet.size()) + " Tolls");
        // The total is a Double printed as-is, for example "Rs 180.0 Total".
        totalPrice.setText("Rs " + totalTollPrices + " Total");
        faceValue.setText("Rs " + " available");
    }

    /**
     * Vehicles load from local storage on the UI thread. A null or empty list dismisses the busy
     * indicator, if one is showing, and shows a toast; a non-empty list goes to addData, which dismisses it.
     */
    private void selectVehicle(ArrayList<TollPlazasDTO> tollPlazasArrayList) {
        runOnUiThread(new Runnable() {
            public void run() {
                // List of vehicles
                ArrayList<Vehicle> arrVehicles = BussinessLogic.getAllVehicles(mContext);
                if (arrVehicles != null && arrVehicles.size() > 0) {
                    addData(arrVehicles);
                } else {
                    if (mBusyIndicator != null) {
                        mBusyIndicator.dismiss();
                        mBusyIndicator = null;
                    }
                    Toast.makeText(mContext, "No Vehicle to Display!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Vehicles are appended to vehicleArray, and the adapter is then built over that list.
     */
    private void addData(ArrayList<Vehicle> arrVehicles) {

        try {
            for (Vehicle vehicle : arrVehicles) {
                vehicleArray.add(new VehicleListEntity(user, vehicle, vehicle.getPkVId(),
                        vehicle.getImageFront(), vehicle.getImageSide(), vehicle.getType(),
                        vehicle.getMake(), vehicle.getModel(), vehicle.getLicensePlateNumber()));
            }
            vehicleSelectAdapter = new VehicleSelectAdapter(mContext, R.layout.vehicle_select_list_view,
                    vehicleArray);

            vehicleList.setFocusable(false);
            vehicleList.setAdapter(vehicleSelectAdapter);
            vehicleSelectAdapter.notifyDataSetChanged();
            vehicleLayout.setVisibility(View.VISIBLE);
            vehicleList.setVisibility(View.VISIBLE);
            vehicleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Dismissal comes last. If no indicator is showing, the NullPointerException is caught
            // and printed after the list is already visible.
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // A new sign-in client is built and connected on each start, and disconnected in onStop.
        // Logout needs it to sign the account out.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        googleApiClient.connect();
        super.onStart();
    }

    /**
     * Places Picker Activity Result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Resources.setPrintLine("deepak>>>   " + data);
        getParent();
        switch (requestCode) {
            /**1 - Location Result Code**/
            case 1:
                // Only request code 1, the origin picker, is handled. A picked place becomes both
                // origin and OriginCity, and originPicked stops location updates from overwriting
                // it. An error is logged, and a cancelled pick leaves everything unchanged.
                if(resultCode == RESULT_OK) {
                    Place place = PlaceAutocomplete.getPlace(mContext, data);
                    fragmentLocation.setText(place.getAddress());
                    origin = place;
                    OriginCity = place;
                    originPicked = true;
                    Log.i("ContentValues", "Place: " + place.getName());
                }else if(resultCode == PlaceAutocomplete.RESULT_ERROR){
                    com.google.android.gms.common.api.Status status = PlaceAutocomplete.getStatus(mContext, data);
                    Log.i("ContentValues", status.getStatusMessage());
                }

                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the sign-in client is disconnected here; the location client keeps running until
        // onDestroy.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        if (tollListAdapter != null) {
            tollListAdapter.notifyDataSetChanged();
        }
        if (vehicleSelectAdapter != null) {
            vehicleSelectAdapter.notifyDataSetChanged();
        }
        if (tollListAdapterPlaces != null) {
            tollListAdapterPlaces.notifyDataSetChanged();
        }
    }


    /**
     * this method is used to destroy the stored values in adapter for tolls,places and vehicles and also used to destroy the object value
     */
    @Override
    protected void onDestroy() {
        // Clears the static plaza list as well, so a later Home instance does not inherit this
        // screen's tolls.
        super.onDestroy();
        if (tollListAdapter != null) {
            customList.setVisibility(View.GONE);
            customList.setAdapter(null);
            tollPlazasArrayList.clear();
            tollListAdapter.clear();
            tollListAdapter.notifyDataSetChanged();
        }
        if (vehicleSelectAdapter != null) {
            vehicleSelectAdapter.clear();
            vehicleSelectAdapter.notifyDataSetChanged();
            vehicleList.setAdapter(null);
        }
        if (tollListAdapterPlaces != null) {
            customListPlaces.setVisibility(View.GONE);
            customListPlaces.setAdapter(null);
            placesDTOList.clear();
            tollListAdapterPlaces.clear();
            tollListAdapterPlaces.notifyDataSetChanged();
        }
        if (alert != null) {
            alert.dismiss();
        }
        // Each plaza query holds a listener that refers back to this activity; removing them stops
        // geofence callbacks after the screen is gone.
        for (GeoQuery geoQuery : geoQueries) {
            geoQuery.removeAllListeners();
        }
        if (mGoogleApiClient != null) {
            // removeLocationUpdates needs a connected client, so it is skipped when the connection
            // was never made or was lost.
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the lists from their adapters when the screen returns to the foreground.
        if (tollListAdapter != null) {
            tollListAdapter.notifyDataSetChanged();
        }
        if (tollListAdapterPlaces != null) {
            tollListAdapterPlaces.notifyDataSetChanged();
        }
        if (vehicleSelectAdapter != null) {
            vehicleSelectAdapter.notifyDataSetChanged();
        }
    }

    /* Getting Current Location Coordinates using Google  API*/
    private void setUpLocation() {
        // Permission is requested only when both coarse and fine location are missing; either one
        // is enough to go ahead. Otherwise the client is built, and the first fix is attempted if
        // no earlier trigger has already taken it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_REQUEST_CODE);
        } else {
            if (checkPlayService()) {
                buildGoogleApiClient();
                createLocationRequest();
                if(locationCheckCount){
                    locationCheckCount = false;
                    displayLocation();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is checked. Because the storage request shares this code, granting
        // the first storage permission also reaches this branch.
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (checkPlayService()) {
                        buildGoogleApiClient();
                        createLocationRequest();
                        if(locationCheckCount){
                            locationCheckCount = false;
                            displayLocation();
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first. Otherwise a confirmation dialog appears, and
        // Yes calls finishAffinity, which closes this activity and the ones below it in the task.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            final Dialog dialog = new Dialog(mContext);
            dialog.setContentView(R.layout.dialogue_confirmation);
            TextView txtMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
            txtMessage.setText("Quit mTOLL Application?");
            Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
            Button no = (Button) dialog.findViewById(R.id.btnDialogNo);
            dialog.show();
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishAffinity();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * this method returns value for menu items selected in sidebar menu and it is
     * clicked, the selected activity is invoked
     *
     * @param item
     * @return
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each drawer item starts its screen through Resources.startActivity. Home starts a new
        // Home on top of this one, and the two SliderDetails items differ only in the FragmentPos
        // extra, 0 or 4.
        if (id == R.id.nav_home) {
            // if item is home, home activity is invoked
            Intent intent = new Intent(Home.this, Home.class);
            Resources.startActivity(mContext, intent);
        } else if (id == R.id.nav_myProfile) {
            // if item is MyProfile, SliderDetails activity is invoked
            Intent intent = new Intent(Home.this, SliderDetails.class);
            intent.putExtra("FragmentPos", 0);
            Resources.startActivity(mContext, intent);
        } else if (id == R.id.nav_addVehicle) {
            // if item is Add Vehicle, SliderDetails activity is invoked
            Intent intent = new Intent(Home.this, SliderDetails.class);
            intent.putExtra("FragmentPos", 4);
            Resources.startActivity(mContext, intent);
        } else if (id == R.id.nav_WalletTopUp) {
            Intent intent = new Intent(Home.this, SliderWalletActivity.class);
            Resources.startActivity(mContext, intent);

        } else if (id == R.id.nav_walletSummary) {
            Intent intent = new Intent(Home.this, WalletSummary.class);
            Resources.startActivity(mContext, intent);
        } else if (id == R.id.nav_transHistory) {

            Intent intent = new Intent(Home.this, HistoryActivity.class);
            Resources.startActivity(mContext, intent);

        } else if (id == R.id.nav_pointSummary) {
            Intent intent = new Intent(Home.this, PointSummary.class);
            Resources.startActivity(mContext, intent);
        } else if (id == R.id.nav_notification) {
            Intent intent = new Intent(Home.this, Notification.class);
            Resources.startActivity(mContext, intent);
        } else if (id == R.id.nav_help) {
            Intent intent = new Intent(Home.this, HelpActivity.class);
            Resources.startActivity(mContext, intent);
        } else if (id == R.id.nav_logout) {
            intentLogout = new Intent(Home.this, Login.class);

            final Dialog dialog = new Dialog(mContext);
            dialog.setContentView(R.layout.dialogue_confirmation);
            TextView txtMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
            txtMessage.setText("Logout User?");
            Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
            Button no = (Button) dialog.findViewById(R.id.btnDialogNo);
            dialog.show();
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes only the entries directly inside the mToll directory on external
                    // storage; File.delete does not remove a subdirectory that still has files in
                    // it.
                    String dirPath1 = "mToll";
                    File toll = new File(Environment.getExternalStorageDirectory(), dirPath1);
                    if (toll.isDirectory()) {
                        String[] children = toll.list();
                        if (children != null) {
                            for (int i = 0; i < children.length; i++) {
                                new File(toll, children[i]).delete();
                            }
                        }
                    }

                    dialog.dismiss();

                    // Both flags are cleared before Login starts, so the app treats the user as
                    // signed out from then on.
                    MtollPreferences.savePreferences("LoginStatus", false, mContext);
                    MtollPreferences.savePreferences("SignUpStatus", false, mContext);

                    // Login starts and this activity finishes before sign-out completes.
                    Resources.startActivity(mContext, intentLogout);
                    finish();

                    Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                            new ResultCallback<com.google.android.gms.common.api.Status>() {
                                @Override
                                public void onResult(com.google.android.gms.common.api.Status status) {
                                }
                            });


                }
            });
        }

        // The drawer closes after every item, including logout, and returning true marks the item
        // as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Called when the map is ready; draws the toll plaza geofences and listens for entries into them.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The geofence service draws on this same map through its static field, so it is set as
        // soon as the map exists.
        MtollGeoFenceService.mMap = mMap;

        Resources.setPrintLine("Ravi>> Home Screen >> mMap >> " + mMap);

        // Geo Fence Data from database

        List<TollPlazas> lstTollPlaza = BussinessLogic.getAllTollPlaza(mContext);
        for (TollPlazas tollPlazas : lstTollPlaza) {
            mMap.addCircle(new CircleOptions()
                    .center(new LatLng(Double.parseDouble(tollPlazas.getLatitude()), Double.parseDouble(tollPlazas.getLongitude())))
                    .radius(tollPlazas.getRadius())
                    .strokeColor(Color.BLUE)
                    .fillColor(0x220000FF)
                    .strokeWidth(5.0f));

            GeoQuery geoQuery = geoFire.queryAtLocation(new GeoLocation(Double.parseDouble(tollPlazas.getLatitude()),
                    Double.parseDouble(tollPlazas.getLongitude())), 0.1f);
            geoQueries.add(geoQuery);
            geoQuery.addGeoQueryEventListener(new GeoQueryEventListener() {
                @Override
                public void onKeyEntered(String key, GeoLocation location) {

                    double latitude = location.latitude;
                    double longitude = location.longitude;

                    // Suspension is checked before delay. Suspended: the time passed since
                    // mTollDelayDateTime is subtracted from mTollSuspendTime, and the booth
                    // service starts only when nothing is left. Delayed: the same subtraction
                    // against the delay. Neither flag set: the service starts at once. These
                    // checks run only when a key enters a plaza.
                    boolean isSusspended = MtollPreferences.loadBooleanPreferences("mTollSuspend", mContext);
                    boolean isDelayed = MtollPreferences.loadBooleanPreferences("mTollDelay", mContext);

                    if (isSusspended) {
                        String strSusDateTime = MtollPreferences.loadStringPreferences("mTollDelayDateTime", mContext);
                        long lngTimePassed = Resources.calculateTimeDiffrence(strSusDateTime);
                        int numSusTime = MtollPreferences.loadIntPreferences("mTollSuspendTime", mContext);

                        // Example: a suspend time of 60000 and 70000 passed give -10000, so the
                        // service starts; 50000 passed would give 10000, and nothing would start
                        // on this entry.
                        long lngFinal = numSusTime - lngTimePassed;
                        Resources.setPrintLine("Home >> isSusspended>> Service reshedule to secs >> " + lngFinal);
                        if (lngFinal <= 0) {
                            // Logic for suspension
                            Resources.startBoothService(mContext);
                        }

                    } else if (isDelayed) {
                        String strDelayDateTime = MtollPreferences.loadStringPreferences("mTollDelayDateTime", mContext);
                        int numDelay = MtollPreferences.loadIntPreferences("mTollDelayTime", mContext);

                        long lngTimePassed = Resources.calculateTimeDiffrence(strDelayDateTime);
                        // A stored delay n counts as n × 30000, and 0 falls back to 120000. For
                        // example, n = 2 gives 60000; with 45000 passed that leaves 15000, so
                        // nothing starts yet. The product is an int, so it stays exact only up to
                        // n = 71582.
                        long lngFinal = (numDelay > 0 ? numDelay * 30000 : 120000L) - lngTimePassed;
                        Resources.setPrintLine("Home >> isDelayed>> Service reshedule to secs >> " + lngFinal);
                        if (lngFinal <= 0) {
                            // Logic for delay
                            MtollPreferences.savePreferences("mTollDelayTime", 0, mContext);
                            Resources.startBoothService(mContext);
                        }

                    } else {
                        Resources.setPrintLine("Home >> Else>> startBoothService() ");
                        Resources.startBoothService(mContext);
                    }

                    // Uses the entered key's position, not the plaza's centre, and runs whichever
                    // branch was taken above.
                    BussinessLogic.getTollPlazaByLatLong(latitude + "", longitude + "", mContext);
                }

                // Builds a notification that reopens Home through an immutable PendingIntent,
                // cancels itself on tap and plays the default sound. It is posted twice: once
                // under the fixed id, replacing the last one with that id, and once under a random
                // id.
                private void sendNotification(String title, String content) {
                    android.app.Notification.Builder builder = new android.app.Notification.Builder(Home.this)
                            .setSmallIcon(R.mipmap.ic_launcher_round)
                            .setContentTitle(title)
                            .setContentText(content);

                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    Intent intent = new Intent(Home.this, Home.class);
                    PendingIntent contentIntent = PendingIntent.getActivity(Home.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                    builder.setContentIntent(contentIntent);
                    android.app.Notification notification = builder.build();
                    notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
                    notification.defaults |= android.app.Notification.DEFAULT_SOUND;

                    manager.notify(Unique_Integer_Number, notification);

                    // a random id keeps earlier notifications from being replaced
                    manager.notify(new Random().nextInt(), notification);
                }

                @Override
                public void onKeyExited(String key) {
                }

                @Override
                public void onKeyMoved(String key, GeoLocation location) {
                    Log.d("MOVE", String.format("%s moved within the dangerous area [%f/%f]", key, location.latitude, location.longitude));
                }

                @Override
                public void onGeoQueryReady() {
                }

                @Override
                public void onGeoQueryError(DatabaseError error) {
                    Log.e("ERROR", "" + error);
                }
            });
        }


    }

    private void buildGoogleApiClient() {
        // Every call builds and connects a new client with this activity as its callbacks; the
        // connection finishes later in onConnected or onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    private boolean checkPlayService() {
        boolean ret = false;
        // Returns true only on SUCCESS. A recoverable problem shows the Play Services dialog, and
        // any other problem shows a toast; both return false, so no location client is built.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICE_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(this, "This device is not supported", Toast.LENGTH_SHORT).show();

            }
        } else {
            ret = true;
        }
        return ret;
    }

    private void createLocationRequest() {
        // Both intervals are 500000 ms, about 8 minutes 20 seconds, and an update is also held
        // back until the device has moved at least 100 m. High accuracy priority lets GPS be used.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(500000);
        mLocationRequest.setFastestInterval(500000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(100);

    }

    /* Shows the last known location on the map */
    private void displayLocation() {
        // Returns silently without either location permission, and leaves locationCheckCount false
        // in that case.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            // getLastLocation gives null when the client has no fix yet; that case resets the flag
            // so a later trigger tries again.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                final double latitude = mLastLocation.getLatitude();
                final double longitude = mLastLocation.getLongitude();

                Resources.setPrintLine("Ravi>> Home Screen >> latitude >> " + latitude);
                Resources.setPrintLine("Ravi>> Home Screen >> longitude >> " + longitude);

                // Writing the "You" key can fire the plaza geofences from onMapReady. The marker
                // and camera change wait for the write to finish, and the old "Me" marker is
                // removed first so only one remains.
                geoFire.setLocation("You", new GeoLocation(latitude, longitude), new GeoFire.CompletionListener() {
                    @Override
                    public void onComplete(String key, DatabaseError error) {
                        if (mCurrent != null)
                            mCurrent.remove();
                        mCurrent = mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(latitude, longitude))
                                .title("Me"));

                        //Animate Camera to Position where vehicle is
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12.0f));

                    }
                });
                if (locManager != null && locationListener != null) {
                    locManager.removeUpdates((android.location.LocationListener) locationListener);
                }
                locManager = null;
                Log.d("Sunil", String.format("Your location was changed : %f / %f", latitude, longitude));
            } else {
                // no fix yet: the next location update tries again
                locationCheckCount = true;
                Log.d("Sunil", "Cannot get your location");
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The client is connected here, as getLastLocation needs. The flag lets only the first
        // of the displayLocation triggers that finds a fix do the work.
        if(locationCheckCount){
            locationCheckCount = false;
            displayLocation();
        }
        // Location updates can only be requested on a connected client, which is why they start
        // here rather than in setUpLocation.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right away; onConnected then runs again and requests updates once more.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update is kept as the last location, but currLoc is taken from the network
        // provider's last known fix below, not from this update.
        mLastLocation = location;

        if (MtollNetworking.isNetworkAvailable(mContext)) {
            // The coordinates go in as strings and are parsed back in doInBackground, then
            // uploaded with the token and account id. The response is ignored.
            String[] arrValues = {location.getLatitude() + "", location.getLongitude() + ""};

            mTask = new AsyncTask<String, String, StatusDTO>() {

                @Override
                protected StatusDTO doInBackground(String... arrData) {
                    StatusDTO statusDTO = null;
                    try {
                        statusDTO = BussinessLogic.setCurrentLocation(
                                Double.parseDouble(arrData[0]), Double.parseDouble(arrData[1]),
                                strToken, Long.parseLong(strAccountId), mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return statusDTO;
                }

                @Override
                protected void onPreExecute() {

                }

                @Override
                protected void onProgressUpdate(String... text) {
                }

                @Override
                protected void onPostExecute(StatusDTO statusDTO) {

                }
            };
            locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // getting network status
            boolean network_enabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With the network provider off, or with no fix from it, currLoc, latitude and
            // longitude keep their previous values.
            if (network_enabled) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Returning here also skips the geocoding, the upload and the displayLocation
                    // retry at the end.
                    return;
                }
                Location location1 = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location1 != null) {
                    longitude = location1.getLongitude();
                    latitude = location1.getLatitude();
                    currLoc = new LatLng(latitude, longitude);
                }
            }
            final Geocoder gcd = new Geocoder(this, Locale.getDefault());
            // The values are copied into finals because the background task runs after this method
            // returns and the fields may change meanwhile.
            final Double geoLatitude = latitude;
            final Double geoLongitude = longitude;
            final String[] uploadValues = arrValues;
            // The upload task is held here and runs only after geocoding returns a non-null list.
            // Example: if the first update comes with the network provider off and no earlier fix,
            // latitude is null, the lookup is skipped, and no upload is sent for that update.
            final AsyncTask<String, String, StatusDTO> uploadTask = mTask;
            // The geocoder lookup blocks, so it runs off the UI thread.
            new AsyncTask<Void, Void, List<Address>>() {
                @Override
                protected List<Address> doInBackground(Void... params) {
                    try {
                        if (geoLatitude != null && geoLongitude != null) {
                            return gcd.getFromLocation(geoLatitude, geoLongitude, 1);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(List<Address> result) {
                    addresses = result;
                    if (addresses != null) {
                        // The geocoded origin fills the origin field only while the user has not
                        // picked one and the geocoder found at least one address.
                        if (addresses.size() != 0 && !originPicked) {
                            final Address originAddress = addresses.get(0);
                            final String originText = Resources.getAddressText(originAddress);
                            fragmentLocation.setText(originText);
                            // getLatLng reads currLoc each time it is called, so this origin's
                            // position follows later updates; its address and name stay those of
                            // this lookup.
                            OriginCity = new Place() {
                                @Override
                                public String getId() {
                                    return null;
                                }

                                @Override
                                public List<Integer> getPlaceTypes() {
                                    return null;
                                }

                                @Override
                                public CharSequence getAddress() {
                                    return originText;
                                }

                                @Override
                                public Locale getLocale() {
                                    return null;
                                }

                                @Override
                                public CharSequence getName() {
                                    return originAddress.getLocality();
                                }

                                @Override
                                public LatLng getLatLng() {
                                    return currLoc;
                                }

                                @Override
                                public LatLngBounds getViewport() {
                                    return null;
                                }

                                @Override
                                public Uri getWebsiteUri() {
                                    return null;
                                }

                                @Override
                                public CharSequence getPhoneNumber() {
                                    return null;
                                }

                                @Override
                                public float getRating() {
                                    return 0;
                                }

                                @Override
                                public int getPriceLevel() {
                                    return 0;
                                }

                                @Override
                                public CharSequence getAttributions() {
                                    return null;
                                }

                                @Override
                                public Place freeze() {
                                    return null;
                                }

                                @Override
                                public boolean isDataValid() {
                                    // Reports itself as valid even though most of its fields are
                                    // null; only the address, name and position carry data.
                                    return true;
                                }
                            };
                        }

                        // Keeps origin in step with OriginCity so Go has a trip source even when
                        // no origin was picked.
                        if (OriginCity != null) {
                            origin = OriginCity;
                        }
                        uploadTask.execute(uploadValues);
                    }
                }
            }.execute();
        }
        // Runs whether or not the network is available, so a pending first fix is retried on every
        // update.
        if(locationCheckCount){
            locationCheckCount = false;
            displayLocation();
        }
    }

    private void startLocationUpdates() {
        // Does nothing without either location permission. Otherwise updates for mLocationRequest
        // go to onLocationChanged; the client must already be connected.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        }else{
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, (com.google.android.gms.location.LocationListener) this);
        }
    }

    /**
     * Requests the storage permissions if they are not granted yet
     */
    private void setPermissions() {
        // Asks only when both storage permissions are missing; either one being granted skips the
        // request.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted

            ActivityCompat.requestPermissions(this, new String[]
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    , Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Handles the go, cancel and end buttons: creates the trip or updates its status
     * for the current trip id.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        // The user is loaded again on every click, so a trip always uses the current local user;
        // CustomerId must parse as an integer.
        String strCustId = MtollPreferences.loadStringPreferences("CustomerId", mContext);
        user = BussinessLogic.getUser(Integer.parseInt(strCustId), mContext);
        switch (v.getId()) {

            case R.id.btnGo:

                // Go needs both ends of the route. getCurrentTrip stamps status 0 here, 2 for
                // Cancel and 3 for End.
                if (origin != null && destination != null) {
                    currTrip = new Trip();
                    // Get current location for trip
                    Trip custTrip = getCurrentTrip(0);
                    Trip[] arrValues = {custTrip};

                    tripTask = new AsyncTask<Trip, String, StatusDTO>() {

                        @Override
                        protected StatusDTO doInBackground(Trip... trips) {

                            // The server call reads origin, destination and user from the fields;
                            // the Trip passed in only feeds getTripDTO.
                            getTripDTO(trips[0]);
                            return BussinessLogic.createTrip(origin, destination, mContext, user);
                        }

                        @Override
                        protected void onPreExecute() {
                            // The Go indicator can be cancelled by the user; the Cancel and End
                            // indicators cannot.
                            if (mBusyIndicator == null) {
                                mBusyIndicator = Resources.getProgressDialog(mContext, mContext.getResources().getString(R.string.AddingTrip));
                                mBusyIndicator.setCancelable(true);
                                mBusyIndicator.show();
                            }
                        }

                        @Override
                        protected void onProgressUpdate(String... text) {
                        }

                        @Override
                        protected void onPostExecute(StatusDTO statusDTO) {
                            // A null or non-success result just closes the indicator; the buttons
                            // stay as they were, so the user can press Go again.
                            mBusyIndicator.dismiss();
                            mBusyIndicator = null;
                            if (statusDTO != null) {
                                if (statusDTO.getStatusType().equals("success")) {
                                    final Dialog yatriDialog = new Dialog(mContext);
                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    TextView txtMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                    txtMessage.setText("Trip Created Successfully");
                                    Button yes1 = (Button) dialog.findViewById(R.id.btnDialogYes);
                                    yes1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            yatriDialog.show();
                                        }
                                    });
                                    dialog.show();

                                    // TripId comes from the server's trip id, and the later status
                                    // updates and the Yatri screen depend on it. getTripLocal is
                                    // called with the same id.
                                    tripDTO = statusDTO.getTripDTO();
                                    TripId = String.valueOf(tripDTO.getId());
                                    BussinessLogic.getTripLocal(mContext, TripId);

                                    // Swapping the buttons stops a second Go for the same route
                                    // and enables Cancel and End.
                                    tripGo.setVisibility(View.GONE);
                                    tripCancel.setVisibility(View.VISIBLE);
                                    tripEnd.setVisibility(View.VISIBLE);

                                    yatriDialog.setContentView(R.layout.dialogue_confirmation);
                                    TextView tvYatriQuestion = (TextView) yatriDialog.findViewById(R.id.tvDialogMessage);
                                    tvYatriQuestion.setText("Do You want to Add Yatri for Trips?");

                                    Button yes = (Button) yatriDialog.findViewById(R.id.btnDialogYes);
                                    Button no = (Button) yatriDialog.findViewById(R.id.btnDialogNo);
                                    no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // do nothing
                                            yatriDialog.dismiss();
                                        }
                                    });

                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            yatriDialog.dismiss();
                                            Intent intent = new Intent(Home.this, YatriSlider.class);
                                            // The Yatri screen receives the trip under the extra
                                            // key "tripID".
                                            intent.putExtra("tripID", TripId);
                                            Resources.startActivity(mContext, intent);

                                        }
                                    });
                                }
                            }
                        }
                    };
                    tripTask.execute(arrValues);
                }
                break;

            case R.id.btnCancel:

                if(!TripId.equals("")) {
                    currTrip = new Trip();
                    // Get current location for trip
                    Trip custTrip = getCurrentTrip(2);
                    Trip[] arrValues = {custTrip};

                    tripTask = new AsyncTask<Trip, String, StatusDTO>() {

                        @Override
                        protected StatusDTO doInBackground(Trip... trips) {

                            getTripDTO(trips[0]);

                            // Status 2 is sent for this trip id; on success, OK hides the trip
                            // buttons and clears every list.
                            return BussinessLogic.updateTripStatus(TripId,2,user,mContext);
                        }

                        @Override
                        protected void onPreExecute() {
                            if (mBusyIndicator == null) {
                                mBusyIndicator = Resources.getProgressDialog(mContext, mContext.getResources().getString(R.string.CancelTrip));
                                mBusyIndicator.setCancelable(false);
                                mBusyIndicator.show();
                            }
                        }

                        @Override
                        protected void onProgressUpdate(String... text) {
                        }

                        @Override
                        protected void onPostExecute(StatusDTO statusDTO) {
                            mBusyIndicator.dismiss();
                            mBusyIndicator = null;
                            if (statusDTO != null) {
                                if (statusDTO.getStatusType().equals("success")) {

                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    TextView txtMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                    txtMessage.setText("Trip Cancelled Successfully");
                                    Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tripCancel.setVisibility(View.GONE);
                                            tripEnd.setVisibility(View.GONE);
                                            clearAllLists();
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();

                                }
                            }
                        }
                    };
                    tripTask.execute(arrValues);
                }
                break;


            case R.id.btnEnd:

                if(!TripId.equals("")) {
                    currTrip = new Trip();
                    // Get current location for trip
                    Trip custTrip = getCurrentTrip(3);
                    Trip[] arrValues = {custTrip};

                    tripTask = new AsyncTask<Trip, String, StatusDTO>() {

                        @Override
                        protected StatusDTO doInBackground(Trip... trips) {

                            getTripDTO(trips[0]);

                            // Status 3 is sent for this trip id; success is handled the same way
                            // as a cancel.
                            return BussinessLogic.updateTripStatus(TripId,3,user,mContext);
                        }

                        @Override
                        protected void onPreExecute() {
                            if (mBusyIndicator == null) {
                                mBusyIndicator = Resources.getProgressDialog(mContext, mContext.getResources().getString(R.string.CompleteTrip));
                                mBusyIndicator.setCancelable(false);
                                mBusyIndicator.show();
                            }
                        }

                        @Override
                        protected void onProgressUpdate(String... text) {
                        }

                        @Override
                        protected void onPostExecute(StatusDTO statusDTO) {
                            mBusyIndicator.dismiss();
                            mBusyIndicator = null;
                            if (statusDTO != null) {
                                if (statusDTO.getStatusType().equals("success")) {

                                    final Dialog dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    TextView txtMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                    txtMessage.setText("Trip Completed Successfully");
                                    Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tripCancel.setVisibility(View.GONE);
                                            tripEnd.setVisibility(View.GONE);
                                            clearAllLists();
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }
                    };
                    tripTask.execute(arrValues);
                }
                break;
        }

    }

    private Trip getCurrentTrip(int i) {
        // origin and destination must be non-null, as Go checks. For a geocoded origin, getLatLng
        // returns the current currLoc, so the trip's source position is the latest network fix.
        currTrip.setAccountId(user.getAccountId());
        currTrip.setTripNumber("");
        currTrip.setSourceAddress(String.valueOf(origin.getAddress()));
        currTrip.setSourceLatitude(String.valueOf(origin.getLatLng().latitude));
        currTrip.setSourceLongitude(String.valueOf(origin.getLatLng().longitude));
        currTrip.setDestinationAddress(String.valueOf(destination.getAddress()));
        currTrip.setDestinationLatitude(String.valueOf(destination.getLatLng().latitude));
        currTrip.setDestinationLongitude(String.valueOf(destination.getLatLng().longitude));
        currTrip.setTripStats(i);
        return currTrip;
    }

    // Get Trip DTO
    private TripDTO getTripDTO(Trip currTrip) {
        // Copies the trip field by field into a new DTO. Any exception is printed, and the partly
        // filled DTO is still returned.
        TripDTO tripDTO = new TripDTO();
        try {
            tripDTO.setId((long) currTrip.getId());
            tripDTO.setAccountId((long) currTrip.getAccountId());
            tripDTO.setTripNumber("");
            tripDTO.setSourceAddress(currTrip.getSourceAddress());
            tripDTO.setSourceLatitude(currTrip.getSourceLatitude());
            tripDTO.setSourceLongitude(currTrip.getSourceLongitude());
            tripDTO.setDestinationAddress(currTrip.getDestinationAddress());
            tripDTO.setDestinationLatitude(currTrip.getDestinationLatitude());
            tripDTO.setDestinationLatitude(currTrip.getDestinationLatitude());
            tripDTO.setDestinationLongitude(currTrip.getDestinationLongitude());
            tripDTO.setTripStats(currTrip.getTripStats());
            tripDTO.setTripStatusDTOs(getTripStatusDTO(currTrip));
            tripDTO.setYatriDTOs(getYatriDTO(currTrip));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tripDTO;
    }

    // Get Yatri DTO
    private ArrayList<YatriDTO> getYatriDTO(Trip currTrip) {
        // Returns a new empty list on every call; no Yatri is attached when a trip is built.
        ArrayList<YatriDTO> yatriDTOArrayList = new ArrayList<YatriDTO>();
        return yatriDTOArrayList;
    }

    // Get Trip Status DTO
    private ArrayList<TripStatusDTO> getTripStatusDTO(Trip currTrip) {
        // Returns a new empty list on every call, so the DTO carries no status history.
        ArrayList<TripStatusDTO> tripStatusDTOArrayList = new ArrayList<TripStatusDTO>();
        return tripStatusDTOArrayList;
    }

    private String downloadUrl(String strUrl) throws IOException {
        // Reads the whole response line by line and joins the lines without separators, which is
        // harmless for JSON. An exception inside the try is printed, and "" is returned.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            iStream.close();
            urlConnection.disconnect();

        }
        return data;
    }

    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        // alternatives=true lets the service return several routes; ParserTask draws at most
        // three of them.
        String sensor = "sensor=false&alternatives=true&units=metric&mode=driving";
        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        String output = "json";
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        return url;
    }

    /**
     * Fetches the Directions JSON off the UI thread and hands it to ParserTask; a failed download
     * passes on "".
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // The indicator cannot be cancelled. It is dismissed later by addData, by
            // selectVehicle when there are no vehicles, by mTask's failure branch, or by
            // ParserTask when no route is parsed.
            if (mBusyIndicator == null) {
                mBusyIndicator = Resources.getProgressDialog(mContext, mContext.getResources().getString(R.string.RoutingPlaces));
                mBusyIndicator.setCancelable(false);
                mBusyIndicator.show();
            }
        }

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing is chained here on the UI thread, so it always starts after the download has
            // finished.
            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);
        }
    }

    private class ParserTask extends AsyncTask<String, Integer, List<List<List<HashMap<String, String>>>>> {

        @Override
        protected List<List<List<HashMap<String, String>>>> doInBackground(String... jsonData) {
            try {
                // The server's toll request is started first and runs alongside the JSON parsing.
                // It uses currLoc and destLoc as they stand at this moment.
                getRouteInfo(currLoc, destLoc);
            } catch (IOException e) {
                e.printStackTrace();
            }
            JSONObject jObject;
            List<List<List<HashMap<String, String>>>> routes = null;
            try {
                // An empty or malformed response makes JSONObject throw; routes then stays null
                // and onPostExecute shows "No Routes Found".
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<List<HashMap<String, String>>>> result) {
            ArrayList<LatLng> points1;
            // Each route's points are flattened into one list, and its size is kept; only the
            // first three routes are stored, and any others are ignored.
            Integer size1 = 0, size2 = 0, size3 = 0;
            List<LatLng> aline1 = new ArrayList();
            List<LatLng> aline2 = new ArrayList();
            List<LatLng> aline3 = new ArrayList();
            if (result != null) {
                for (int i = 0; i < result.size(); i++) {
                    points1 = new ArrayList<LatLng>();
                    // Fetching i-th route
                    List<List<HashMap<String, String>>> path1 = result.get(i);

                    // Fetching all the points in i-th route
                    for (int s = 0; s < path1.size(); s++) {
                        Log.d("pathsize1", "" + path1.size());
                        List<HashMap<String, String>> path = path1.get(s);
                        Log.d("pathsize", "" + path.size());
                        for (int j = 0; j < path.size(); j++) {
                            new PolylineOptions();
                            HashMap<String, String> point = path.get(j);

                            // Each point map must hold numeric "lat" and "lng" strings; a missing
                            // key gives null, and parseDouble then throws.
                            double lat = Double.parseDouble(point.get("lat"));
                            double lng = Double.parseDouble(point.get("lng"));
                            LatLng position = new LatLng(lat, lng);
                            points1.add(position);
                        }
                    }

                    if (i == 0) {
                        size1 = points1.size();
                        aline1.addAll(points1);
                    } else if (i == 1) {
                        aline2.addAll(points1);
                        size2 = points1.size();
                    } else if (i == 2) {
                        aline3.addAll(points1);
                        size3 = points1.size();
                    }

                }
            } else {
                Toast.makeText(mContext, "No Routes Found", Toast.LENGTH_SHORT).show();
                if (mBusyIndicator != null) {
                    mBusyIndicator.dismiss();
                    mBusyIndicator = null;
                }
            }
            // With three routes, the one with the fewest points is drawn blue at width 10 and
            // added last so it lies on top; the others are width 8. Example: sizes 300, 250 and
            // 400 make route 2 blue. When no size is strictly largest, as with 120, 120 and 80,
            // nothing is drawn.
            if (size3 != 0) {
                if (size1 > size2 && size1 > size3) {
                    if (size2 > size3) {
                        PolylineOptions line1 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        PolylineOptions line2 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        PolylineOptions line3 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                        line1.addAll(aline1);
                        line2.addAll(aline2);
                        line3.addAll(aline3);

                        mMap.addPolyline(line1).setClickable(true);
                        mMap.addPolyline(line2).setClickable(true);
                        mMap.addPolyline(line3).setClickable(true);

                    } else {
                        PolylineOptions line1 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        PolylineOptions line2 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                        PolylineOptions line3 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        line1.addAll(aline1);
                        line2.addAll(aline2);
                        line3.addAll(aline3);

                        mMap.addPolyline(line1).setClickable(true);
                        mMap.addPolyline(line3).setClickable(true);
                        mMap.addPolyline(line2).setClickable(true);
                    }
                } else if (size2 > size1 && size2 > size3) {
                    if (size1 > size3) {
                        PolylineOptions line1 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        PolylineOptions line2 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        PolylineOptions line3 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                        line1.addAll(aline1);
                        line2.addAll(aline2);
                        line3.addAll(aline3);

                        mMap.addPolyline(line1).setClickable(true);
                        mMap.addPolyline(line2).setClickable(true);
                        mMap.addPolyline(line3).setClickable(true);
                    } else {
                        PolylineOptions line1 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                        PolylineOptions line2 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        PolylineOptions line3 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        line1.addAll(aline1);
                        line2.addAll(aline2);
                        line3.addAll(aline3);

                        mMap.addPolyline(line2).setClickable(true);
                        mMap.addPolyline(line3).setClickable(true);
                        mMap.addPolyline(line1).setClickable(true);

                    }
                } else if (size3 > size1 && size3 > size2) {
                    if (size1 > size2) {
                        PolylineOptions line1 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        PolylineOptions line2 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                        PolylineOptions line3 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        line1.addAll(aline1);
                        line2.addAll(aline2);
                        line3.addAll(aline3);
                        mMap.addPolyline(line3).setClickable(true);
                        mMap.addPolyline(line1).setClickable(true);
                        mMap.addPolyline(line2).setClickable(true);
                    } else {
                        PolylineOptions line1 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                        PolylineOptions line2 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        PolylineOptions line3 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                        line1.addAll(aline1);
                        line2.addAll(aline2);
                        line3.addAll(aline3);

                        mMap.addPolyline(line3).setClickable(true);
                        mMap.addPolyline(line2).setClickable(true);
                        mMap.addPolyline(line1).setClickable(true);
                    }
                } else {
                    System.out.println("ERROR!");
                }
            } else if (size2 != 0) {

                if (size1 > size2) {
                    PolylineOptions line1 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));
                    PolylineOptions line2 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                    line1.addAll(aline1);
                    line2.addAll(aline2);

                    mMap.addPolyline(line1).setClickable(true);
                    mMap.addPolyline(line2).setClickable(true);
                } else {
                    PolylineOptions line1 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                    PolylineOptions line2 = new PolylineOptions().width(8).color(mContext.getResources().getColor(R.color.trheader));

                    line1.addAll(aline1);
                    line2.addAll(aline2);

                    mMap.addPolyline(line2).setClickable(true);
                    mMap.addPolyline(line1).setClickable(true);
                }
            } else if (size1 != 0) {
                PolylineOptions line1 = new PolylineOptions().width(10).color(mContext.getResources().getColor(R.color.colorBlue));
                line1.addAll(aline1);
                mMap.addPolyline(line1).setClickable(true);
            }


            // Polylines are made clickable so taps reach this listener, which logs the tapped
            // line's tag.
            mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
                @Override
                public void onPolylineClick(Polyline polyline) {
                    Log.e("Polyline position", " -- " + polyline.getTag());
                    Resources.setPrintLine("Polyline position   " + polyline.getTag());
                }
            });

        }
    }

    /**
     * Clears the toll, place and vehicle lists and hides their views.
     */
    public void clearAllLists() {
        // Each adapter is cleared only if it was ever created, but the views below are hidden in
        // every case.
        if (tollListAdapterPlaces != null) {
            customListPlaces.setVisibility(View.GONE);
            customListPlaces.setAdapter(null);
            placesDTOList.clear();
            tollListAdapterPlaces.clear();
            tollListAdapterPlaces.notifyDataSetChanged();
        }
        if (tollListAdapter != null) {
            customList.setVisibility(View.GONE);
            customList.setAdapter(null);
            // The shared static plaza list is emptied too, so the next toll listing starts from a
            // new route response.
            tollPlazasArrayList.clear();
            tollListAdapter.clear();
            tollListAdapter.notifyDataSetChanged();
        }
        if (vehicleSelectAdapter != null) {
            vehicleSelectAdapter.clear();
            vehicleSelectAdapter.notifyDataSetChanged();
            vehicleList.setAdapter(null);
        }

        // Hidden unconditionally so the map is left unobstructed after a trip is cancelled or
        // completed.
        customListPlaces.setVisibility(View.GONE);
        vehicleLayout.setVisibility(View.GONE);
        vehicleList.setVisibility(View.GONE);

        layoutHeader.setVisibility(View.GONE);
        customList.setVisibility(View.GONE);
        layoutBtn.setVisibility(View.GONE);
    }
}
