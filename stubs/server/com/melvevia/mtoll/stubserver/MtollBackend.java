// The data and the work of the backend replacement (served by MtollServer): customers, accounts,
// wallets and everything the app stores, kept in memory and started from seed.json. Replies are
// JSON objects shaped as the app's StatusDTO, holding only properties its DTO classes have.
package com.melvevia.mtoll.stubserver;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every /mtoll/ call enters through service and every /boom/ call through boom. service routes by
 * name to a private handler, and when a handler's auth check fails with a bad id or token, the
 * Refused it throws becomes a failure reply. All state lives in the maps below and in each
 * Account's lists, in memory only. Every new record's id except account numbers comes from the one
 * counter seq.
 */
public class MtollBackend {

    /**
     * One mapper reads the seed, builds every reply node and makes the deep copies. It is
     * package-visible, so other classes in this package can use it too.
     */
    static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Reply text for a call whose account id is unknown or whose token does not match. auth throws
     * it through Refused; walletTrans and addBoomAction return it directly.
     */
    private static final String BAD_SESSION = "Your session is not valid any more. Please sign up again on this phone.";
    /**
     * Used with String.matches, so the whole trimmed number must fit: an optional leading plus,
     * then 6 to 15 digits, with no spaces or hyphens. "12345" fails with only five digits.
     */
    private static final String PHONE = "\\+?[0-9]{6,15}";
    /**
     * Fields updateProfile copies from its signInDTO when they are present and not null.
     */
    private static final String[] PROFILE_FIELDS = {"firstname", "lastname", "email", "address", "street", "city",
            "stateName", "postalCode", "organization"};
    /**
     * Fields profileUpdate copies from the JSON body. Each value is stored as text, so a number
     * arrives as its string form.
     */
    private static final String[] CUSTOMER_FIELDS = {"firstname", "lastname", "email", "street", "city", "stateName",
            "postalCode", "altPhone", "organization", "licenseNumber", "licenseIssueDate", "licenseExpiryDate",
            "phoneKin", "phoneDoctor", "bloodGroup", "myInsurance", "countryName", "address", "socialId"};
    /**
     * Values addTrip cuts out of the hand-built trip JSON; a field missing from it is stored as
     * "".
     */
    private static final String[] TRIP_FIELDS = {"sourceAddress", "sourceLatitude", "sourceLongitude",
            "destinationAddress", "destinationLatitude", "destinationLongitude"};
    /**
     * Multipart parts roadStatus stores. Each one replaces the report field of the same name with
     * the stored file's URL.
     */
    private static final String[] REPORT_FILES = {"vehicleImage", "statusImage1", "statusImage2", "statusImage3", "statusAudio"};

    /** A file uploaded by the app, served back under /mtoll/files/. */
    public static class Upload {
        /**
         * As the client sent it, possibly null; store then gives the stored name no extension.
         */
        final String fileName;
        final String contentType;
        /**
         * Only saveVehicle checks the length, where it skips an empty image part.
         */
        final byte[] data;

