// Stand-in for the Firebase Realtime Database, whose server cannot be had here: it reads a local JSON file.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
