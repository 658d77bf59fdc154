/*
 * Bridge object whose @JavascriptInterface methods are called from a WebView page. They read
 * wallet balances as display strings, show toasts or alerts, and leave the balance screen for
 * PayOptionActivity or Home. Wallet rows come from MtollDataSource; ClientId 99 selects the "mToll
 * Wallet" line and every other ClientId gives a client line.
 */
package com.melvevia.mtoll.resources;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.screens.BalanceActivity;
import com.melvevia.mtoll.screens.Home;
import com.melvevia.mtoll.screens.PayOptionActivity;

import java.util.List;

public class JavaScriptBalance {
    private Context mContext;
    private User user = null;

    /**
     * Constructor
     */
    public JavaScriptBalance(Context c) {
        // Loads the user for the stored UserId, which reads as 0 when unset.
        this.mContext = c;
        int numUId =MtollPreferences.loadIntPreferences("UserId", mContext);
        user= BussinessLogic.getUser(numUId, mContext);
    }

    @JavascriptInterface
    public String getClientWallet() {
        String strMaster = "";
        String strCondition = "ClientId!=99";
        String strClient = "";
        MtollDataSource dataSource = new MtollDataSource(mContext);

        List<Wallets> wallets = dataSource.getWallet(strCondition);
        // Each wallet becomes "name >> Rs. balance" and entries are joined with "~". For example,
        // wallets A at 10.0 and B at 5.5 give "A >> Rs. 10.0~B >> Rs. 5.5", and no wallets give an
        // empty string.
        for (Wallets wallet : wallets) {

            strClient = wallet.getClientName() + " >> Rs. " + wallet.getBalance();
            if (strMaster.trim().length() <= 0) {
                strMaster = strClient;
            } else {
                strMaster = strMaster + "~" + strClient;
            }

        }

        return strMaster;
    }

    @JavascriptInterface
    public String getMasterWallet() {
        String strCondition = "ClientId=99";
        String strMaster = "";
        MtollDataSource dataSource = new MtollDataSource(mContext);

        // Returns "N/A" when no wallet matches ClientId 99.
        Wallets wallets = dataSource.detailWallet(strCondition);
        if (wallets != null) {
            strMaster = "mToll Wallet >> Rs. " + wallets.getBalance();
        } else {
            strMaster = "N/A";
        }

        return strMaster;
    }

    @JavascriptInterface()
    public String getWalletAmount() {
        double dblAmount=Resources.getTotalAmount(mContext);
        // The double becomes text with Java's default formatting, so 150 becomes "150.0".
        String strAmount = "" + dblAmount;
        Resources.setPrintLine("JavaScriptBalance >> strAmount " + strAmount);
        return strAmount;
    }

    @JavascriptInterface
    public void callAddMoney() {
        // Starts the next screen, then closes the balance screen through its static closeActivity.
        Resources.startActivity(mContext,new Intent(mContext, PayOptionActivity.class));
        BalanceActivity.closeActivity();
    }

    @JavascriptInterface
    public void callBack() {
        Resources.startActivity(mContext,new Intent(mContext, Home.class));
        BalanceActivity.closeActivity();
    }

    /** Show a toast from the web page */
    @JavascriptInterface
    public void showToast(String strData) {
        Toast.makeText(mContext, strData, Toast.LENGTH_SHORT).show();
    }

    /** Show an alert dialog from the web page */
    @JavascriptInterface
    public void showAlert(String strData) {
        Resources.setPrintLine("JavaScriptInterFace >> showAlert called...");
        Resources.alertBox(strData,mContext);
    }
}
