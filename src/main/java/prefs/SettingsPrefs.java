/*
 * Reads and writes two booleans in the app-private preferences file named settings, which is
 * opened from the given context on every call; the click listeners write them, and a reopened
 * settings screen shows them, as its test checks.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Music and sound settings, both on until a user switches them off.
 */
public final class SettingsPrefs {

    private static final String NAME = "settings";
    private static final String MUSIC = "music_on";
    private static final String SOUND = "sound_on";

    private SettingsPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isMusicOn(Context context) {
        return prefs(context).getBoolean(MUSIC, true);
    }

    public static void setMusicOn(Context context, boolean on) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // read straight after sees the new value.
        prefs(context).edit().putBoolean(MUSIC, on).apply();
    }

    public static boolean isSoundOn(Context context) {
        return prefs(context).getBoolean(SOUND, true);
    }

    public static void setSoundOn(Context context, boolean on) {
        prefs(context).edit().putBoolean(SOUND, on).apply();
    }
}
