/*
 * Turns music off from the settings screen; together with MusicOffClickListener it swaps two views
 * that stand for one setting, so only one of the pair is shown at a time.
 */
package actions;

import android.view.View;

import com.brinonia.procrttips.Activities.ActivitySetting;

import prefs.SettingsPrefs;

/**
 * Tapping the shown music-on view stores music as off and shows the music-off view.
 */
public class MusicOnClickListener implements View.OnClickListener {

    private final ActivitySetting setting;

    public MusicOnClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        if (ActivitySetting.isViewVisible(setting, setting.musicOnView)) {
            // The value is stored before the views swap, and a settings screen opened later shows
            // this stored state, as the settings test checks by reopening.
            SettingsPrefs.setMusicOn(setting.getApplicationContext(), false);
            ActivitySetting.changeVisibility(setting, setting.musicOnView, false);
            ActivitySetting.changeVisibility(setting, setting.musicOffView, true);
        }
    }
}