        Upload(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One customer with the account and everything stored for it. */
    static class Account {
        /**
         * Returned as customerDTO. newAccount starts every text field in it as "".
         */
        ObjectNode customer;
        /**
         * The one account node. Its numeric accountId is this Account's key in accounts.
         */
        ObjectNode account;
        /**
         * Null until the first signup. Each signup and each completed port replaces it, so only
         * the latest token passes auth.
         */
        String token;
        /**
         * One wallet per seed client in the seed's order, made once in newAccount.
         */
        final List<ObjectNode> wallets = new ArrayList<>();
        final List<ObjectNode> vehicles = new ArrayList<>();
        final List<ObjectNode> yatris = new ArrayList<>();
        final List<ObjectNode> trips = new ArrayList<>();
        final List<ObjectNode> roadStatuses = new ArrayList<>();
        final List<ObjectNode> points = new ArrayList<>();
        final List<ObjectNode> history = new ArrayList<>();
        /**
         * Toll transactions from customerTrans, each holding the id this backend gave it rather
         * than the app's.
         */
        final List<ObjectNode> trans = new ArrayList<>();
        final List<ObjectNode> coupons = new ArrayList<>();
        /**
         * The last 50 customerLocation fixes, oldest first.
         */
        final List<ObjectNode> locations = new ArrayList<>();
        /** Push messages not yet fetched by the message poll. */
        final List<ObjectNode> messages = new ArrayList<>();

        /**
         * Read from the account node because the customer node holds accountId as a string.
         */
        long id() {
            return account.get("accountId").asLong();
        }
    }

    /**
     * Seed arrays go into config, signup and syncData replies as these same nodes, not as copies.
     */
    private final ArrayNode countries;
    private final ArrayNode vehicleClasses;
    private final ArrayNode categories;
    private final ArrayNode docTypes;
    private final ArrayNode clients;
    /**
     * The client whose wallet is the mToll Wallet. Top-ups go to it, and customerTrans falls back
     * to it when no other wallet fits.
     */
    private final long masterClientId;
    /**
     * Points per road report, keyed by category id as text; a category absent here earns 0.
     */
    private final JsonNode reportPoints;
    /**
     * Alternative city names mapped to the names the routes use; city compares them without case.
     */
    private final JsonNode cityAliases;
    private final JsonNode routes;
    /**
     * Plazas in seed order as TollPlazasDTO nodes; syncData and every route reply hand out these
     * same nodes.
     */
    private final Map<Long, ObjectNode> plazas = new LinkedHashMap<>();
    private final Map<Long, JsonNode> places = new HashMap<>();
    /**
     * Keys are upper-cased, and so are the codes that requests look up, so card and exemption
     * codes match without case.
     */
    private final Map<String, JsonNode> scratchCards = new HashMap<>();
    private final Map<String, JsonNode> exemptionCodes = new HashMap<>();
    /**
     * Spent codes, scratch cards and exemption codes together. A code can be used once for the
     * life of this backend.
     */
    private final Set<String> usedCodes = new HashSet<>();

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    /**
     * The last OTP per phone. A new OTP replaces the old one; a successful signup or port removes
     * it.
     */
    private final Map<String, String> otps = new HashMap<>();
    /** New phone number to the old one, while a port waits for its OTP. */
    private final Map<String, String> ports = new HashMap<>();
    /**
     * Paytm orders by order id, each with accountId, amount and a paid flag that blocks a second
     * credit.
     */
    private final Map<String, ObjectNode> orders = new HashMap<>();
    /**
     * Gate requests by id, from setBoom, setOpenGate and addBoomAction.
     */
    private final Map<Long, ObjectNode> booms = new LinkedHashMap<>();
    /**
     * Stored files by the name store gave them, which is the last part of their URL.
     */
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Random random = new SecureRandom();
    /**
     * Drawn afresh for each backend instance, so paytmPrepay checksums change after a restart even
     * for the same order text.
     */
    private final String checksumKey = Long.toHexString(new SecureRandom().nextLong());
    /**
     * Incremented before each use, so the first id handed out is 1001. The plazas built in the
     * constructor take the first ids.
     */
    private long seq = 1000;

    /**
     * Fails with IOException when seed.json is missing beside this class. Each seed list the loops
     * below read must also be present, since Jackson's get returns null for a missing key and the
     * loop over it then fails.
     */
    public MtollBackend() throws IOException {
        JsonNode seed;
        try (InputStream in = MtollBackend.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            seed = MAPPER.readTree(in);
        }
        countries = (ArrayNode) seed.get("countries");
        vehicleClasses = (ArrayNode) seed.get("vehicleClasses");
        // Copies each parent's id into its children (vehicleClassId into every make, the make's id
        // as vehicleMakeId into every model), so each child node can be read on its own.
        for (JsonNode vc : vehicleClasses) {
            for (JsonNode make : vc.get("vehicleMake")) {
                ((ObjectNode) make).put("vehicleClassId", vc.get("vehicleClassId").asLong());
                for (JsonNode model : make.get("vehicleModel")) {
                    ((ObjectNode) model).put("vehicleMakeId", make.get("id").asLong());
                }
            }
        }
        categories = (ArrayNode) seed.get("roadStatusCategories");
        // The same for road report types: each type gets its category's id as categoryId.
        for (JsonNode c : categories) {
            for (JsonNode type : c.get("categoriesTypeDTOs")) {
                ((ObjectNode) type).put("categoryId", c.get("id").asLong());
            }
        }
        docTypes = (ArrayNode) seed.get("yatriDocumentTypes");
        clients = (ArrayNode) seed.get("clients");
        masterClientId = seed.get("masterClientId").asLong();
        reportPoints = seed.get("reportPoints");
        cityAliases = seed.get("cityAliases");
        routes = seed.get("routes");
        // Built in seed order. plaza consumes seq for its booth, toll and contact ids.
        for (JsonNode p : seed.get("plazas")) {
            plazas.put(p.get("tollPlazaId").asLong(), plaza(p));
        }
        for (JsonNode p : seed.get("places")) {
            places.put(p.get("id").asLong(), p);
        }
        // Upper-cased keys, to match the upper-cased codes in scratchCard and exemptVehicle.
        for (JsonNode c : seed.get("scratchCards")) {
            scratchCards.put(c.get("code").asText().toUpperCase(Locale.ROOT), c);
        }
        for (JsonNode c : seed.get("exemptionCodes")) {
            exemptionCodes.put(c.get("code").asText().toUpperCase(Locale.ROOT), c);
        }
    }

    /** A seed plaza as TollPlazasDTO: one booth per relay MAC address, one price per vehicle class. */
    private ObjectNode plaza(JsonNode s) {
        long id = s.get("tollPlazaId").asLong();
        ObjectNode p = MAPPER.createObjectNode();
        // Copied as JSON nodes, so each value keeps the type it has in the seed.
        for (String f : new String[]{"tollPlazaId", "clientId", "description", "location", "street", "city",
                "stateName", "latitude", "longitude", "radius", "registered"}) {
            p.put(f, s.get(f));
        }
        ArrayNode booths = p.putArray("tollBoothsDTOs");
        // Lanes count from 1 in the order the seed lists MAC addresses, and the relay number
        // equals the lane: two addresses give booths on lanes 1 and 2.
        int lane = 0;
        for (JsonNode mac : s.get("booths")) {
            lane++;
            ObjectNode b = booths.addObject();
            b.put("id", ++seq);
            b.put("tollPlazaId", id);
            b.put("boothType", 1);
            b.put("routerIp", "");
            b.put("laneNo", lane);
            b.put("relayType", "BT_PRESS");
            b.put("relayAccess", mac.asText());
            b.put("relayNumber", lane);
            b.put("commCodes", "1N_1F"); // the relay's open and close commands
            b.put("beaconMacAddress", "");
        }
        ArrayNode tolls = p.putArray("currentTollsDTOs");
        // The prices object is keyed by vehicle class id as text, and each key must parse as a
        // long or Long.parseLong throws. The price stays text: key "3" with 85 gives
        // vehicleClassId 3 and price "85".
        for (Iterator<String> it = s.get("prices").getFieldNames(); it.hasNext(); ) {
            String vehicleClass = it.next();
            ObjectNode t = tolls.addObject();
            t.put("id", ++seq);
            t.put("tollPlazaId", id);
            t.put("price", s.get("prices").get(vehicleClass).asText());
            t.put("vehicleClassId", Long.parseLong(vehicleClass));
        }
        // One emergency contact per plaza: the seed's emergencyPhone, with 112 as the other
        // number.
        ObjectNode contact = p.putArray("emergencyContactsDTOs").addObject();
        contact.put("id", ++seq);
        contact.put("clientId", s.get("clientId").asLong());
        contact.put("toolPlazaId", id);
        contact.put("firstname", "Plaza");
        contact.put("lastname", "Control Room");
        contact.put("email", "");
        contact.put("phone", s.get("emergencyPhone").asText());
        contact.put("altPhone", "112");
        return p;
    }

    // ----------------------------------------------------------------------------------------
    // Dispatch

    /** One call under /mtoll/; name is the path that follows it. */
    public ObjectNode service(String name, MtollServer.Request r) throws IOException {
        // Refused is the only exception turned into a reply here; an IOException from a handler
        // goes on to the caller.
        try {
            return call(name, r);
        } catch (Refused e) {
            return fail(e.getMessage());
        }
    }

    private ObjectNode call(String name, MtollServer.Request r) throws IOException {
        // An unknown name gives a failure reply, not an exception. config is the only handler that
        // does not take the request.
        switch (name) {
            case "signupOTP": return signupOtp(r);
            case "signup": return signup(r);
            case "updateProfile": return updateProfile(r);
            case "updateRoadSafetyDetail": return updateRoadSafety(r);
            case "licenseDetail": return licenseDetail(r);
            case "roadStatus": return roadStatus(r);
            case "yatri": return yatri(r);
            case "addTrip": return addTrip(r);
            case "updateTrip": return updateTrip(r);
            case "getTrip": return getTrip(r);
            case "forgotPassword": return forgotPassword(r);
            case "portWithOTP": return portWithOtp(r);
            case "portToDevice": return portToDevice(r);
            case "syncData": return syncData(r);
            case "customerTrans": return customerTrans(r);
            case "config": return config();
            case "history": return history(r);
            case "profileUpdate": return profileUpdate(r);
            case "addBoomAction": return addBoomAction(r);
            case "vehicleAdd": return saveVehicle(r, true);
            case "vehicleUpdate": return saveVehicle(r, false);
            case "vehicleDelete": return deleteVehicle(r);
            case "exemptVehicle": return exemptVehicle(r);
            case "scratchCard": return scratchCard(r);
            case "walletTrans": return walletTrans(r);
            case "customerLocation": return customerLocation(r);
            case "getRoutes": return getRoutes(r);
            case "paytmPrepay": return paytmPrepay(r);
            case "payment/status": return paymentStatus(r);
            case "pushMessages": return pushMessages(r);
            default: return fail("This service is not available.");
        }
    }

    /** The toll gate's local boom service under /boom/; replies are StatusBoomDTO. */
    public ObjectNode boom(String name, MtollServer.Request r) {
        // A missing JSON body is read as an empty object, so its fields come out as "" or 0
        // instead of failing.
        JsonNode b = r.json != null ? r.json : MAPPER.createObjectNode();
        ObjectNode action;
        String text;
        switch (name) {
            case "setBoom":
                // Stores a copy of the body as a new gate request.
                action = newBoom(b);
                text = "Your gate request was received.";
                break;
            case "setOpenGate":
                // Looked up first by the id in the body, then by the same accountId and phoneMac,
                // and only then created. The loop does not stop at a match, so of several matches
                // the last one in insertion order wins.
                action = booms.get(num(b, "id"));
                if (action == null) {
                    for (ObjectNode a : booms.values()) {
                        if (num(a, "accountId") == num(b, "accountId") && text(a, "phoneMac").equals(text(b, "phoneMac"))) {
                            action = a;
                        }
                    }
                }
                if (action == null) {
                    action = newBoom(b);
                }
                // A missing openGate reads as false, so the gate stays closed.
                action.put("openGate", b.path("openGate").asBoolean());
                text = action.get("openGate").asBoolean() ? "The gate is opening." : "The gate stays closed.";
                break;
            case "getBoom":
                // getBoom takes the id from the query parameters, not from a body.
                action = booms.get(num(r.params.get("boomId")));
                if (action == null) {
                    return fail("This gate request is not known.");
                }
                text = action.path("openGate").asBoolean() ? "open" : "closed";
                break;
            default:
                return fail("This service is not available.");
        }
        // Each success reply carries the request's id as text in name, the value getBoom later
        // takes as boomId.
        ObjectNode o = ok(text);
        o.put("name", action.get("id").asText());
        return o;
    }

    private ObjectNode newBoom(JsonNode b) {
        // A deep copy, so the stored request shares no nodes with the request body; the new id
        // overwrites any id the body carried.
        ObjectNode action = copy(b);
        action.put("id", ++seq);
        booms.put(action.get("id").asLong(), action);
        return action;
    }

    /** An uploaded file by the name in its URL, or null. */
    public synchronized Upload file(String name) {
        return uploads.get(name);
    }

    /** The last OTP sent to this phone; for tests. */
    public synchronized String otpFor(String phone) {
        return otps.get(phone);
    }

    // ----------------------------------------------------------------------------------------
    // Sign-up, porting and the customer's own details

    private ObjectNode signupOtp(MtollServer.Request r) {
        // Trimmed before the check, so spaces around the number are allowed but spaces inside it
        // are not.
        String phone = param(r, "phone").trim();
        if (!phone.matches(PHONE)) {
            return fail("Please enter a valid phone number.");
        }
        return sendOtp(phone, "An OTP was sent to " + phone + ".");
    }

    private ObjectNode sendOtp(String phone, String text) {
        // nextInt(100000) gives 0 to 99999 and %05d pads to five digits, so 42 becomes "00042".
        // The OTP replaces any earlier one for this phone and is also returned in the reply's otp
        // field.
        String otp = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
        otps.put(phone, otp);
        ObjectNode o = ok(text);
        o.put("otp", otp);
        return o;
    }

    private ObjectNode signup(MtollServer.Request r) {
        JsonNode b = body(r);
        String phone = text(b, "phoneNumber").trim();
        // The OTP arrives in password and must equal, after trimming, the last one sent to this
        // phone. A phone with no OTP pending never matches, since equals(null) is false.
        if (phone.isEmpty() || !text(b, "password").trim().equals(otps.get(phone))) {
            return fail("The OTP is not correct. Please check it or ask for a new one.");
        }
        // Spent on success, so the same OTP cannot sign in twice.
        otps.remove(phone);
        // A known phone signs back in to its old account with all its data. Only an unknown phone
        // gets a new account and the welcome message.
        Account a = byPhone(phone);
        boolean isNew = a == null;
        if (isNew) {
            a = newAccount(phone, text(b, "country"));
            message(a, 0, "", "info", "Welcome to mToll",
                    "Your account is ready. Add a vehicle and top up your wallet to pay tolls on the go.");
        }
        // A new token at every sign-in, so a session elsewhere on the same account ends.
        a.token = newToken();
        a.customer.put("token", a.token);
        ObjectNode o = ok(isNew ? "Your account was created." : "Welcome back.");
        o.put("customerDTO", a.customer);
        o.put("accountDTOs", list(a.account));
        o.put("countries", countries);
        o.put("vehicleClassDTOs", vehicleClasses);
        o.put("roadStatusCategoriesDTOs", categories);
        o.put("yatriDTOs", list(a.yatris));
        return o;
    }

    private Account newAccount(String phone, String country) {
        // accounts only grows, so its size plus one is a fresh number. For the third account n is
        // 3, giving customer id 3, accountId "1003" on the customer and 1003 on the account,
        // phoneId "5003" and accNumber "MT1003".
        int n = accounts.size() + 1;
        Account a = new Account();
        a.customer = MAPPER.createObjectNode();
        a.customer.put("id", n);
        a.customer.put("accountId", String.valueOf(1000 + n));
        a.customer.put("phoneId", String.valueOf(5000 + n));
        // Each customer field starts as "", so replies carry no null text.
        for (String f : new String[]{"firstname", "lastname", "email", "password", "street", "city", "stateName",
                "postalCode", "altPhone", "organization", "licenseNumber", "issuingAuthority", "licenseIssueDate",
                "licenseExpiryDate", "licensePic", "phoneKin", "phoneDoctor", "bloodGroup", "myInsurance",
                "countryName", "phone", "token", "profilePic", "address", "socialId"}) {
            a.customer.put(f, "");
        }
        a.customer.put("phone", phone);
        a.customer.put("countryName", country);
        a.account = MAPPER.createObjectNode();
        a.account.put("accountId", 1000 + n);
        a.account.put("accNumber", "MT" + (1000 + n));
        a.account.put("cusomerId", n);
        a.account.put("clientId", masterClientId);
        a.account.put("primaryAcc", true);
        // One empty wallet per seed client. The master client's is named mToll Wallet; each other
        // one is named after its company plus " Wallet".
        for (JsonNode c : clients) {
            ObjectNode w = MAPPER.createObjectNode();
            w.put("walletId", ++seq);
            w.put("balance", money(0));
            w.put("clientId", c.get("id").asLong());
            w.put("clientName", c.get("companyName").asText());
            w.put("walletName", c.get("id").asLong() == masterClientId ? "mToll Wallet" : c.get("companyName").asText() + " Wallet");
            a.wallets.add(w);
        }
        accounts.put(a.id(), a);
        return a;
    }

    private ObjectNode portWithOtp(MtollServer.Request r) {
        // The first of two steps that move an account to a new phone; portToDevice finishes it.
        // The old phone must own an account, and the new one must be valid and not in use.
        String oldPhone = param(r, "oldPhone").trim();
        String newPhone = param(r, "newPhone").trim();
        Account a = byPhone(oldPhone);
        if (a == null) {
            return fail("No account uses the phone number " + oldPhone + ".");
        }
        if (!newPhone.matches(PHONE)) {
            return fail("Please enter a valid new phone number.");
        }
        if (byPhone(newPhone) != null) {
            return fail("The phone number " + newPhone + " already has an account.");
        }
        String email = text(a.customer, "email");
        // An account with no email accepts any email here. Otherwise the emails must match,
        // ignoring case and surrounding spaces.
        if (!email.isEmpty() && !email.equalsIgnoreCase(param(r, "email").trim())) {
            return fail("The email does not match this account.");
        }
        // Records which account the new phone is claiming, so the OTP sent to the new phone is
        // good only for this move.
        ports.put(newPhone, oldPhone);
        return sendOtp(newPhone, "An OTP was sent to " + newPhone + ".");
    }

    private ObjectNode portToDevice(MtollServer.Request r) {
        JsonNode b = body(r);
        String oldPhone = text(b, "previousPhoneNumber").trim();
        String newPhone = text(b, "newPhoneNumber").trim();
        Account a = byPhone(oldPhone);
        // All three must hold: the old phone still owns the account, a move from it to this new
        // phone is pending, and the OTP for the new phone matches.
        if (a == null || !oldPhone.equals(ports.get(newPhone)) || !text(b, "password").trim().equals(otps.get(newPhone))) {
            return fail("The OTP is not correct. Please check it or ask for a new one.");
        }
        // Both entries are removed so the same move and OTP cannot be used again.
        ports.remove(newPhone);
        otps.remove(newPhone);
        // byPhone now finds the account under the new number, so a fresh signupOTP and signup from
        // the new phone return this same account.
        a.customer.put("phone", newPhone);
        // The old phone's session ends; the new phone gets its own at sign-up.
        a.token = newToken();
        return ok("Your account moved to " + newPhone + ". Please sign in on the new phone.");
    }

    private ObjectNode forgotPassword(MtollServer.Request r) {
        // Only says whether some account has this email. An empty email matches none and gets the
        // failure reply.
        String email = param(r, "email").trim();
        for (Account a : accounts.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(text(a.customer, "email"))) {
                return ok("mToll signs you in with a one-time password sent to your phone; there is no password to reset.");
            }
        }
        return fail("No account uses this email address.");
    }

