// Stand-in for the Firebase Realtime Database, whose server cannot be had here: it reads a local JSON file.
package com.google.firebase.database;

public class FirebaseDatabase {
    /**
     * Returns a new object on every call, where Firebase returns one shared instance.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(null);
    }
}
