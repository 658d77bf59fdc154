package com.melvevia.mtoll.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads incoming SMS (SMS_RECEIVED) and hands the OTP digits of the message to the bound listener.
 */
public class SmsReceiver extends BroadcastReceiver {

    private static SmsListener mListener;
    // OTPActivity has 5 boxes, so the first run of exactly 5 digits is the OTP
    private static final Pattern OTP_PATTERN = Pattern.compile("(?<!\\d)\\d{5}(?!\\d)");

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null) {
                body.append(message.getMessageBody());
            }
        }
        Matcher matcher = OTP_PATTERN.matcher(body);
        if (matcher.find()) {
            mListener.messageReceived(matcher.group());
        }
    }
}