    private ObjectNode updateProfile(MtollServer.Request r) {
        // signInDTO comes as a JSON text parameter; text that does not parse, or is not an object,
        // becomes an empty object, which then fails auth.
        JsonNode b = jsonParam(r, "signInDTO");
        Account a = auth(text(b, "accountId"), text(b, "token"));
        for (String f : PROFILE_FIELDS) {
            if (b.has(f) && !b.get(f).isNull()) {
                a.customer.put(f, b.get(f).asText());
            }
        }
        // driversLicense and country are this DTO's names for licenseNumber and countryName; an
        // empty value keeps the stored one.
        if (!text(b, "driversLicense").isEmpty()) {
            a.customer.put("licenseNumber", text(b, "driversLicense"));
        }
        if (!text(b, "country").isEmpty()) {
            a.customer.put("countryName", text(b, "country"));
        }
        // The picture is stored, and its URL replaces profilePic.
        Upload picture = r.files.get("profilePic");
        if (picture != null) {
            a.customer.put("profilePic", store(r, picture, "profile"));
        }
        return ok("Your profile was saved.");
    }

    private ObjectNode profileUpdate(MtollServer.Request r) {
        // Unlike updateProfile, reads a JSON body, copies the longer CUSTOMER_FIELDS list and
        // takes no picture.
        JsonNode b = body(r);
        Account a = auth(text(b, "accountId"), text(b, "token"));
        for (String f : CUSTOMER_FIELDS) {
            if (b.has(f) && !b.get(f).isNull()) {
                a.customer.put(f, b.get(f).asText());
            }
        }
        return ok("Your profile was saved.");
    }

