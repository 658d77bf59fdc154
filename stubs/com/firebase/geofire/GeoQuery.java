// Stand-in for GeoFire's query: the keys within radius km (haversine distance) of the centre. A new
// listener hears onKeyEntered for each key already inside, then onGeoQueryReady; later writes
// bring onKeyEntered, onKeyMoved or onKeyExited.
package com.firebase.geofire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeoQuery {
    private static final double EARTH_RADIUS_KM = 6371.0;

    private final GeoLocation center;
    private final double radius;
    private final Map<String, GeoLocation> inside = new HashMap<String, GeoLocation>();
    private final List<GeoQueryEventListener> listeners = new ArrayList<GeoQueryEventListener>();

    GeoQuery(GeoLocation center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    /**
     * In this stub every event reaches the listener at once on the calling thread, while GeoFire
     * for Android posts its query events to the main thread.
     */
    public void addGeoQueryEventListener(GeoQueryEventListener listener) {
        listeners.add(listener);
        for (Map.Entry<String, GeoLocation> entry : inside.entrySet())
            listener.onKeyEntered(entry.getKey(), entry.getValue());
        listener.onGeoQueryReady();
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    void update(String key, GeoLocation location) {
        GeoLocation before = inside.remove(key);
        boolean in = distanceKm(center, location) <= radius;
        if (in)
            inside.put(key, location);
        for (GeoQueryEventListener listener : listeners) {
            if (in && before == null)
                listener.onKeyEntered(key, location);
            else if (in && (before.latitude != location.latitude || before.longitude != location.longitude))
                listener.onKeyMoved(key, location);
            else if (!in && before != null)
                listener.onKeyExited(key);
        }
    }

    private static double distanceKm(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
    }
}
