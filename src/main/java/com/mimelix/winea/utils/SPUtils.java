/*
 * Every method opens the same private preferences file through sp, so a value written by one
 * screen can be read by any other. put picks the typed setter from the runtime class of value, and
 * get picks the typed getter from the class of the default. A key must therefore be read with a
 * default of the type it was stored as. Writes use apply, which returns at once and commits in the
 * background.
 */
package com.mimelix.winea.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one SharedPreferences file, where login keeps the user's HP_* values
 * (HP_ID as an int, the others as strings).
 */
public class SPUtils {

    /**
     * Name of the preferences file shared by every screen.
     */
    private static final String FILE_NAME = "winea_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key by its type: Integer, Boolean, Float and Long as themselves, anything
     * else as its string form.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Strings, null and any other object end up here. Storing null is treated by
            // SharedPreferences as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads key as the type of defaultObject (String, Integer, Boolean, Float or Long) and returns
     * defaultObject when the key is absent. For example get(ctx, "HP_ID", -1) gives an Integer.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof String) {
            // getString throws ClassCastException when the stored value is not a string. HP_ID,
            // stored as an int, must be read with an Integer default such as -1.
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of any other type, returns null instead of reading the key.
        return null;
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void remove(Context context, String key) {
        // Removing a key that is absent changes nothing.
        sp(context).edit().remove(key).apply();
    }
}
