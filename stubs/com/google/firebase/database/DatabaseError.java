// Stand-in for the Firebase Realtime Database, whose server cannot be had here: it reads a local JSON file.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
