/*
 * Runs off the main thread so its sleeps never block the screen; views are touched only inside
 * runnables posted to the splash's handler, and the hand-on is posted last, so it runs after every
 * progress update already in the queue.
 */
package actions;

import android.content.Intent;

import com.brinonia.procrttips.Activities.ActivitySetting;
import com.brinonia.procrttips.Activities.ActivitySplash;

/**
 * Fills the splash's progress step by step on its own thread, posting each value to the views
 * through the splash's handler, then opens the settings screen and finishes the splash.
 */
public class SplashThread extends Thread {

    private static final long STEP_MS = 20;

    private final ActivitySplash splash;

    public SplashThread(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // Each pass adds one after a 20 ms sleep, so a maxProgress of 100 would take about two
        // seconds; progress already at or above max starts the hand-on at once.
        while (splash.progress < splash.maxProgress) {
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the thread without posting the hand-on, so the splash then
                // stays open.
                return;
            }
            // The step is copied into a final local so each posted runnable shows its own value,
            // not whatever progress has reached by the time it runs.
            final int value = ++splash.progress;
            splash.handler.post(new Runnable() {
                @Override
                public void run() {
                    splash.progressBar.setProgress(value);
                    splash.loadingText.setText(value + "%");
                }
            });
        }
        splash.handler.post(new Runnable() {
            @Override
            public void run() {
                splash.startActivity(new Intent(splash, ActivitySetting.class));
                splash.finish();
            }
        });
    }
}