    private ObjectNode updateRoadSafety(MtollServer.Request r) {
        JsonNode b = body(r);
        Account a = auth(text(b, "accountId"), text(b, "token"));
        // All four are overwritten, so a field missing from the body clears the stored value to
        // "".
        a.customer.put("phoneKin", text(b, "phoneNoOfKIN"));
        a.customer.put("phoneDoctor", text(b, "phoneNoOfDoctor"));
        a.customer.put("bloodGroup", text(b, "bloodGroup"));
        a.customer.put("myInsurance", text(b, "myInsurance"));
        return ok("Your road safety details were saved.");
    }

    private ObjectNode licenseDetail(MtollServer.Request r) {
        JsonNode b = jsonParam(r, "licenseDetailDTO");
        Account a = auth(text(b, "accountId"), text(b, "token"));
        // Each field missing from the DTO becomes "".
        for (String f : new String[]{"issuingAuthority", "licenseIssueDate", "licenseExpiryDate", "licenseNumber"}) {
            a.customer.put(f, text(b, f));
        }
        Upload picture = r.files.get("licensePic");
        if (picture != null) {
            a.customer.put("licensePic", store(r, picture, "licence"));
        }
        return ok("Your licence details were saved.");
    }

    // ----------------------------------------------------------------------------------------
    // Vehicles, yatris, trips

    private ObjectNode saveVehicle(MtollServer.Request r, boolean add) {
        // The vehicle comes as a JSON text parameter, with its images as multipart parts.
        JsonNode b = jsonParam(r, "vehicleDTO");
        Account a = auth(text(b, "accountId"), text(b, "token"));
        String plate = text(b, "licenseplate").trim();
        if (plate.isEmpty()) {
            return fail("Please enter the vehicle's licence plate.");
        }
        // The class must be one of the seed's vehicle classes; a missing id reads as 0.
        if (vehicleClass(num(b, "vehicleClassId")) == null) {
            return fail("Please choose the vehicle class.");
        }
        // Matched by id first, then by plate, so an add that sends a new id with a known plate is
        // still refused as a duplicate.
        ObjectNode v = find(a.vehicles, "vehicleId", num(b, "vehicleId"));
        if (v == null) {
            v = vehicleByPlate(a, plate);
        }
        if (add) {
            if (v != null) {
                return fail("The vehicle " + plate + " is already registered.");
            }
            // A copy of the whole DTO with a new vehicleId, so any other fields the app sent are
            // kept. exempt starts false, and only exemptVehicle sets it.
            v = copy(b);
            v.put("vehicleId", ++seq);
            v.put("accountId", a.id());
            v.put("exempt", false);
            a.vehicles.add(v);
        } else if (v == null) {
            return fail("The vehicle " + plate + " is not registered.");
        } else {
            // On update only these fields change, and only to a non-empty value, so sending ""
            // never clears one.
            for (String f : new String[]{"vehicleClassId", "licenseplate", "make", "model", "year", "color", "imageFront", "imageSide"}) {
                if (b.has(f) && !b.get(f).isNull() && !b.get(f).asText().isEmpty()) {
                    v.put(f, b.get(f));
                }
            }
        }
        for (String f : new String[]{"imageFront", "imageSide"}) {
            Upload image = r.files.get(f);
            // An image part overrides any image URL in the DTO; an empty part is skipped.
            if (image != null && image.data.length > 0) {
                v.put(f, store(r, image, "vehicle"));
            }
        }
        // The token copied from the request is blanked so it is not kept with the vehicle or
        // returned by syncData.
        v.put("token", "");
        blankNulls(v);
        return ok("The vehicle " + plate + (add ? " was added." : " was updated."));
    }

    private ObjectNode deleteVehicle(MtollServer.Request r) {
        JsonNode b = body(r);
        Account a = auth(text(b, "accountId"), text(b, "token"));
        // Found the same way as in saveVehicle: by id, then by plate.
        ObjectNode v = find(a.vehicles, "vehicleId", num(b, "vehicleId"));
        if (v == null) {
            v = vehicleByPlate(a, text(b, "licenseplate"));
        }
        if (v == null) {
            return fail("This vehicle is not registered.");
        }
        a.vehicles.remove(v);
        return ok("The vehicle " + text(v, "licenseplate") + " was removed.");
    }

    private ObjectNode yatri(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        // The yatri may come as yatriDTO or yatriDTOString, as JSON or in a toString() form. With
        // neither parameter, parseLoose gets null, returns an empty object, and the name check
        // fails.
        JsonNode y = parseLoose(r.params.containsKey("yatriDTO") ? r.params.get("yatriDTO") : r.params.get("yatriDTOString"));
        String name = text(y, "description").trim();
        if (name.isEmpty()) {
            return fail("Please enter the yatri's name.");
        }
        ObjectNode yd = MAPPER.createObjectNode();
        yd.put("id", ++seq);
        yd.put("description", name);
        // Stored under the yatri DTO's own snake_case names. A missing proof_type or age reads as
        // 0.
        yd.put("account_id", a.id());
        yd.put("mobile_no", text(y, "mobile_no"));
        Upload proof = r.files.get("idProof");
        yd.put("id_proof", proof != null ? store(r, proof, "yatri") : "");
        yd.put("proofDetail", text(y, "proofDetail"));
        yd.put("proof_type", num(y, "proof_type"));
        yd.put("sex", text(y, "sex"));
        yd.put("age", num(y, "age"));
        yd.put("blood_group", text(y, "blood_group"));
        a.yatris.add(yd);
        // tripId is optional: without a known trip the yatri stays on the account only.
        ObjectNode trip = find(a.trips, "id", num(param(r, "tripId")));
        if (trip != null) {
            ((ArrayNode) trip.get("yatriDTOs")).add(yd);
        }
        ObjectNode o = ok("Yatri " + name + " was added.");
        o.put("yatriDTO", yd);
        return o;
    }

