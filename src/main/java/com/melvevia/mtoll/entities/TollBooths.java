/*
 * Describes one booth at a toll plaza. It holds the plaza id, booth type, lane and relay numbers,
 * a router IP string, relay type and access strings, comm codes, a beacon MAC address, a local id,
 * a separate svrId and an int sync flag. Each accessor reads or writes one field with no
 * validation or parsing, so int fields start at 0 and strings at null.
 */
package com.melvevia.mtoll.entities;

public class TollBooths {
    private int id;
    private int toll_plaza_id;
    private int booth_type;
    /**
     * Stored as text; nothing here checks that it is a well-formed IP address.
     */
    private String router_ip;
    private int lane_no;
    /**
     * The field is spelled with a capital R, but its accessors are getRelay_type and
     * setRelay_type. Code that maps by field name sees Relay_type, while bean-style introspection
     * sees a property named relay_type.
     */
    private String Relay_type;
    private String relay_access;
    private String comm_codes;
    private int relay_no;
    private int isSynched;
    /**
     * Held as a free-form string whose format is not validated.
     */
    private String beaconMacAddress;
    private int svrId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getToll_plaza_id() {
        return toll_plaza_id;
    }

    public void setToll_plaza_id(int toll_plaza_id) {
        this.toll_plaza_id = toll_plaza_id;
    }

    public int getBooth_type() {
        return booth_type;
    }

    public void setBooth_type(int booth_type) {
        this.booth_type = booth_type;
    }

    public String getRouter_ip() {
        return router_ip;
    }

    public void setRouter_ip(String router_ip) {
        this.router_ip = router_ip;
    }

    public int getLane_no() {
        return lane_no;
    }

    public void setLane_no(int lane_no) {
        this.lane_no = lane_no;
    }

    public String getRelay_type() {
        return Relay_type;
    }

    public void setRelay_type(String relay_type) {
        this.Relay_type = relay_type;
    }

    public String getRelay_access() {
        return relay_access;
    }

    public void setRelay_access(String relay_access) {
        this.relay_access = relay_access;
    }

    public String getComm_codes() {
        return comm_codes;
    }

    public void setComm_codes(String comm_codes) {
        this.comm_codes = comm_codes;
    }

    public int getRelay_no() {
        return relay_no;
    }

    public void setRelay_no(int relay_no) {
        this.relay_no = relay_no;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }

    public int getSvrId() {
        return svrId;
    }

    public void setSvrId(int svrId) {
        this.svrId = svrId;
    }

    public String getBeaconMacAddress() {
        return beaconMacAddress;
    }

    public void setBeaconMacAddress(String beaconMacAddress) {
        this.beaconMacAddress = beaconMacAddress;
    }
}
