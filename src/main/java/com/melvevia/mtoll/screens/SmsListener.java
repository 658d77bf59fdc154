package com.melvevia.mtoll.screens;

/**
 * Listener notified when an SMS message is received.
 */

public interface SmsListener {

    /**
     * Called with the text of each received SMS message.
     */
    public void messageReceived(String messageText);
}
