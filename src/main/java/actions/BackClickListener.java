/*
 * Handles a tap on the back view: it plays the shared press animation on the tapped view, then
 * finishes the settings activity it was built with.
 */
package actions;

import android.view.View;

import com.brinonia.procrttips.Activities.ActivitySetting;

public class BackClickListener implements View.OnClickListener {

    private final ActivitySetting setting;

    public BackClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ActivitySetting.animateButtonPress(setting, v);
        setting.finish();
    }
}
