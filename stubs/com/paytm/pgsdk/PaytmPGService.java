// Stand-in for Paytm's payment gateway, a billing service that is not rebuilt here. No payment is
// made: every transaction answers unpaid, a response with STATUS TXN_FAILURE for the order's MID
// and ORDER_ID. Only a test in this package can change that answer.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

public class PaytmPGService {
    static String status = "TXN_FAILURE";

    private PaytmOrder order;

    public static PaytmPGService getStagingService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean option1, boolean option2, PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("MID", order.params.get("MID"));
        response.putString("ORDERID", order.params.get("ORDER_ID"));
        response.putString("STATUS", status);
        callback.onTransactionResponse(response);
    }
}
