// Stand-in for the key-value store library: values kept in SharedPreferences, so they survive a
// restart.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefStore {
    public static PrefStore instance;
    public final SharedPreferences preferences;

    private PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context) {
        instance = new PrefStore(context.getSharedPreferences("prefstore", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String get(String key, String defaultValue) {
        return instance.preferences.getString(key, defaultValue);
    }
}
