/*
 * Starts MtollServer once for the class and signs up an account with the OTP the server returns,
 * keeping that answer for every test. Each test sends a request through call and parses the raw
 * reply with a default ObjectMapper in read. It then walks nested DTO lists, checking values and
 * the ids that link children to their parents. session builds the account and token query
 * parameters from the signup answer, so signUp must succeed before any test can run.
 */
package com.melvevia.mtoll.dto;

import com.melvevia.mtoll.stubserver.MtollServer;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * StatusDTO as Jackson 1 reads it (with its defaults, as RestTemplate does) from the JSON that the
 * backend replacement sends: a property the DTOs lack, or a type they can't take, fails here.
 */
public class StatusDTOTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static MtollServer server;
    private static StatusDTO signedUp;

    @BeforeClass
    public static void signUp() throws Exception {
        // Port 0 is passed in; call builds each URL from server.getPort().
        server = MtollServer.start(0);
        // The OTP from this GET is sent as the password of the signup POST that follows.
        String otp = read(call("signupOTP?phone=9876570010&country=India", null)).getOtp();
        signedUp = read(call("signup", "{\"phoneNumber\":\"9876570010\",\"password\":\"" + otp + "\",\"country\":\"India\"}"));
        // The server's text is the assertion message, so a failed signup shows what the server
        // said.
        assertEquals(signedUp.getText(), "success", signedUp.getStatusType());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void syncAnswerWithNestedListsIsRead() throws Exception {
        StatusDTO sync = read(call("syncData?" + session(), null));
        assertEquals("success", sync.getStatusType());
        assertEquals("9876570010", sync.getCustomerDTO().getPhone());
        VehicleClassDTO car = sync.getVehicleClassDTOs().get(0);
        assertEquals("Swift", car.getVehicleMake().get(0).getVehicleModel().get(0).getDescription());
        assertEquals(car.getVehicleClassId(), car.getVehicleMake().get(0).getVehicleClassId());
        RoadStatusCategoriesDTO emergency = sync.getRoadStatusCategoriesDTOs().get(0);
        assertEquals(emergency.getId(), emergency.getCategoriesTypeDTOs().get(0).getCategoryId());
        TollPlazasDTO plaza = sync.getTollPlazasDTOs().get(0);
        assertEquals("BB:A0:56:09:2B:15", plaza.getTollBoothsDTOs().get(0).getRelayAccess());
        // Radius and price are strings in these DTOs, so they are parsed before comparing.
        assertEquals(500, Integer.parseInt(plaza.getRadius()));
        assertEquals(80.0, Double.parseDouble(plaza.getCurrentTollsDTOs().get(0).getPrice()), 0);
        assertEquals(plaza.getTollPlazaId(), plaza.getEmergencyContactsDTOs().get(0).getToolPlazaId());
        assertEquals(sync.getClientDTOs().size(), sync.getWalletDTOs().size());
        assertTrue(sync.getYatriDocumentTypeDTO().size() > 0 && sync.getCountries().size() > 0);
        // A fresh account has no trips or history: both lists must be present and empty, since
        // isEmpty on a null list would throw.
        assertTrue(sync.getTripDTOs().isEmpty() && sync.getHistoryDTOs().isEmpty());
    }

    @Test
    public void routeAnswerWithPlazasPlacesAndSubRoutesIsRead() throws Exception {
        StatusDTO answer = read(call("getRoutes?" + session() + "&fromCity=Delhi&toCity=Jaipur", null));
        assertEquals(answer.getText(), "success", answer.getStatusType());
        RouteDTO route = answer.getRouteDTO().get(0);
        assertEquals(3, route.getTollplazasDTOs().size());
        assertEquals(route.getId(), route.getPlacesDTOs().get(0).getRouteId());
        SubRouteDTO ringRoad = route.getSubRouteDTOs().get(0);
        assertEquals("Daulatpura Toll Plaza", ringRoad.getTollplazasDTOs().get(0).getDescription());
        assertEquals(3, ringRoad.getTollplazasDTOs().get(0).getCurrentTollsDTOs().size());
    }

    private static String session() throws Exception {
        return "accountId=" + signedUp.getAccountDTOs().get(0).getAccountId()
                + "&token=" + URLEncoder.encode(signedUp.getCustomerDTO().getToken(), "UTF-8");
    }

    private static StatusDTO read(String json) throws Exception {
        return MAPPER.readValue(json, StatusDTO.class);
    }

    /** A GET, or a POST of this JSON body, to the server; the answer as sent. */
    private static String call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.getPort() + "/mtoll/" + path).openConnection();
        // A non-null body makes this a POST: setDoOutput together with getOutputStream switches
        // HttpURLConnection from its default GET.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream throws IOException on an HTTP error status, so a server failure fails the
        // test instead of being parsed.
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) out.write(b);
        }
        // Decoded only once all bytes are in, so multibyte UTF-8 characters are never split
        // between reads.
        return out.toString("UTF-8");
    }
}
