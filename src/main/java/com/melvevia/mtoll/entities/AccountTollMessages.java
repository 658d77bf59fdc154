/*
 * Holds one link between a toll message and an account as a mutable record. It keeps an int id,
 * the toll message and account ids, int flags for pushed, notification and sync state, and a
 * free-form status string. Every accessor reads or writes its field directly with no checks, so
 * the int fields read 0 and status reads null until they are set.
 */
package com.melvevia.mtoll.entities;

public class AccountTollMessages {
    private int id;
    private int toll_message_id;
    private int account_id;
    private int is_pushed;
    private int is_notification;
    /**
     * Any string, including null or empty, is stored exactly as given; no set of allowed values is
     * enforced.
     */
    private String status;
    private int isSynched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getToll_message_id() {
        return toll_message_id;
    }

    public void setToll_message_id(int toll_message_id) {
        this.toll_message_id = toll_message_id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getIs_pushed() {
        return is_pushed;
    }

    public void setIs_pushed(int is_pushed) {
        this.is_pushed = is_pushed;
    }

    public int getIs_notification() {
        return is_notification;
    }

    public void setIs_notification(int is_notification) {
        this.is_notification = is_notification;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
