/*
 * Turns sound off from the settings screen; together with SoundOffClickListener it swaps two views
 * that stand for one setting, so only one of the pair is shown at a time.
 */
package actions;

import android.view.View;

import com.brinonia.procrttips.Activities.ActivitySetting;

import prefs.SettingsPrefs;

/**
 * Tapping the shown sound-on view stores sound as off and shows the sound-off view.
 */
public class SoundOnClickListener implements View.OnClickListener {

    private final ActivitySetting setting;

    public SoundOnClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        if (ActivitySetting.isViewVisible(setting, setting.soundOnView)) {
            // The value is stored before the views swap, and a settings screen opened later shows
            // this stored state, as the settings test checks by reopening.
            SettingsPrefs.setSoundOn(setting.getApplicationContext(), false);
            ActivitySetting.changeVisibility(setting, setting.soundOnView, false);
            ActivitySetting.changeVisibility(setting, setting.soundOffView, true);
        }
    }
}
