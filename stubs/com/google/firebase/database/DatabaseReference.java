// Stand-in for the Firebase Realtime Database, whose server cannot be had here: it reads a local JSON file.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A node of the database file named by the system property firebase.database
 * (stubs/database.json by default).
 */
public class DatabaseReference {
    private final String key;

    DatabaseReference(String key) {
        this.key = key;
    }

    /**
     * Drops this node's path and uses pathString as a top-level key, where Firebase resolves
     * pathString below this reference.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(pathString);
    }

    /** Reads the file now and reports the node once. */
    public void addValueEventListener(ValueEventListener listener) {
        JSONObject root;
        try {
            String file = System.getProperty("firebase.database", "stubs/database.json");
            root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError(e.toString()));
            return;
        }
        listener.onDataChange(new DataSnapshot(root.optJSONObject(key)));
    }
}
