/*
 * Writes values straight into the shared preferences file that SettingsStore reads, then checks
 * its getters: the plain ones give an empty string or zero for a missing key, and the OrDefault
 * ones fall back to the default when the key is missing or holds an empty string or zero.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import main.org.cocos2dx.javascript.common.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Test
    public void readsTheAdSettingsFileOfTheAppContext() {
        App.getAppContext().getSharedPreferences("com.vivo.mobilead_settings", Context.MODE_PRIVATE).edit()
                .putString("name", "vivo").putInt("count", 3).putString("empty", "").putInt("zero", 0).commit();
        SettingsStore store = SettingsStore.getInstance();

        assertEquals("vivo", store.getString("name"));
        assertEquals(3, store.getInt("count"));
        assertEquals("", store.getString("missing"));
        assertEquals(0, store.getInt("missing"));

        assertEquals("vivo", store.getStringOrDefault("name", "d"));
        assertEquals("d", store.getStringOrDefault("missing", "d"));
        // A stored empty string counts as absent, just as a stored zero does for getIntOrDefault.
        assertEquals("d", store.getStringOrDefault("empty", "d"));
        assertEquals(3, store.getIntOrDefault("count", 5));
        assertEquals(5, store.getIntOrDefault("missing", 5));
        assertEquals(5, store.getIntOrDefault("zero", 5));
    }
}
