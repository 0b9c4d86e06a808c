/*
 * Forwards a tap to ActivitySetting.openMoreApps, which the settings test shows opening a store
 * link in a browser, or showing a toast without one.
 */
package actions;

import android.view.View;

import com.brinonia.procrttips.Activities.ActivitySetting;

public class MoreAppsClickListener implements View.OnClickListener {

    private final ActivitySetting setting;

    public MoreAppsClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ActivitySetting.openMoreApps(setting);
    }
}
