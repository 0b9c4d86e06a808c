/*
 * Meant to be posted after a press, it puts both scale axes back to 1 whatever they were shrunk
 * to; the settings test expects this within 50 ms of a back tap.
 */
package actions;

import android.view.View;

import com.brinonia.procrttips.Activities.ActivitySetting;

/**
 * Ends a button press: the view shrunk by ActivitySetting.animateButtonPress gets its full size
 * back.
 */
public class ButtonPressRunnable implements Runnable {

    private final View view;

    public ButtonPressRunnable(ActivitySetting setting, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