    private ObjectNode addTrip(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        // The app builds this JSON by hand without escaping the addresses, so each value is cut out.
        String source = param(r, "tripDTOString");
        ObjectNode t = MAPPER.createObjectNode();
        long id = ++seq;
        t.put("id", id);
        t.put("accountId", a.id());
        t.put("tripNumber", "TRIP-" + id);
        for (String f : TRIP_FIELDS) {
            // For each field: the quoted name, a colon and an opening quote, then the shortest
            // text ending at a quote that is followed by a comma and the next key, or by the
            // closing brace at the end. From {"sourceAddress":"Gate "A", Main
            // Road","sourceLatitude":"18.5"} the address comes out as Gate "A", Main Road. A value
            // without quotes gives "".
            Matcher m = Pattern.compile("\"" + f + "\"\\s*:\\s*\"(.*?)\"\\s*(?:,\\s*\"[A-Za-z]+\"\\s*:|\\}\\s*$)",
                    Pattern.DOTALL).matcher(source);
            t.put(f, m.find() ? m.group(1) : "");
        }
        // Status 1 is the running trip. updateTrip moves it to 2 (cancelled) or 3 (complete) once,
        // and each change adds a status record.
        t.put("tripStats", 1);
        t.putArray("tripStatusDTOs").add(tripStatus(id, 1));
        t.putArray("yatriDTOs");
        a.trips.add(t);
        return trip(a, t, "Your trip " + text(t, "tripNumber") + " has started.");
    }

    private ObjectNode updateTrip(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        ObjectNode t = find(a.trips, "id", num(param(r, "tripId")));
        // Read before the trip check; a missing or non-numeric status becomes 0 and is refused
        // below.
        int status = (int) num(param(r, "status"));
        if (t == null) {
            return fail("This trip is not known.");
        }
        if (status != 2 && status != 3) {
            return fail("This trip status is not known.");
        }
        // Only a running trip can change, so a trip that has ended cannot be reopened or ended
        // twice.
        if (t.get("tripStats").asInt() != 1) {
            return fail("This trip has already ended.");
        }
        t.put("tripStats", status);
        ((ArrayNode) t.get("tripStatusDTOs")).add(tripStatus(t.get("id").asLong(), status));
        return trip(a, t, status == 2 ? "Your trip was cancelled." : "Your trip is complete.");
    }

    private ObjectNode getTrip(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        ObjectNode t = find(a.trips, "id", num(param(r, "tripId")));
        return t == null ? fail("This trip is not known.") : trip(a, t, "Trip " + text(t, "tripNumber") + ".");
    }

    private ObjectNode trip(Account a, ObjectNode t, String text) {
        // Each trip reply carries this trip and the account's whole trip list.
        ObjectNode o = ok(text);
        o.put("tripDTO", t);
        o.put("tripDTOs", list(a.trips));
        return o;
    }

    private ObjectNode tripStatus(long tripId, int status) {
        ObjectNode s = MAPPER.createObjectNode();
        s.put("id", ++seq);
        s.put("tripId", tripId);
        s.put("status", status);
        s.put("statusDateTime", now("dd/MM/yyyy HH:mm:ss"));
        return s;
    }

    // ----------------------------------------------------------------------------------------
    // Road reports, locations, routes

    private ObjectNode roadStatus(MtollServer.Request r) {
        // The report comes as a JSON text parameter, with its images and audio as multipart parts.
        JsonNode b = jsonParam(r, "roadStatusDTO");
        Account a = auth(text(b, "accountId"), text(b, "token"));
        long categoryId = num(b, "categoryId");
        JsonNode category = null;
        for (JsonNode c : categories) {
            // The category must be a seed category whose isPlace is false, so place categories
            // cannot be reported here.
            if (c.get("id").asLong() == categoryId && !c.get("isPlace").asBoolean()) {
                category = c;
            }
        }
        if (category == null) {
            return fail("Please choose what you are reporting.");
        }
        // A copy of the whole DTO under this backend's id; svrId is set only when the app sent
        // one.
        ObjectNode s = copy(b);
        long id = ++seq;
        s.put("id", id);
        if (s.has("svrId")) {
            s.put("svrId", id);
        }
        s.put("accountId", a.id());
        s.put("categoryTypeId", num(b, "categoryTypeId"));
        s.put("routeId", num(b, "routeId"));
        s.put("token", "");
        for (String f : REPORT_FILES) {
            Upload file = r.files.get(f);
            if (file != null) {
                s.put(f, store(r, file, "report"));
            }
        }
        // Keeps the app's time when it gave one, else uses the server's time in the same
        // dd/MM/yyyy HH:mm:ss form.
        if (text(s, "statusDateTime").isEmpty()) {
            s.put("statusDateTime", now("dd/MM/yyyy HH:mm:ss"));
        }
        blankNulls(s);
        // Stored on the reporting account, but route replies show the reports of every account on
        // the same route id.
        a.roadStatuses.add(s);
        // path gives a missing node for a category not in reportPoints, and its asInt is 0. The
        // points record is still added, and the thanks leave out the points sentence.
        int points = reportPoints.path(String.valueOf(categoryId)).asInt();
        ObjectNode p = MAPPER.createObjectNode();
        p.put("id", ++seq);
        p.put("accountId", a.id());
        p.put("roadStatusCategoryId", categoryId);
        p.put("roadStatusTypeId", num(b, "categoryTypeId"));
        p.put("roadStatusId", id);
        p.put("points", points);
        a.points.add(p);
        return ok("Thank you for reporting the " + category.get("title").asText().toLowerCase(Locale.ROOT) + "."
                + (points > 0 ? " You earned " + points + " points." : ""));
    }

    private ObjectNode customerLocation(MtollServer.Request r) {
        JsonNode b = body(r);
        Account a = auth(text(b, "accountId"), text(b, "token"));
        // A copy of the body, with the token blanked.
        ObjectNode l = copy(b);
        l.put("token", "");
        blankNulls(l);
        a.locations.add(l);
        // Keeps at most 50 fixes: adding the 51st drops the oldest.
        if (a.locations.size() > 50) {
            a.locations.remove(0);
        }
        return ok("Your location was saved.");
    }

    private ObjectNode getRoutes(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        // Both city names go through the alias table first.
        String from = city(param(r, "fromCity"));
        String to = city(param(r, "toCity"));
        ArrayNode found = MAPPER.createArrayNode();
        for (JsonNode route : routes) {
            String rf = text(route, "fromCity");
            String rt = text(route, "toCity");
            // A route matches in either direction and without case, so asking from B to A also
            // finds a route stored from A to B.
            if ((rf.equalsIgnoreCase(from) && rt.equalsIgnoreCase(to)) || (rf.equalsIgnoreCase(to) && rt.equalsIgnoreCase(from))) {
                found.add(route(route, true));
            }
        }
        if (found.size() == 0) {
            return fail("No toll route is known between " + from + " and " + to + ".");
        }
        // The text names the first match; every match goes into routeDTO.
        ObjectNode o = ok("Route " + found.get(0).get("description").asText() + ".");
        o.put("routeDTO", found);
        return o;
    }

    private String city(String name) {
        // Looked up among the alias keys without case; a name with no alias comes back trimmed but
        // otherwise as given.
        String city = name.trim();
        for (Iterator<String> it = cityAliases.getFieldNames(); it.hasNext(); ) {
            String alias = it.next();
            if (alias.equalsIgnoreCase(city)) {
                return cityAliases.get(alias).asText();
            }
        }
        return city;
    }

