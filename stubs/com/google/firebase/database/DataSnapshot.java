// Stand-in for the Firebase Realtime Database, whose server cannot be had here: it reads a local JSON file.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class DataSnapshot {
    private final JSONObject node;

    DataSnapshot(JSONObject node) {
        this.node = node;
    }

    /** Null for a missing node; else a new T whose fields are set from the keys of the same name. */
    public <T> T getValue(Class<T> valueType) {
        try {
            return node == null ? null : map(node, valueType);
        } catch (Exception e) {
            throw new RuntimeException("Can't convert to " + valueType.getName(), e);
        }
    }

    /**
     * Sets only int, String and nested-object fields, private ones included, where Firebase's
     * mapper works through public fields and setters and handles more types.
     */
    private static <T> T map(JSONObject node, Class<T> type) throws Exception {
        T value = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            if (!node.has(field.getName())) continue;
            field.setAccessible(true);
            if (field.getType() == int.class) {
                field.setInt(value, node.getInt(field.getName()));
            } else if (field.getType() == String.class) {
                field.set(value, node.getString(field.getName()));
            } else {
                field.set(value, map(node.getJSONObject(field.getName()), field.getType()));
            }
        }
        return value;
    }
}
