package com.melvevia.mtoll.resources;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DirectionsJSONParserTest {

    /**
     * Two routes from Delhi to Jaipur: the first in two steps (Delhi to Kherki Daula, then on by
     * Shahjahanpur), the second in two steps by Shahjahanpur. Encoded by hand from these points.
     */
    public static final String DIRECTIONS = "{\"status\":\"OK\",\"routes\":["
            + "{\"legs\":[{\"steps\":[{\"polyline\":{\"points\":\"{ssmDg{fvM~si@~jk@\"}},"
            + "{\"polyline\":{\"points\":\"{~hlDgoztMjilAbwjB~isEnp|B\"}}]}]},"
            + "{\"legs\":[{\"steps\":[{\"polyline\":{\"points\":\"{ssmDg{fvMj~vBbcwC\"}},"
            + "{\"polyline\":{\"points\":\"ot{iDcwnqM~isEnp|B\"}}]}]}]}";

    @Test
    public void eachRouteKeepsItsStepsDecodedInOrder() throws Exception {
        List<List<List<HashMap<String, String>>>> routes =
                new DirectionsJSONParser().parse(new JSONObject(DIRECTIONS));
        assertEquals(2, routes.size());
        assertEquals(2, routes.get(0).size());
        assertEquals("28.6139,77.209 28.3955,76.9818 ", points(routes.get(0).get(0)));
        assertEquals("28.3955,76.9818 27.9996,76.4301 26.9124,75.7873 ", points(routes.get(0).get(1)));
        assertEquals("27.9996,76.4301 26.9124,75.7873 ", points(routes.get(1).get(1)));
    }

    private static String points(List<HashMap<String, String>> step) {
        StringBuilder out = new StringBuilder();
        for (HashMap<String, String> point : step) out.append(point.get("lat")).append(',').append(point.get("lng")).append(' ');
        return out.toString();
    }
}