    /** A seed route as RouteDTO (or SubRouteDTO) with its plazas, places and the reports on it. */
    private ObjectNode route(JsonNode s, boolean withSubRoutes) {
        long id = s.get("id").asLong();
        ObjectNode o = MAPPER.createObjectNode();
        for (String f : new String[]{"id", "name", "description", "toAddress", "toLatitude", "toLongitude",
                "fromAddress", "fromLatitude", "fromLongitude"}) {
            o.put(f, s.get(f));
        }
        ArrayNode p = o.putArray("tollplazasDTOs");
        for (JsonNode plazaId : s.get("plazas")) {
            // The shared plaza nodes are added, not copies.
            p.add(plazas.get(plazaId.asLong()));
        }
        ArrayNode pl = o.putArray("placesDTOs");
        for (JsonNode placeId : s.get("places")) {
            // Places are copied because routeId is written into them, and one seed place may lie
            // on several routes.
            ObjectNode place = copy(places.get(placeId.asLong()));
            place.put("routeId", id);
            pl.add(place);
        }
        if (withSubRoutes) {
            ArrayNode sub = o.putArray("subRouteDTOs");
            for (JsonNode subRoute : s.get("subRoutes")) {
                // Sub-routes are built with withSubRoutes false, so nesting stops after one level.
                sub.add(route(subRoute, false));
            }
        }
        ArrayNode reports = o.putArray("roadStatusDTOs");
        // Scans every account's reports, so this grows with all reports stored.
        for (Account a : accounts.values()) {
            for (ObjectNode report : a.roadStatuses) {
                if (num(report, "routeId") == id) {
                    reports.add(report);
                }
            }
        }
        return o;
    }

    // ----------------------------------------------------------------------------------------
    // Wallets: credits, debits, history, messages

    private ObjectNode scratchCard(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        // decodeAgain undoes the app's own URL encoding; the code is then matched without case.
        String code = decodeAgain(param(r, "cardInfo")).trim().toUpperCase(Locale.ROOT);
        JsonNode card = scratchCards.get(code);
        if (card == null) {
            return fail("This card number is not valid.");
        }
        // The spent set is shared with exemption codes.
        if (usedCodes.contains(code)) {
            return fail("This card has already been used.");
        }
        double value = card.get("faceValue").asDouble();
        // Compared as doubles, so "100" and "100.00" both match a face value of 100. A value that
        // does not parse gives NaN and never matches.
        if (amount(decodeAgain(param(r, "faceValue"))) != value) {
            return fail("The amount does not match the value of this card.");
        }
        usedCodes.add(code);
        // The wallet of the card's client, or the master wallet when the account has none for that
        // client.
        ObjectNode wallet = find(a.wallets, "clientId", card.get("clientId").asLong());
        if (wallet == null) {
            wallet = masterWallet(a);
        }
        credit(a, wallet, value, "Scratch card " + code);
        // A record of the redeemed card, returned by syncData as a coupon.
        ObjectNode coupon = MAPPER.createObjectNode();
        coupon.put("id", ++seq);
        coupon.put("clientId", card.get("clientId").asLong());
        coupon.put("accountId", a.id());
        coupon.put("couponCode", code);
        coupon.put("redeemAmount", money(value));
        coupon.put("redeemDateTime", now("dd/MM/yyyy HH:mm:ss"));
        coupon.put("isRedeem", true);
        a.coupons.add(coupon);
        return ok("Rs " + money(value) + " was added to your " + text(wallet, "walletName") + ".");
    }

    private ObjectNode exemptVehicle(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        // Decoded and upper-cased as for scratch cards.
        String code = decodeAgain(param(r, "exemptCode")).trim().toUpperCase(Locale.ROOT);
        JsonNode exemption = exemptionCodes.get(code);
        if (exemption == null) {
            return fail("This exemption code is not valid.");
        }
        if (usedCodes.contains(code)) {
            return fail("This exemption code has already been used.");
        }
        usedCodes.add(code);
        // The code is spent even when vehicleId matches no vehicle; then only the text changes, to
        // "Your vehicle".
        ObjectNode v = find(a.vehicles, "vehicleId", num(param(r, "vehicleId")));
        if (v != null) {
            v.put("exempt", true);
        }
        return ok((v != null ? "The vehicle " + text(v, "licenseplate") : "Your vehicle") + " is exempt from tolls ("
                + exemption.get("description").asText() + ").");
    }

    private ObjectNode walletTrans(MtollServer.Request r) {
        // The app sends no token with this call.
        Account a = accounts.get(num(param(r, "accountId")));
        // The account is found by id alone, with no token check.
        if (a == null) {
            return fail(BAD_SESSION);
        }
        double value = amount(decodeAgain(param(r, "faceValue")));
        // Rejects zero, negative and unparsable amounts: !(value > 0) is also true for NaN.
        if (!(value > 0)) {
            return fail("Please enter a valid amount.");
        }
        // The walletType text becomes the history entry's merchant.
        credit(a, masterWallet(a), value, decodeAgain(param(r, "walletType")));
        return ok("Rs " + money(value) + " was added to your mToll Wallet.");
    }

    private ObjectNode paytmPrepay(MtollServer.Request r) throws IOException {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        double value = amount(decodeAgain(param(r, "amount")));
        if (!(value > 0)) {
            return fail("Please enter a valid amount.");
        }
        // Order ids come from seq, so each one is new for this backend.
        String orderId = "MTOLL" + (++seq);
        ObjectNode order = MAPPER.createObjectNode();
        order.put("accountId", a.id());
        order.put("amount", value);
        order.put("paid", false);
        orders.put(orderId, order);
        ObjectNode o = ok("Your order " + orderId + " is ready for payment.");
        o.put("orderId", orderId);
        // SHA-256 hex of the order id, account id, two-decimal amount and per-instance key joined
        // by "|". Order MTOLL1050 for account 1001 and 250 hashes "MTOLL1050|1001|250.00|"
        // followed by the key.
        o.put("checkSum", sha256(orderId + "|" + a.id() + "|" + money(value) + "|" + checksumKey));
        return o;
    }

    private ObjectNode paymentStatus(MtollServer.Request r) {
        JsonNode b = body(r);
        // Paytm response fields are matched by name without case, so ORDERID, OrderId and orderid
        // all work; the first matching name wins.
        ObjectNode order = orders.get(anyCase(b, "ORDERID"));
        if (order == null) {
            return fail("This payment order is not known.");
        }
        // A second report for an order already credited is refused, so a payment is credited once.
        if (order.get("paid").asBoolean()) {
            return fail("This payment was already recorded.");
        }
        if (!"TXN_SUCCESS".equalsIgnoreCase(anyCase(b, "STATUS"))) {
            return fail("The payment did not go through. " + anyCase(b, "RESPMSG"));
        }
        double value = order.get("amount").asDouble();
        // TXNAMOUNT is optional; when present it must parse to the order amount, so "250" matches
        // an order of 250.0.
        String paid = anyCase(b, "TXNAMOUNT");
        if (!paid.isEmpty() && amount(paid) != value) {
            return fail("The amount paid does not match the order.");
        }
        // Marked paid before crediting, and the order's own amount is credited, not the amount in
        // the response.
        order.put("paid", true);
        Account a = accounts.get(order.get("accountId").asLong());
        credit(a, masterWallet(a), value, "Paytm");
        return ok("Rs " + money(value) + " was added to your mToll Wallet.");
    }

