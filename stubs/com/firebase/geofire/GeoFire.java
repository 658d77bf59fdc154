// Stand-in for GeoFire: keyed locations kept in memory under a DatabaseReference, so every GeoFire
// on the same reference shares them. A write reaches the queries at once; its completion listener
// is called afterwards on the main thread, as a database acknowledges a write.
package com.firebase.geofire;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeoFire {
    public interface CompletionListener {
        void onComplete(String key, DatabaseError error);
    }

    private static final Map<DatabaseReference, GeoFire> NODES = new HashMap<DatabaseReference, GeoFire>();

    private final Map<String, GeoLocation> locations;
    private final List<GeoQuery> queries;

    public GeoFire(DatabaseReference ref) {
        GeoFire node = NODES.get(ref);
        if (node == null) {
            locations = new HashMap<String, GeoLocation>();
            queries = new ArrayList<GeoQuery>();
            NODES.put(ref, this);
        } else {
            locations = node.locations;
            queries = node.queries;
        }
    }

    public void setLocation(final String key, GeoLocation location, final CompletionListener listener) {
        locations.put(key, location);
        for (GeoQuery query : queries)
            query.update(key, location);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(key, null);
            }
        });
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        GeoQuery query = new GeoQuery(center, radius);
        for (Map.Entry<String, GeoLocation> entry : locations.entrySet())
            query.update(entry.getKey(), entry.getValue());
        queries.add(query);
        return query;
    }
}
