/*
 * Static getters and setters for one private SharedPreferences file named Widi, used by the rating
 * code for flags, counters and strings. Each call fetches the preferences from the given context.
 * Each write goes through apply, which saves in the background.
 */
package rating;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

public final class PrefsHelper {

    /**
     * Holds the last editor made by either remove method; both methods reuse this one static
     * field.
     */
    public static SharedPreferences.Editor editor;

    public static boolean getBooleanPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Widi", Context.MODE_PRIVATE);
        // Missing keys read as false.
        return preferences.getBoolean(key, false);
    }

    /**
     * Missing keys yield 0.
     */
    public static Integer getIntPref(AppCompatActivity context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Widi", Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    public static Long getLongPref(Context context, String key){
        SharedPreferences preferences = context.getSharedPreferences("Widi", Context.MODE_PRIVATE);
        // Missing keys yield 15 * 60 * 1000 = 900000.
        return preferences.getLong(key, 15 * 60 * 1000);
    }

    public static String getStringPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Widi", Context.MODE_PRIVATE);
        // Missing keys yield the string "false", so an absent value and a stored "false" read the
        // same.
        return preferences.getString(key, "false");
    }

    public static void putBooleanPref(Context context, String key, Boolean value) {
        context.getSharedPreferences("Widi", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putIntPref(Context context, String key, Integer value) {
        context.getSharedPreferences("Widi", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putLongPref(Context context, String key, Long value) {
        context.getSharedPreferences("Widi", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static void putStringPref(Context context, String key, String value) {
        context.getSharedPreferences("Widi", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void removePref(AppCompatActivity context, String key) {
        editor = context.getSharedPreferences("Widi", Context.MODE_PRIVATE).edit();
        editor.remove(key); // will delete key name
        editor.apply();
    }

    public static void removeRatingThreshold(Context context) {
        editor = context.getSharedPreferences("Widi", Context.MODE_PRIVATE).edit();
        editor.remove("rating_dialog_threshold"); // will delete key name
        editor.apply();
    }

}
