// Stand-in for PayPal's payment request. The stand-in PayPalService takes no payments, so none is
// ever paid.
package com.paypal.android.sdk.payments;

import java.math.BigDecimal;

public class PayPalPayment {
    public PayPalPayment(BigDecimal amount, String currency, String description, String paymentIntent) {
    }
}
