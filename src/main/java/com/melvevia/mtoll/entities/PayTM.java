/*
 * Bundles six text settings for a Paytm order, passed by position to the constructor. Because
 * every argument is a String, swapping two of them still compiles.
 */
package com.melvevia.mtoll.entities;

/**
 * The order settings handed to the Paytm payment screen, fixed when the object is made.
 */
public class PayTM {
    private String merchantId;
    private String channelId;
    /**
     * The amount is text, so its format, such as decimal places, is left to the caller.
     */
    private String txnAmount;
    private String website;
    /**
     * The callback URL is stored as given, not checked as a URL.
     */
    private String callBackUrl;
    private String industryTypeId;

    public PayTM(String merchantId, String channelId, String txnAmount, String website,
                 String callBackUrl, String industryTypeId) {
        this.merchantId = merchantId;
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }
}
