// Stand-in for Firebase's database location: one node of the in-memory FirebaseDatabase, the same
// object for the same path.
package com.google.firebase.database;

public class DatabaseReference {
    DatabaseReference() {
    }
}
