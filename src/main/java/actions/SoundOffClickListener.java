/*
 * Turns sound back on from the settings screen; together with SoundOnClickListener it swaps two
 * views that stand for one setting, so only one of the pair is shown at a time.
 */
package actions;

import android.view.View;

import com.brinonia.procrttips.Activities.ActivitySetting;

import prefs.SettingsPrefs;

/**
 * Tapping the shown sound-off view stores sound as on and shows the sound-on view.
 */
public class SoundOffClickListener implements View.OnClickListener {

    private final ActivitySetting setting;

    public SoundOffClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // A tap while this view is hidden does nothing, so only the shown view of the pair can
        // change the setting.
        if (ActivitySetting.isViewVisible(setting, setting.soundOffView)) {
            SettingsPrefs.setSoundOn(setting.getApplicationContext(), true);
            ActivitySetting.changeVisibility(setting, setting.soundOffView, false);
            ActivitySetting.changeVisibility(setting, setting.soundOnView, true);
        }
    }
}
