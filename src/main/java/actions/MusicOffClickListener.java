/*
 * Turns music back on from the settings screen; together with MusicOnClickListener it swaps two
 * views that stand for one setting, so only one of the pair is shown at a time.
 */
package actions;

import android.view.View;

import com.brinonia.procrttips.Activities.ActivitySetting;

import prefs.SettingsPrefs;

/**
 * Tapping the shown music-off view stores music as on and shows the music-on view.
 */
public class MusicOffClickListener implements View.OnClickListener {

    private final ActivitySetting setting;

    public MusicOffClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // A tap while this view is hidden does nothing, so only the shown view of the pair can
        // change the setting.
        if (ActivitySetting.isViewVisible(setting, setting.musicOffView)) {
            SettingsPrefs.setMusicOn(setting.getApplicationContext(), true);
            ActivitySetting.changeVisibility(setting, setting.musicOffView, false);
            ActivitySetting.changeVisibility(setting, setting.musicOnView, true);
        }
    }
}