    /** Toll transactions done at the booths: each new one is debited from its wallet. */
    private ObjectNode customerTrans(MtollServer.Request r) {
        JsonNode b = body(r);
        Account a = auth(text(b, "accountId"), text(b, "token"));
        ArrayNode done = MAPPER.createArrayNode();
        for (JsonNode item : b.path("customerTransDTOs")) {
            // A transaction sent again under the id this backend returned only has complete and
            // outDatetime updated; it is not debited again.
            ObjectNode known = find(a.trans, "id", num(item, "id"));
            if (known != null) {
                known.put("complete", item.path("complete").asBoolean());
                known.put("outDatetime", text(item, "outDatetime"));
                done.add(known);
                continue;
            }
            ObjectNode t = copy(item);
            ObjectNode plaza = plazas.get(num(item, "tollPlazaId"));
            // The wallet sent, else the wallet for the plaza's client, else the master wallet.
            ObjectNode wallet = find(a.wallets, "walletId", num(item, "walletId"));
            if (wallet == null && plaza != null) {
                wallet = find(a.wallets, "clientId", plaza.get("clientId").asLong());
            }
            if (wallet == null) {
                wallet = masterWallet(a);
            }
            // An exempt transaction is recorded at 0. No lower limit is applied, so a balance can
            // go below zero. A balance of "150.00" and an amount of 40 give 110.0, stored on the
            // wallet as "110.00" and on the transaction as the number 110.0.
            double value = item.path("exempt").asBoolean() ? 0 : item.path("amount").asDouble();
            double balance = balance(wallet) - value;
            wallet.put("balance", money(balance));
            // The app's id is replaced, so only the returned id counts as known on a later call.
            t.put("id", ++seq);
            t.put("balance", balance);
            a.trans.add(t);
            done.add(t);
            String plazaName = plaza != null ? plaza.get("description").asText() : "a toll plaza";
            // The history entry shows the debit as a negative amount, such as "-40.00".
            history(a, t.get("id").asLong(), plazaName, -value, wallet.get("clientId").asLong());
            message(a, num(item, "tollPlazaId"), plazaName, "toll", "Toll paid",
                    "Rs " + money(value) + " paid at " + plazaName + ". Balance Rs " + money(balance) + ".");
        }
        ObjectNode o = ok(done.size() + " toll transaction(s) recorded.");
        o.put("customerTransDTOs", done);
        return o;
    }

    private ObjectNode history(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        // month and year are compared as text, so month must have two digits as in the stored
        // date: "03", not "3".
        String month = param(r, "month").trim();
        String year = param(r, "year").trim();
        ArrayNode found = MAPPER.createArrayNode();
        for (ObjectNode h : a.history) {
            // date is dd/MM/yyyy HH:mm:ss
            String date = text(h, "date");
            // In dd/MM/yyyy HH:mm:ss, characters 3 to 4 are the month and 6 to 9 the year.
            if (date.substring(3, 5).equals(month) && date.substring(6, 10).equals(year)) {
                found.add(h);
            }
        }
        ObjectNode o = ok(found.size() + " transaction(s) in " + month + "/" + year + ".");
        o.put("historyDTOs", found);
        return o;
    }

    private ObjectNode pushMessages(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        ObjectNode o = ok(a.messages.size() + " new message(s).");
        // The reply list is built before the queue is cleared, so it keeps the messages; each
        // message is handed out once.
        o.put("tollMessagesDTOs", list(a.messages));
        a.messages.clear();
        return o;
    }

    private void credit(Account a, ObjectNode wallet, double value, String merchant) {
        // The balance is read back from its two-decimal text and stored again as two-decimal text,
        // so it is rounded to cents after each change.
        double balance = balance(wallet) + value;
        wallet.put("balance", money(balance));
        // The history entry takes a fresh id from seq as its transaction id.
        history(a, ++seq, merchant, value, wallet.get("clientId").asLong());
        message(a, 0, "", "wallet", "Wallet topped up", "Rs " + money(value) + " was added to your "
                + text(wallet, "walletName") + ". Balance Rs " + money(balance) + ".");
    }

    private void history(Account a, long txnId, String merchant, double value, long clientId) {
        ObjectNode h = MAPPER.createObjectNode();
        h.put("svrPk_Id", ++seq);
        h.put("svrPk_TxnSId", txnId);
        h.put("date", now("dd/MM/yyyy HH:mm:ss"));
        // The date is kept for the month filter in history; the time is a 12-hour clock with AM or
        // PM.
        h.put("time", now("hh:mm a"));
        h.put("amount", money(value));
        h.put("merchant", merchant);
        h.put("clientId", clientId);
        a.history.add(h);
    }

    /** Queues a push message for the account's message poll. */
    private void message(Account a, long plazaId, String plazaName, String category, String title, String text) {
        ObjectNode m = MAPPER.createObjectNode();
        m.put("tollMessageId", ++seq);
        m.put("accountId", a.id());
        // Messages not tied to a plaza use 0 and "".
        m.put("plazaId", plazaId);
        m.put("plazaName", plazaName);
        m.put("tollMessage", text);
        m.put("title", title);
        m.put("category", category);
        m.put("tollTime", now("dd/MM/yyyy HH:mm:ss"));
        a.messages.add(m);
    }

    private ObjectNode masterWallet(Account a) {
        // Relies on newAccount having made a wallet for masterClientId, which it does when the
        // seed's clients include that id.
        return find(a.wallets, "clientId", masterClientId);
    }

    private static double balance(JsonNode wallet) {
        // Balances are kept as text; text that is not a number reads as NaN.
        return amount(text(wallet, "balance"));
    }

    // ----------------------------------------------------------------------------------------
    // Sync and config

    private ObjectNode config() {
        ObjectNode o = ok("Configuration loaded.");
        o.put("countries", countries);
        o.put("vehicleClassDTOs", vehicleClasses);
        o.put("roadStatusCategoriesDTOs", categories);
        o.put("yatriDocumentTypeDTO", docTypes);
        return o;
    }

    private ObjectNode syncData(MtollServer.Request r) {
        Account a = auth(param(r, "accountId"), param(r, "token"));
        // Starts from the config reply and overwrites its text.
        ObjectNode o = config();
        o.put("text", "Your data is up to date.");
        o.put("accountDTOs", list(a.account));
        o.put("customerDTO", a.customer);
        o.put("customerLocationDTOs", list(a.locations));
        o.put("historyDTOs", list(a.history));
        o.put("roadStatusDTOs", list(a.roadStatuses));
        // Every plaza, not only those on the account's routes.
        o.put("tollPlazasDTOs", list(plazas.values()));
        o.put("customerTransDTOs", list(a.trans));
        o.put("vehicleDTOs", list(a.vehicles));
        o.put("walletDTOs", list(a.wallets));
        o.put("clientDTOs", clients);
        o.put("couponDTOs", list(a.coupons));
        o.put("tripDTOs", list(a.trips));
        ArrayNode statuses = o.putArray("tripStatusDTOs");
        // The status records of all the account's trips in one flat list, trip by trip.
        for (ObjectNode t : a.trips) {
            statuses.addAll((ArrayNode) t.get("tripStatusDTOs"));
        }
        o.put("pointSummaryDTOs", list(a.points));
        o.put("yatriDTOs", list(a.yatris));
        return o;
    }

    private ObjectNode addBoomAction(MtollServer.Request r) {
        JsonNode b = body(r);
        // BoomActionDTO carries the account id in phoneId and no token.
        if (!accounts.containsKey(num(b, "phoneId"))) {
            return fail(BAD_SESSION);
        }
        // Stored like a setBoom request, under a new id that this reply does not return.
        newBoom(b);
        return ok("Your gate request was recorded.");
    }

    // ----------------------------------------------------------------------------------------
    // Helpers

    ObjectNode ok(String text) {
        return status("success", text);
    }

    ObjectNode fail(String text) {
        return status("failure", text);
    }

