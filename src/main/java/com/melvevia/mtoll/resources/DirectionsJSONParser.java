package com.melvevia.mtoll.resources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a directions reply ("routes", each with "legs" of "steps") into drawable points.
 */
public class DirectionsJSONParser {

    /**
     * One entry per route; each route holds one point list per step, in order, decoded from the
     * step's encoded polyline. A point is a map with "lat" and "lng" as decimal degree text.
     */
    public List<List<List<HashMap<String, String>>>> parse(JSONObject jObject) throws JSONException {
        List<List<List<HashMap<String, String>>>> routes = new ArrayList<List<List<HashMap<String, String>>>>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            List<List<HashMap<String, String>>> paths = new ArrayList<List<HashMap<String, String>>>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    paths.add(decodePoly(polyline));
                }
            }
            routes.add(paths);
        }
        return routes;
    }

    /**
     * Decodes an encoded polyline: each value is a signed delta in 1e-5 degrees, sent as 5-bit
     * groups (least significant first) offset by 63, with 0x20 marking that another group follows.
     * Latitude and longitude deltas alternate.
     */
    private List<HashMap<String, String>> decodePoly(String encoded) {
        List<HashMap<String, String>> points = new ArrayList<HashMap<String, String>>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] latResult = decodeValue(encoded, index);
            lat += latResult[0];
            int[] lngResult = decodeValue(encoded, latResult[1]);
            lng += lngResult[0];
            index = lngResult[1];

            HashMap<String, String> point = new HashMap<String, String>();
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            points.add(point);
        }
        return points;
    }

    /**
     * Reads one value starting at index; returns the value and the index after it.
     */
    private int[] decodeValue(String encoded, int index) {
        int result = 0;
        int shift = 0;
        int chunk;
        do {
            chunk = encoded.charAt(index++) - 63;
            result |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        int value = ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }
}
