/*
 * Static helpers used across the app: dialog and intent builders, small file readers and writers,
 * locale switching from a stored language preference, network and Wi-Fi checks, wallet balance
 * sums and deductions through the local data source, and start, stop and running checks for the
 * app's background services. Each running check scans ActivityManager.getRunningServices for one
 * service class name, and the start helpers usually call that check first so a running service is
 * not started again. Booth-service start and stop also write a group of shared preference flags
 * alongside the service call, so those flags and the start/stop calls must be changed together.
 * The class keeps no instance state; its one static field is a public Context slot.
 */
package com.melvevia.mtoll.resources;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.services.BoothService;
import com.melvevia.mtoll.services.MasterSyncService;
import com.melvevia.mtoll.services.MtollGeoFenceService;
import com.melvevia.mtoll.services.MtollJobService;
import com.melvevia.mtoll.services.MtollMessageService;
import com.melvevia.mtoll.services.MtollSchedulingService;
import com.melvevia.mtoll.services.MtollSyncService;
import com.melvevia.mtoll.syncservices.AccountService;
import com.melvevia.mtoll.syncservices.ClientService;
import com.melvevia.mtoll.syncservices.CountriesService;
import com.melvevia.mtoll.syncservices.CouponService;
import com.melvevia.mtoll.syncservices.CustomerLocationService;
import com.melvevia.mtoll.syncservices.CustomerService;
import com.melvevia.mtoll.syncservices.HistoryService;
import com.melvevia.mtoll.syncservices.PointSummaryService;
import com.melvevia.mtoll.syncservices.RoadCategoriesService;
import com.melvevia.mtoll.syncservices.RoadCategoryTypeService;
import com.melvevia.mtoll.syncservices.RoadStatusService;
import com.melvevia.mtoll.syncservices.TollPlazaService;
import com.melvevia.mtoll.syncservices.TransSummeryService;
import com.melvevia.mtoll.syncservices.TripService;
import com.melvevia.mtoll.syncservices.TripStatusService;
import com.melvevia.mtoll.syncservices.VehicleClassService;
import com.melvevia.mtoll.syncservices.VehiclesService;
import com.melvevia.mtoll.syncservices.WalletsService;
import com.melvevia.mtoll.syncservices.YatriDocumentTypeService;
import com.melvevia.mtoll.syncservices.YatriService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every member is static, so callers use the class name directly rather than an instance.
 */
public class Resources {

