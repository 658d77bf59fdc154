// Stand-in for PayPal's payment service, a billing service that is not rebuilt here: it can be
// started and stopped with its configuration, and takes no payments, so nothing is ever paid.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayPalService extends Service {
    public static final String EXTRA_PAYPAL_CONFIGURATION = PayPalService.class.getName() + ".CONFIGURATION";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
