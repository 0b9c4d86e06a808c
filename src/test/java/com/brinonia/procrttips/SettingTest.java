/*
 * Robolectric tests of the settings screen: each builds a fresh ActivitySetting, taps its views
 * and checks the on/off pairs, the stored preferences, back-press scale and finishing, started
 * browser intents, toasts, the banner and the moving particles. Delayed work is run by advancing
 * the main looper's clock.
 */
package com.brinonia.procrttips;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinonia.procrttips.Activities.ActivitySetting;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.SettingsPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Toast text the screen is expected to show when no activity can open a link.
     */
    private static final String NO_APP = "There is no app available for this task";

    private static ActivitySetting open() {
        // setup runs create, start and resume, so views, listeners and the banner exist before a
        // test taps anything.
        return Robolectric.buildActivity(ActivitySetting.class).setup().get();
    }

    private static void idle(long ms) {
        // Runs everything posted to the main looper up to ms ahead, such as the press restore and
        // particle frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The pairs must hide with GONE, not INVISIBLE, and this helper fails on anything else.
     */
    private static void assertShown(View shown, View hidden) {
        assertEquals(VISIBLE, shown.getVisibility());
        assertEquals(GONE, hidden.getVisibility());
    }

    @Test
    public void opensWithVersionStoredPairsAndBanner() {
        // Only sound is stored off while music keeps its default of on, so one opening checks both
        // a stored and a default value.
        SettingsPrefs.setSoundOn(RuntimeEnvironment.getApplication(), false);
        ActivitySetting setting = open();

        assertEquals("1.0.0", setting.versionText.getText().toString());
        assertShown(setting.musicOnView, setting.musicOffView);
        assertShown(setting.soundOffView, setting.soundOnView);
        RelativeLayout ad = setting.findViewById(R.id.adView);
        assertEquals(1, ad.getChildCount());
        // The banner shows its id behind an "Ad: " prefix, which ties the container's child to the
        // application's bannerId.
        assertEquals("Ad: " + setting.application.bannerId,
                ((TextView) ad.getChildAt(0)).getText().toString());
    }

    /** Taps the shown view of a pair off, then on again, each state read back on a new screen. */
    private static void switchesOffAndOnAndIsKept(Function<ActivitySetting, View> on,
            Function<ActivitySetting, View> off) {
        ActivitySetting setting = open();
        on.apply(setting).performClick();
        assertShown(off.apply(setting), on.apply(setting));

        // A new activity has fresh views, so seeing off here proves the value came from the
        // preferences and not from the first screen.
        ActivitySetting reopened = open();
        assertShown(off.apply(reopened), on.apply(reopened));
        off.apply(reopened).performClick();
        assertShown(on.apply(reopened), off.apply(reopened));
        // A third screen checks that switching back on is stored too.
        ActivitySetting last = open();
        assertShown(on.apply(last), off.apply(last));
    }

    @Test
    public void musicSwitchesOffAndOnAndIsKept() {
        switchesOffAndOnAndIsKept(s -> s.musicOnView, s -> s.musicOffView);
    }

    @Test
    public void soundSwitchesOffAndOnAndIsKept() {
        switchesOffAndOnAndIsKept(s -> s.soundOnView, s -> s.soundOffView);
    }

    @Test
    public void backShrinksForAMomentAndCloses() {
        ActivitySetting setting = open();
        setting.backButton.performClick();

        // Right after the tap the view is at 0.9 scale and the activity is already finishing,
        // while the restore is still queued.
        assertEquals(0.9f, setting.backButton.getScaleX(), 0f);
        assertTrue(setting.isFinishing());
        // 50 ms of looper time lets the queued ButtonPressRunnable put both axes back to 1.
        idle(50);
        assertEquals(1f, setting.backButton.getScaleX(), 0f);
        assertEquals(1f, setting.backButton.getScaleY(), 0f);
    }

    @Test
    public void privacyAndMoreAppsOpenTheirLinksInABrowser() {
        // Without a registered browser the view intents would not resolve and the screen would
        // show a toast instead.
        Start.installBrowser();
        ActivitySetting setting = open();

        setting.privacyText.performClick();
        // getNextStartedActivity removes the intent it returns, so the second read sees only the
        // more-apps intent.
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://HNA LIEN DYAL myprivacy-policy.com", privacy.getDataString());

        setting.moreAppsText.performClick();
        Intent moreApps = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                moreApps.getDataString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void privacyAndMoreAppsShowAToastWithoutABrowser() {
        // No browser is installed here, so each tap toasts and starts nothing; the count of two
        // shows one toast per tap.
        ActivitySetting setting = open();

        setting.privacyText.performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        setting.moreAppsText.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void particlesMoveWhileTheScreenIsOpen() {
        ActivitySetting setting = open();
        List<Float> before = drawn(setting.particles);
        // 100 ms of looper time runs about three 30 ms frames, enough to move every particle.
        idle(100);
        List<Float> after = drawn(setting.particles);

        // An empty list would mean nothing was drawn, for instance on a view without size, and
        // would make the comparison below meaningless.
        assertFalse(before.isEmpty());
        assertFalse(before.equals(after));
        // Centres come in x, y pairs, hence the step of two; the wrap in Particles keeps each
        // inside [0, width) and [0, height).
        for (int i = 0; i < after.size(); i += 2) {
            assertTrue(after.get(i) >= 0 && after.get(i) < setting.particles.getWidth());
            assertTrue(after.get(i + 1) >= 0 && after.get(i + 1) < setting.particles.getHeight());
        }
    }

    /** The centres of the circles that the view draws, x and y in turn. */
    private static List<Float> drawn(View view) {
        final List<Float> centres = new ArrayList<>();
        // A Canvas subclass records each drawCircle call instead of painting; View.draw calls
        // onDraw, where Particles draws its circles.
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                centres.add(cx);
                centres.add(cy);
            }
        });
        return centres;
    }
}
