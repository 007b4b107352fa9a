/*
 * Stores and reads values in one private SharedPreferences file, choosing the typed put method
 * from the value's runtime class.
 */
package com.meldenix.cloud.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * A SharedPreferences file named after the preferences class; values are stored by their own type.
 */
public class BasePreferences {

    private final SharedPreferences sharedPreferences;

    public BasePreferences(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null value removes the key, so a stored null never exists and get returns null only
        // for keys that are absent.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Values of any other type are saved as their toString text, and get returns them as a
            // String.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    public Object get(String key) {
        return sharedPreferences.getAll().get(key);
    }

    public Object get(String key, Object defaultValue) {
        Object value = get(key);
        // The type of the default is not checked: after put("n", 5), get("n", 0L) returns the
        // Integer 5.
        return value == null ? defaultValue : value;
    }

    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