    /**
     * Shows a cancelable dialog titled with the app name and a single OK button whose listener is
     * empty, so tapping it only dismisses the dialog. show() runs at once, so the Context must be
     * able to host a window, such as an Activity; an application Context fails with a window token
     * error.
     */
    public static void alertBox(String mymessage, final Context mContext) {

        String title = mContext.getResources().getString(R.string.app_name);
        new AlertDialog.Builder(mContext)
                .setMessage(mymessage)
                .setTitle(title)
                .setCancelable(true)
                .setNeutralButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                            }
                        }).show();
    }

    /**
     * Builds the same dialog as alertBox, line for line, so a change made to one does not reach
     * the other.
     */
    public static void alertBoxForPlaza(String mymessage, final Context mContext) {

        String title = mContext.getResources().getString(R.string.app_name);
        new AlertDialog.Builder(mContext)
                .setMessage(mymessage)
                .setTitle(title)
                .setCancelable(true)
                .setNeutralButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                            }
                        }).show();
    }

    /**
     * Builds an ACTION_SEND intent typed as HTML with an optional recipient, subject and body;
     * each null argument leaves its extra out rather than adding an empty one. The intent is
     * pinned to one compose activity by package and class name, so starting it throws
     * ActivityNotFoundException on a device without that app, and the caller has to handle that.
     */
    public static Intent getSendEmailIntent(Context context,
                                            String email, String subject, String body) {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        try {
            Resources.setPrintLine("Dev Log >>> email >> " + email);
            Resources.setPrintLine("Dev Log >>> subject >> " + subject);
            Resources.setPrintLine("Dev Log >>> body >> " + body);
            // An explicit component makes the system skip the app chooser and open that activity
            // directly.
            emailIntent.setClassName("com.google.android.gm",
                    "com.google.android.gm.ComposeActivityGmail");
            emailIntent.setType("text/html");
            if (email != null)
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{email});
            if (subject != null)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // The body is parsed as HTML into styled text, so markup such as bold tags becomes
            // formatting rather than literal characters.
            if (body != null)
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        Html.fromHtml(body));
        } catch (Exception ex) {
            // If anything above threw, the same extras are applied again, so the caller still gets
            // an intent filled as far as possible instead of an exception.
            ex.printStackTrace();
            emailIntent.setType("text/html");
            if (email != null)
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{email});
            if (subject != null)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (body != null)
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        Html.fromHtml(body));
        }

        return emailIntent;

    }

    /**
     * Shows a non-cancelable dialog with proceed and cancel labels from string resources. Both
     * listeners are empty, so either button only closes the dialog; nothing in this method reacts
     * to which one was chosen.
     */
    public static void payConfirmBox(String mymessage, Context mContext) {

        String title = mContext.getResources().getString(R.string.app_name);
        AlertDialog.Builder alertbox = new AlertDialog.Builder(mContext);

        alertbox.setTitle(title);
        alertbox.setMessage(mymessage);
        alertbox.setCancelable(false);
        alertbox.setPositiveButton(
                mContext.getResources().getString(R.string.PayProceedOk),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });

        alertbox.setNegativeButton(
                mContext.getResources().getString(R.string.PayProceedCancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        alertbox.show();
    }

    /**
     * All debug output in this class passes through here to standard out, which Android routes to
     * logcat.
     */
    public static void setPrintLine(final String strMessage) {
        System.out.println(strMessage);
    }

    /**
     * Returns an indeterminate spinner dialog that is not yet shown; the caller is responsible for
     * show() and dismiss().
     */
    public static ProgressDialog getProgressDialog(Context mContext,
                                                   final String strMessage) {
        ProgressDialog mBusyIndicator = new ProgressDialog(mContext);
        mBusyIndicator.setMessage(strMessage);
        mBusyIndicator.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return mBusyIndicator;
    }

    /**
     * Writes the string into the app's private files directory under the given name, replacing any
     * earlier content. The result is true when the file exists afterwards, so a file left by an
     * earlier call also yields true when this write is skipped because the directory is not
     * writable; any exception yields false.
     */
    public static boolean writeFile(Context cont, String strFile,
                                    String strJson) {
        boolean blnResult = false;
        File root = cont.getFilesDir();
        File file = new File(root, strFile);
        Resources.setPrintLine("Saving file ... " + root.getAbsolutePath()
                + "  " + strFile);
        try {
            if (root.canWrite()) {
                // FileWriter without an append flag truncates the file before writing.
                FileWriter filewriter = new FileWriter(file);
                BufferedWriter out = new BufferedWriter(filewriter);
                out.write(strJson);
                // Closing the BufferedWriter flushes its buffer and closes the FileWriter
                // underneath it.
                out.close();
            }
            if (file.exists()) {
                blnResult = true;
            }
        } catch (IOException e) {
            blnResult = false;
        } catch (Exception ex) {
            blnResult = false;
        }
        return blnResult;
    }

    /**
     * Reads the file at the given path and returns its lines trimmed and joined with newlines, or
     * an empty string when the file is missing or reading fails. Example: the lines "  {" and "}
     * " come back as "{" and "}" joined by one newline.
     */
    public static String readJsonFile(String strFile) {
        String strResult = "";
        try {
            FileReader fReader = new FileReader(strFile);
            BufferedReader br = new BufferedReader(fReader);
            String strLine = null;
            while ((strLine = br.readLine()) != null) {
                // While the result is still empty a line replaces it instead of being appended, so
                // blank lines before the first text are dropped: lines "", "", "a" give "a". Blank
                // lines after that are kept as empty lines.
                if (strResult.equalsIgnoreCase("")) {
                    strResult = strLine.trim();
                } else {
                    strResult = strResult + "\n" + strLine.trim();
                }
            }
            br.close();

        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * Parses key=value lines for three keys and returns a list of username, password and uniqueId
     * in that order. A key that never appears leaves an empty string in its slot, and when a key
     * repeats the last line wins. On a missing file or read error the list comes back empty, so
     * callers must check its size before reading index 0 to 2.
     */
    public static ArrayList<String> readFile(String strFile) {
        ArrayList<String> arrResult = new ArrayList<String>();
        String strLine = "", username = "", password = "", uniqueId = "";
        try {
            Resources.setPrintLine("Read File Called");
            FileReader fReader = new FileReader(strFile);
            BufferedReader br = new BufferedReader(fReader);
            while ((strLine = br.readLine()) != null) {
                String line1 = strLine;
                // A line shorter than nine characters is compared whole, so it matches no key.
                String usrStr = line1.length() >= 9 ? line1.substring(0, 9) : line1;
                // Keys match case-insensitively, so "USERNAME=x" is read the same as "Username=x".
                if (usrStr.equalsIgnoreCase("Username=")) {
                    // The value is everything after the first '=', so "Username=a=b" gives "a=b".
                    username = line1.substring(line1.indexOf("=") + 1,
                            line1.length());
                } else if (usrStr.equalsIgnoreCase("Password=")) {
                    password = line1.substring(line1.indexOf("=") + 1,
                            line1.length());
                } else if (usrStr.equalsIgnoreCase("UniqueId=")) {
                    uniqueId = line1.substring(line1.indexOf("=") + 1,
                            line1.length());
                }
            }
            br.close();
            Resources.setPrintLine("Username >> " + username);
            // Only whether a password was read is logged; its text is replaced by asterisks.
            Resources.setPrintLine("Password >> " + (password.isEmpty() ? "" : "******"));
            Resources.setPrintLine("UniqueId >> " + uniqueId);
            arrResult.add(username);
            arrResult.add(password);
            arrResult.add(uniqueId);
        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrResult;
    }

    /**
     * Walks every account AccountManager exposes and returns the name of the last one whose type
     * equals the fixed type string, or an empty string when none matches. Which accounts are
     * visible depends on the app's permissions and the platform version. Every account seen is
     * also printed.
     */
    public static String getPhoneNumberFromWhatsApp(Context mContext) {
        String strResult = "";
        try {
            AccountManager am = AccountManager.get(mContext);
            Account[] accounts = am.getAccounts();
            for (Account ac : accounts) {
                String acname = ac.name;
                String actype = ac.type;
                if (actype.equals("com.whatsapp")) {
                    strResult = ac.name;
                }
                Resources.setPrintLine("Accounts : " + acname + ", " + actype);
            }
            Resources.setPrintLine("Phone Number from whatsApp >> " + strResult);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strResult;
    }

    /**
     * Returns a three-slot array whose first slot holds the name of the first account found by
     * getAccount, or an empty string when there is none; the second and third slots are always
     * empty strings.
     */
    public static String[] getEmail(Context mContext) {

        final AccountManager accountManager = AccountManager.get(mContext);
        final Account account = getAccount(accountManager);
        String[] arrData = new String[3];
        if (account == null) {
            arrData[0] = "";
            arrData[1] = "";
            arrData[2] = "";
        } else {
            arrData[0] = account.name;
            arrData[1] = "";
            arrData[2] = "";
        }

        return arrData;
    }

    /**
     * Returns the first account of the fixed type, or null when there is none, which getEmail
     * turns into an empty name.
     */
    private static Account getAccount(final AccountManager accountManager) {
        final Account[] accounts = accountManager
                .getAccountsByType("com.google");
        final Account account;
        if (accounts.length > 0) {
            account = accounts[0];

        } else {
            account = null;
        }
        return account;
    }

    /***
     * This method helps to get a locale settings
     */
    public static void getAndSetLocale(Context mContext) {
        // A stored Language value of 1 selects Hindi; any other value passes an empty language
        // code, which yields a locale with no language, so resource lookup uses the unqualified
        // default resources.
        String strLanguage = "";
        if (MtollPreferences.loadIntPreferences("Language", mContext) == 1) {
            strLanguage = "hi";
        }

        setLocale(strLanguage.trim(), mContext);
    }

    /**
     * This method helps to set a locale settings
     *
     * @param lang User selected language code
     */
    public static void setLocale(String lang, Context mContext) {
        // updateConfiguration changes this Resources object in place; text already set on views
        // keeps the old language until the screen reloads its strings.
        Locale myLocale = new Locale(lang);
        android.content.res.Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * True when any network reported by getAllNetworkInfo has the type name WIFI or MOBILE,
     * compared case-insensitively, and is connected; networks with any other type name are not
     * counted.
     */
    public static boolean haveNetworkConnection(Context mContext) {
        boolean haveConnectedWifi = false, haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo[] = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * True on API 16 and up; startActivity uses it to decide whether ActivityOptions animations
     * can be used.
     */
    public static boolean checkVersion() {
        boolean blnResult = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                blnResult = true;
            } else {
                blnResult = false;
            }
        } catch (Exception ex) {
            blnResult = false;
            ex.printStackTrace();
        }
        return blnResult;
    }

    /**
     * True on API 14 and up.
     */
    public static boolean checkVersionICS() {
        boolean blnResult = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                blnResult = true;
            } else {
                blnResult = false;
            }
        } catch (Exception ex) {
            blnResult = false;
            ex.printStackTrace();
        }
        return blnResult;
    }

    /**
     * Starts the intent with a custom enter and exit animation pair on API 16 and up, and without
     * animation below that. From a non-Activity context the intent needs FLAG_ACTIVITY_NEW_TASK;
     * the exception thrown without it, like any other failure such as a missing activity, is
     * printed and swallowed, so the caller cannot tell the start failed.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void startActivity(Context mContext, Intent intent) {
        try {
            if (checkVersion()) {
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(
                        mContext, R.anim.animation, R.anim.animation2)
                        .toBundle();
                mContext.startActivity(intent, bndlanimation);
            } else {
                mContext.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends one timestamped entry to a log file in a folder at the root of shared external
     * storage, creating the folder and file on first use. Without storage write access on the
     * device the IOException is printed and the entry is lost.
     */
    public static void writeLogFile(Context mContext, String strData) {

        try {
            File direct = new File(Environment.getExternalStorageDirectory()
                    + "/mToll/");
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/mToll/logs.txt");
            // mkdir creates only the last directory level, so the storage root itself must already
            // exist.
            if (!direct.exists()) {
                direct.mkdir();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            // The true flag opens the file in append mode, so earlier entries are kept.
            FileOutputStream fOut = new FileOutputStream(file, true);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            // Each entry starts with a newline, so the file's first line stays empty and every
            // entry sits on its own line.
            myOutWriter.append("\n[" + new Date().toString() + "] = " + strData);
            myOutWriter.close();
            fOut.close();
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }
    }

    /**
     * Returns the SSID of the connected Wi-Fi network exactly as WifiInfo reports it, which may
     * include surrounding double quotes, or an empty string when Wi-Fi is not connected. Newer
     * platform versions report a placeholder instead of the real name unless the app holds
     * location permission.
     */
    public static String getCurrentSsid(Context context) {
        String ssid = "";
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo.isConnected()) {
            final WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null
                    && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                ssid = connectionInfo.getSSID();
            }
        }
        return ssid;
    }

    /**
     * Returns the milliseconds from the given date string up to now, with both sides read through
     * the shared Constants.dateFormat, so the string must match that pattern. A past date gives a
     * positive result, a future one a negative result, and a parse failure gives 0.
     */
    @SuppressLint("SimpleDateFormat")
    public static long calculateTimeDiffrence(String strDate) {
        long lngResult = 0;
        try {
            // Formatting now and parsing it back drops any precision the pattern lacks, so both
            // dates are compared at the same resolution.
            String strCurrent = Constants.dateFormat.format(new Date());
            Date date1 = Constants.dateFormat.parse(strCurrent);
            Date date2 = Constants.dateFormat.parse(strDate);

            // Dividing by 1000 and multiplying back truncates toward zero to whole seconds: a gap
            // of 5,750 ms returns 5,000, and -1,500 returns -1,000.
            long secondsBetween = (date1.getTime() - date2.getTime()) / 1000;
            lngResult = secondsBetween * 1000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lngResult;
    }

    /**
     * If the connected Wi-Fi network is named mtoll, its saved configuration is removed and the
     * configuration list saved, which also drops the connection to it. Other networks are left
     * alone, and any exception is printed and swallowed.
     */
    public static void removeWifiNetwork(Context context) {

        try {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (networkInfo.isConnected()) {
                final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {

                    String strCurrentSSID = connectionInfo.getSSID();
                    // The SSID may be reported with or without surrounding quotes
                    if (strCurrentSSID.trim().equalsIgnoreCase("mtoll".trim()) || (strCurrentSSID.trim().equalsIgnoreCase("\"" + "mtoll".trim() + "\""))) {
                        int networkId = connectionInfo.getNetworkId();
                        wifiManager.removeNetwork(networkId);
                        wifiManager.saveConfiguration();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sums the balance strings of every wallet the data source returns for a null condition. A
     * balance that does not parse ends the loop and the partial sum is returned: balances "10.5",
     * "4" and "x" give 14.5. No wallets gives 0.
     */
    public static Double getTotalAmount(Context mContext) {
        double dblResult = 0d;
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            List<Wallets> wallets = dataSource.getWallet(null);
            for (Wallets wallets2 : wallets) {
                // Balances are stored as text, so "12.50" parses to 12.5 here.
                double dblAmount = Double.parseDouble(wallets2.getBalance());
                dblResult = dblResult + dblAmount;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dblResult;
    }

    /**
     * Same sum limited to wallets matching a condition built by appending the number to the text,
     * so client 42 gives the filter "ClientId=42".
     */
    public static Double getTotalAmount(Context mContext, int numClientId) {
        double dblResult = 0d;
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            String strCondition = "ClientId=" + numClientId;
            List<Wallets> wallets = dataSource.getWallet(strCondition);
            for (Wallets wallets2 : wallets) {
                double dblAmount = Double.parseDouble(wallets2.getBalance());
                dblResult = dblResult + dblAmount;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dblResult;
    }

    /**
     * Reads the system setting for the Wi-Fi poor-network test and returns true only for a stored
     * 1; any other stored value means off. Below API 15 it returns false without reading any
     * setting. With the key unset, API 15 and 16 count as enabled, while API 17 and up use the
     * fallback described below and give false if that lookup fails.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isPoorNetworkAvoidanceEnabled(Context ctx) {
        ContentResolver cr = ctx.getContentResolver();
			/*
			 * If running Jelly Bean MR1 or higher, use Settings.Global,
			 * otherwise use Settings.Secure.
			 */
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // -1 is the default returned when the key is missing and serves as the unset marker
            // tested below.
            result = Settings.Global.getInt(cr, "wifi_watchdog_poor_network_test_enabled", -1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            result = Settings.Secure.getInt(cr, "wifi_watchdog_poor_network_test_enabled", -1);
        } else {
            return false;
        }

			/*
			 * If the key is not set, Jelly Bean MR1 and up fall back to the
			 * default of the hidden watchdog class, read by reflection.
			 */
        boolean retVal;
        if (result != -1) {
            retVal = result == 1;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Preset so that any reflection failure caught below leaves the answer false.
                retVal = false;
                try {
                    Class<?> wifiStateMachineClass = Class.forName("android.net.wifi.WifiWatchdogStateMachine");
                    Field defValueField = wifiStateMachineClass.getField("DEFAULT_POOR_NETWORK_AVOIDANCE_ENABLED");
                    if (!defValueField.isAccessible()) {
                        defValueField.setAccessible(true);
                    }
                    retVal = defValueField.getBoolean(null);
                } catch (IllegalAccessException e) {
                } catch (NoSuchFieldException e) {
                } catch (ClassNotFoundException e) {
                } catch (IllegalArgumentException e) {
                }
            } else {
                // API 15 and 16 with the key unset count as enabled.
                retVal = true;
            }
        }
        return retVal;
    }

    /**
     * Asks ActivityManager for up to Integer.MAX_VALUE running services and compares each class
     * name with the geofence service class. The same scan repeats in every is...Running method
     * below, each with its own class. From Android O getRunningServices lists only the caller's
     * own services, which covers these checks since every target class comes from this app's
     * packages.
     */
    public static boolean isMtollGeoFenceServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MtollGeoFenceService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sync service check; startServiceOrJob relies on it below API 24 to avoid a second start.
     */
    public static boolean isMtollSyncServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MtollSyncService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Master sync check used by startMasterSyncService.
     */
    public static boolean isMasterSyncServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MasterSyncService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAccountServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AccountService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCountriesServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CountriesService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCustomerLocationServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CustomerLocationService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCustomerServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CustomerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHistoryServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (HistoryService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRoadCategoriesServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RoadCategoriesService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isYatriServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (YatriService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares against RoadCategoryTypeService.
     */
    public static boolean isRoadCategoriesTypeServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RoadCategoryTypeService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRoadStatusServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (RoadStatusService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTollPlazaServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TollPlazaService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTransSummeryServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TransSummeryService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVehicleClassServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (VehicleClassService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVehiclesServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (VehiclesService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWalletsServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (WalletsService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isClientServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ClientService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isYatriDocumentTypeServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (YatriDocumentTypeService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCouponServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (CouponService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTripServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TripService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTripStatusServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TripStatusService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPointSummaryServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PointSummaryService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCustomerTransSummaryServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PointSummaryService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * On API 24 and up, schedules MtollJobService under job ID 0 to run between one and three
     * seconds from now; below that it does nothing. Scheduling again with the same ID replaces any
     * pending job with that ID, so repeated calls leave a single pending job.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static void scheduleJob(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ComponentName serviceComponent = new ComponentName(context, MtollJobService.class);
            JobInfo.Builder builder = new JobInfo.Builder(0, serviceComponent);
            builder.setMinimumLatency(1 * 1000); // wait at least
            builder.setOverrideDeadline(3 * 1000); // maximum delay
            JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
            jobScheduler.schedule(builder.build());
        }
    }

    /**
     * API 24 and up go through the job scheduler; older versions start MtollSyncService directly,
     * but only when it is not already running.
     */
    public static void startServiceOrJob(Context mContext) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scheduleJob(mContext);
        } else {
            if (!isMtollSyncServiceRunning(mContext)) {
                Intent intent = new Intent(mContext, MtollSyncService.class);
                mContext.startService(intent);
            }
        }
    }

    /**
     * Starts the master sync service if it is not running and then the push message service if
     * that one is not running; the two checks are independent, so either service may be started
     * alone.
     */
    public static void startMasterSyncService(Context mContext) {
        if (!isMasterSyncServiceRunning(mContext)) {
            Intent masterService = new Intent(mContext, MasterSyncService.class);
            // The service class's static Context is assigned just before the start call, and only
            // on this path, so when the service was already running the field keeps whatever it
            // held before.
            MasterSyncService.mContext = mContext;
            mContext.startService(masterService);
        }
        if (!isMtollPushServiceRunning(mContext)) {
            startMtollPushService(mContext);
        }
    }

    /**
     * The push service checked here is MtollMessageService, the same class the start and stop
     * helpers below use.
     */
    public static boolean isMtollPushServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MtollMessageService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBoothServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BoothService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts without a running check; startService on a running service delivers another start
     * command to the existing instance rather than creating a second one.
     */
    public static void startMtollPushService(Context mContext) {

        Intent intent = new Intent(mContext, MtollMessageService.class);
        mContext.startService(intent);
    }

    /**
     * stopService stops the service however many start commands came before it.
     */
    public static void stopMtollPushService(Context mContext) {

        Intent intent = new Intent(mContext, MtollMessageService.class);
        mContext.stopService(intent);
    }

    /**
     * A running geofence service is stopped and started again, so each call gives it a fresh
     * start; when it is not running it is simply started.
     */
    public static void startMtollGeoFenceService(Context mContext) {

        if (!isMtollGeoFenceServiceRunning(mContext)) {
            Intent intent = new Intent(mContext, MtollGeoFenceService.class);
            mContext.startService(intent);
        } else {
            Intent intent = new Intent(mContext, MtollGeoFenceService.class);
            mContext.stopService(intent);
            mContext.startService(intent);
        }
    }

    /**
     * Stops the booth service only when it shows as running; unlike the two-argument overload it
     * changes no preference flags and adds no extras.
     */
    public static void stopBoothService(Context mContext) {
        if (isBoothServiceRunning(mContext)) {
            Intent intent = new Intent(mContext, BoothService.class);
            mContext.stopService(intent);
        }
    }

    /**
     * Turns Bluetooth on if the device has an adapter and it is off, resets four preference flags,
     * then starts the booth service only when it is not running and no transaction is marked in
     * progress. Starting also sets the scanning flag and TransactionInProcess to true, so later
     * calls skip the start until TransactionInProcess is set false again elsewhere.
     */
    public static void startBoothService(Context mContext) {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                // enable() returns before the adapter finishes turning on, so the service may
                // start while Bluetooth is still coming up.
                mBluetoothAdapter.enable();
            }
        }
        // The transaction flag is read first; none of the resets below touch it.
        boolean blnTransInProcess = MtollPreferences.loadBooleanPreferences("TransactionInProcess", mContext);
        // These resets run on every call, even when the service is then not started.
        MtollPreferences.savePreferences("discoveryFinished", false, mContext);
        MtollPreferences.savePreferences("restartBoothService", true, mContext);
        MtollPreferences.savePreferences("mParkRelayFound", false, mContext);
        MtollPreferences.savePreferences(Constants.alarmRunning, false, mContext);
        if (!isBoothServiceRunning(mContext)) {
            if (!blnTransInProcess) {
                MtollPreferences.savePreferences(Constants.isScanningSvceRunning, true, mContext);
                MtollPreferences.savePreferences("TransactionInProcess", true, mContext);
                Intent service = new Intent(mContext, BoothService.class);
                mContext.startService(service);
            }
        }
    }

    /**
     * Two separate conditions each lead to a stop: the stored scanning flag and the live running
     * check. Each one that holds clears the scanning flag, sets discoveryFinished true and
     * restartBoothService false, and calls stopService with the isInternal and
     * restartServiceOnDestroy extras. When both hold, that sequence runs twice.
     */
    public static void stopBoothService(Context mContext, boolean restartServiceOnDestroy) {
        if (MtollPreferences.loadBooleanPreferences(Constants.isScanningSvceRunning, mContext)) {
            MtollPreferences.savePreferences(Constants.isScanningSvceRunning, false, mContext);
            Intent service = new Intent(mContext, BoothService.class);
            service.putExtra("isInternal", true);
            service.putExtra("restartServiceOnDestroy", restartServiceOnDestroy);
            MtollPreferences.savePreferences("discoveryFinished", true, mContext);
            MtollPreferences.savePreferences("restartBoothService", false, mContext);
            mContext.stopService(service);
        }
        if (isBoothServiceRunning(mContext)) {
            MtollPreferences.savePreferences(Constants.isScanningSvceRunning, false, mContext);
            Intent service = new Intent(mContext, BoothService.class);
            service.putExtra("isInternal", true);
            service.putExtra("restartServiceOnDestroy", restartServiceOnDestroy);
            MtollPreferences.savePreferences("discoveryFinished", true, mContext);
            MtollPreferences.savePreferences("restartBoothService", false, mContext);
            mContext.stopService(service);
        }
    }

    /**
     * Same running check for MtollSchedulingService.
     */
    public static boolean isMtollSchedulingServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MtollSchedulingService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subtracts the amount from the wallet found for the client id, saves the new balance as text
     * and returns it. Example: a balance of "100.0" and an amount of 35.5 save and return 64.5.
     * The result is 0 when no wallet matches or parsing fails; if only the update throws, the
     * computed balance is still returned although it was not saved.
     */
    public static Double setSetBalance(long clientId, double dblAmount, Context mContext) {
        double dblResult = 0d;
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            Resources.setPrintLine("SetBalance >> boomActionDTO.getClientId()>> " + clientId);
            String strCondition = "ClientId=" + clientId;
            Wallets wallet = dataSource.detailWallet(strCondition);

            Resources.setPrintLine("SetBalance >> Wallet>> " + wallet);
            if (wallet != null) {
                double dblBalance = Double.parseDouble(wallet.getBalance());
                Resources.setPrintLine("SetBalance >> dblBalance>> " + dblBalance);
                Resources.setPrintLine("SetBalance >> boomActionDTO.getTollDeducted()>> " + dblAmount);
                dblResult = dblBalance - dblAmount;
                Resources.setPrintLine("SetBalance >> dblBal>> " + dblResult);
                // Concatenation uses Double.toString, so 64.5 is saved as "64.5" and 100 as
                // "100.0"; a negative result is saved as it is.
                wallet.setBalance(dblResult + "");
                dataSource.updateWallet(wallet);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dblResult;
    }

    /**
     * Maps a full English month name in any case to its two-digit number, for example "march" to
     * "03". Abbreviations such as "Mar" and any other text give an empty string, and a null
     * argument throws NullPointerException.
     */
    public static String getMonth(String strMonth) {
        String strResult = "";
        if (strMonth.equalsIgnoreCase("January")) {
            strResult = "01";
        }
        if (strMonth.equalsIgnoreCase("February")) {
            strResult = "02";
        }
        if (strMonth.equalsIgnoreCase("March")) {
            strResult = "03";
        }
        if (strMonth.equalsIgnoreCase("April")) {
            strResult = "04";
        }
        if (strMonth.equalsIgnoreCase("May")) {
            strResult = "05";
        }
        if (strMonth.equalsIgnoreCase("June")) {
            strResult = "06";
        }
        if (strMonth.equalsIgnoreCase("July")) {
            strResult = "07";
        }
        if (strMonth.equalsIgnoreCase("August")) {
            strResult = "08";
        }
        if (strMonth.equalsIgnoreCase("September")) {
            strResult = "09";
        }
        if (strMonth.equalsIgnoreCase("October")) {
            strResult = "10";
        }
        if (strMonth.equalsIgnoreCase("November")) {
            strResult = "11";
        }
        if (strMonth.equalsIgnoreCase("December")) {
            strResult = "12";
        }
        return strResult;
    }

    /**
     * Puts the value under its date in a map that orders rows by date. A date already taken is
     * moved back by one millisecond at a time, so every value keeps its own row.
     */
    public static <V> void putByDate(Map<Date, V> map, Date date, V value) {
        // Example with epoch milliseconds: when keys 5000 and 4999 are taken, a value dated 5000
        // is stored at 4998. A new Date is built at each step, so the caller's Date object is not
        // changed.
        while (map.containsKey(date)) {
            date = new Date(date.getTime() - 1);
        }
        map.put(date, value);
    }

    /**
     * Sub-locality, locality and admin area of a geocoded address, space-separated. A part the
     * geocoder does not supply is left out.
     */
    public static String getAddressText(Address address) {
        // trim removes the trailing space left when admin area is null: a sub-locality "A" and
        // locality "B" with no admin area give "A B".
        return ((address.getSubLocality() != null ? address.getSubLocality() + " " : "")
                + (address.getLocality() != null ? address.getLocality() + " " : "")
                + (address.getAdminArea() != null ? address.getAdminArea() : "")).trim();
    }

    /**
     * Public and static, so it is shared across the process, and whichever Context was stored last
     * stays referenced until the field is replaced.
     */
    public static Context mContext;
}
