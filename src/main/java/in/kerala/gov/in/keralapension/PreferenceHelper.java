/*
 * Wraps one app-private SharedPreferences file, "pims_preferences", in static typed getters and
 * setters, so every screen reads and writes the same store by key. Getters fall back to false, ""
 * or 0 when a key is absent, and callers cannot tell that from a stored default. Writes use apply,
 * which updates the in-memory copy at once and saves to disk in the background. appInvalidate
 * wipes the store, reopens the login screen and records this in a static flag.
 */
package in.kerala.gov.in.keralapension;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static final String PREFERENCES = "pims_preferences";
    /**
     * Process-wide flag, set only by appInvalidate and never reset in this class, so it stays true
     * until the process ends.
     */
    public static Boolean bl_isInvalid = false;

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Screens treat the "" default as no data; for example, an empty dataset string stops
        // their loading.
        return preferences.getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getFloat(key, 0);
    }

    public static void putFloat(Context context, String key, float value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key).apply();
    }

    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // apply clears in the background; the following commit on the same editor writes
        // synchronously, so the cleared state is on disk when this method returns.
        editor.clear().apply();
        editor.clear().commit();
    }

    /**
     * Acts only on the exact string "invalidate", and a null message throws. It clears the stored
     * data and starts the login screen.
     */
    public static void appInvalidate(Context context, String message) {
        if(message.equals("invalidate")){
            bl_isInvalid = true;
            clear(context);
            Intent invalidateIntent = new Intent (context, LoginActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, if a LoginActivity is already in the task, the
            // activities above it are finished and that instance receives the intent in
            // onNewIntent instead of being recreated.
            invalidateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(invalidateIntent);
        }
    }

    /**
     * Returns the static flag, so the answer is the same for any context passed.
     */
    public static Boolean isInvalid(Context context) {
        return bl_isInvalid;
    }
}