    private static ObjectNode status(String type, String text) {
        // Each reply starts with statusType and text; handlers add their own fields after.
        ObjectNode o = MAPPER.createObjectNode();
        o.put("statusType", type);
        o.put("text", text);
        return o;
    }

    /** The account for this id and token (which may come URL-encoded once more), or Refused. */
    private Account auth(String accountId, String token) {
        // Quotes are stripped, so an id sent as "\"1001\"" still reads 1001. A missing or bad id
        // reads as 0, which no account has, since ids start at 1001.
        Account a = accounts.get(num(accountId.replace("\"", "")));
        String t = token.trim();
        // The token passes as sent or after one more URL decoding. An account whose token is still
        // null, never signed in, is refused.
        if (a == null || a.token == null || !(t.equals(a.token) || decodeAgain(t).equals(a.token))) {
            throw new Refused(BAD_SESSION);
        }
        return a;
    }

    /** Ends a call with a failure reply carrying this text. */
    private static class Refused extends RuntimeException {
        /**
         * Unchecked, so handlers can throw it from auth without declaring it.
         */
        Refused(String text) {
            super(text);
        }
    }

    private Account byPhone(String phone) {
        // Returns the first account whose phone equals this text exactly, with no normalising.
        for (Account a : accounts.values()) {
            if (text(a.customer, "phone").equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private ObjectNode vehicleByPlate(Account a, String plate) {
        // Spaces and hyphens are dropped and case is ignored, so "MH 12-ab 1234" matches
        // "mh12AB1234". An empty plate matches nothing.
        String key = plate.replaceAll("[\\s-]", "");
        for (ObjectNode v : a.vehicles) {
            if (!key.isEmpty() && text(v, "licenseplate").replaceAll("[\\s-]", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        return null;
    }

    private JsonNode vehicleClass(long id) {
        for (JsonNode vc : vehicleClasses) {
            if (vc.get("vehicleClassId").asLong() == id) {
                return vc;
            }
        }
        return null;
    }

    private static ObjectNode find(List<ObjectNode> nodes, String field, long value) {
        for (ObjectNode n : nodes) {
            // Compared with asLong, so a text value "1050" matches 1050. The first match is
            // returned.
            if (n.has(field) && n.get(field).asLong() == value) {
                return n;
            }
        }
        return null;
    }

    private String store(MtollServer.Request r, Upload upload, String kind) {
        String name = upload.fileName == null ? "" : upload.fileName;
        int dot = name.lastIndexOf('.');
        // Extension characters other than letters, digits and dots are dropped, and a name without
        // a dot gets no extension: "front.JPG" of kind vehicle, with seq reaching 1060, becomes
        // "vehicle-1060.JPG". The returned URL is filesUrl plus this name, and file finds it by
        // that name.
        String file = kind + "-" + (++seq) + (dot >= 0 ? name.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "");
        uploads.put(file, upload);
        return r.filesUrl + file;
    }

    private String newToken() {
        // 24 random bytes make exactly 32 URL-safe Base64 characters, with no padding, so the
        // token fits in a URL as it is.
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String param(MtollServer.Request r, String key) {
        String v = r.params.get(key);
        // A missing parameter reads as "", so the callers never get null.
        return v == null ? "" : v;
    }

    private static JsonNode body(MtollServer.Request r) {
        return r.json != null ? r.json : MAPPER.createObjectNode();
    }

    private static JsonNode jsonParam(MtollServer.Request r, String key) {
        try {
            // A missing parameter, text that does not parse, and a non-object all give an empty
            // object, whose fields read as "" or 0.
            JsonNode n = MAPPER.readTree(param(r, key));
            return n != null && n.isObject() ? n : MAPPER.createObjectNode();
        } catch (IOException e) {
            return MAPPER.createObjectNode();
        }
    }

    /** JSON, or else a toString() form such as {name=value, other='value'}. */
    private static JsonNode parseLoose(String s) {
        // Without JSON, each key=value or key:value pair is read. The value is single-quoted,
        // double-quoted, or runs unquoted to a comma, } or ], and all values stay text. From
        // description='Driver', age=30, mobile_no=null it gives "Driver", "30" and "".
        if (s == null) {
            return MAPPER.createObjectNode();
        }
        try {
            JsonNode n = MAPPER.readTree(s);
            if (n != null && n.isObject()) {
                return n;
            }
        } catch (IOException e) {
            // not JSON
        }
        ObjectNode o = MAPPER.createObjectNode();
        Matcher m = Pattern.compile("(\\w+)\\s*[=:]\\s*(?:'([^']*)'|\"([^\"]*)\"|([^,}\\]]*))").matcher(s);
        while (m.find()) {
            String v = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4).trim();
            o.put(m.group(1), "null".equals(v) ? "" : v);
        }
        return o;
    }

    private static String text(JsonNode n, String field) {
        // A null node, a missing field and JSON null all read as "".
        JsonNode v = n == null ? null : n.get(field);
        return v == null || v.isNull() ? "" : v.asText();
    }

    private static long num(JsonNode n, String field) {
        return num(text(n, field));
    }

    private static long num(String s) {
        try {
            // Empty text, non-numeric text, a decimal such as "12.5" and null all give 0.
            return Long.parseLong(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static double amount(String s) {
        try {
            // Gives NaN where num gives 0, so a bad amount can never equal a real one.
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    private static String money(double value) {
        // Locale.ROOT keeps a dot as the decimal sign: 12.5 gives "12.50" and -40 gives "-40.00".
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String anyCase(JsonNode n, String field) {
        // The first field whose name matches without case; "" when none does.
        for (Iterator<String> it = n.getFieldNames(); it.hasNext(); ) {
            String f = it.next();
            if (f.equalsIgnoreCase(field)) {
                return text(n, f);
            }
        }
        return "";
    }

    /** A value the app URL-encoded before RestTemplate encoded the whole URL once more. */
    private static String decodeAgain(String s) {
        try {
            // Decodes only when a '%' or '+' is present: "a%2Bb" becomes "a+b" and "x+y" becomes
            // "x y". Input that fails to decode, such as "50%", comes back unchanged.
            return s.indexOf('%') >= 0 || s.indexOf('+') >= 0 ? URLDecoder.decode(s, "UTF-8") : s;
        } catch (Exception e) {
            return s;
        }
    }

    private static String now(String pattern) {
        // A new formatter on each call, in the server's default time zone, with English AM and PM.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    private static ObjectNode copy(JsonNode n) {
        try {
            // A deep copy made by writing and re-reading the JSON; the cast requires the node to
            // be an object.
            return (ObjectNode) MAPPER.readTree(MAPPER.writeValueAsString(n));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text columns on the app's side are NOT NULL: a null value comes back as "". */
    private static void blankNulls(ObjectNode n) {
        // Collects the names first and then replaces each null, top-level fields only; nested
        // nulls stay.
        List<String> names = new ArrayList<>();
        for (Iterator<String> it = n.getFieldNames(); it.hasNext(); ) {
            names.add(it.next());
        }
        for (String f : names) {
            if (n.get(f).isNull()) {
                n.put(f, "");
            }
        }
    }

    private static ArrayNode list(JsonNode one) {
        // Wraps one node in a one-element array, for list fields such as accountDTOs.
        ArrayNode a = MAPPER.createArrayNode();
        a.add(one);
        return a;
    }

    private static ArrayNode list(Collection<? extends JsonNode> nodes) {
        ArrayNode a = MAPPER.createArrayNode();
        // Adds the nodes themselves, so the reply shares them with the stored lists.
        for (JsonNode n : nodes) {
            a.add(n);
        }
        return a;
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            // Lower-case hex, two characters per byte, 64 in all.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
