/*
 * Lazily creates one process-wide wrapper over a private SharedPreferences file, opened with App's
 * application context. It reads strings and ints with fallback values.
 */
package main.org.cocos2dx.javascript.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import main.org.cocos2dx.javascript.App;

public final class SettingsStore {

    private static SettingsStore instance;
    /**
     * This zero-length array serves only as the monitor for creating the instance.
     */
    private static final byte[] lock = new byte[0];

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SettingsStore(Context context) {
        openPrefs(context, "com.vivo.mobilead_settings");
    }

    private void openPrefs(Context context, String filename) {
        prefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The second null check under the lock ensures only the first caller that gets there builds
     * the store.
     */
    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SettingsStore(App.getAppContext());
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * An absent or empty value returns defvalue, and any non-empty stored string wins.
     */
    public String getStringOrDefault(String key, String defvalue){
        String value = getString(key);
        if (TextUtils.isEmpty(value)){
            return defvalue;
        }
        return value;
    }

    /**
     * A stored 0 cannot be told from a missing key. A stored 0 with defvalue 5 returns 5, and a
     * stored 3 returns 3.
     */
    public int getIntOrDefault(String key, int defvalue){
        int value = getInt(key);
        if (value == 0){
            return defvalue;
        }
        return value;
    }

}
