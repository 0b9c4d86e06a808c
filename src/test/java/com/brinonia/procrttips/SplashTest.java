/*
 * Runs the real launch path through Start.runSplash and checks that the splash ended at full
 * progress, showed it as text, started the settings screen and finished.
 */
package com.brinonia.procrttips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brinonia.procrttips.Activities.ActivitySetting;
import com.brinonia.procrttips.Activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void fillsProgressThenHandsOnToSettings() throws Exception {
        // runSplash returns once the splash is finishing or after 20 s, so a splash that stalls
        // shows up here as unequal progress.
        ActivitySplash splash = Start.runSplash();

        assertEquals(splash.maxProgress, splash.progress);
        assertEquals(splash.maxProgress, splash.progressBar.getProgress());
        assertEquals(splash.maxProgress + "%", splash.loadingText.getText().toString());
        assertEquals(ActivitySetting.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
