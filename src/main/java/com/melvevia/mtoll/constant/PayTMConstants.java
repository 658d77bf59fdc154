package com.melvevia.mtoll.constant;

/**
 * Compile-time constants are copied into the classes that use them; after editing one, rebuild
 * every caller.
 */
public class PayTMConstants
{


    // Merchant ID for Paytm merchant
    public static final String M_ID = "YOUR_PAYTM_MERCHANT_ID";

    // Industry Type as mentioned in the PG profile
    public static final String INDUSTRY_TYPE_ID = "Retail";

    // Channel ID
    public static final String CHANNEL_ID = "WAP";

    public static final String WEBSITE = "APP_STAGING";

    public static final String CALLBACK_URL = "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp";

}
