/*
 * Forwards a tap to ActivitySetting.openPrivacyPolicy, which the settings test shows opening a
 * browser link, or showing a toast when no browser is installed.
 */
package actions;

import android.view.View;

import com.brinonia.procrttips.Activities.ActivitySetting;

public class PrivacyClickListener implements View.OnClickListener {

    private final ActivitySetting setting;

    public PrivacyClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ActivitySetting.openPrivacyPolicy(setting);
    }
}
