/*
 * Runs the app under Robolectric from the command line: it optionally registers a browser, drives
 * the splash to completion with real sleeps and looper idling, and opens the next screen. It then
 * prints that screen's app-owned views as a tree, before and after each tap from -Dtaps.
 * installBrowser and runSplash are shared with the tests.
 */
package com.brinonia.procrttips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinonia.procrttips.Activities.ActivitySplash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: plays the device under Robolectric. It opens the launcher activity, lets
 * the splash run, opens the screen it hands on to and prints it, then taps the views named in
 * -Dtaps (comma-separated ids). A browser answers links unless -Dbrowser=none.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Any value but none, including no property at all, installs the browser.
        if (!"none".equals(System.getProperty("browser"))) {
            installBrowser();
        }
        ActivitySplash splash = runSplash();
        System.out.println("splash: progress " + splash.progressBar.getProgress() + " of "
                + splash.maxProgress + ", text \"" + splash.loadingText.getText() + "\", finished "
                + splash.isFinishing());
        // The screen opened is whatever the splash started, read from its queue of started
        // intents.
        Activity screen = openNext(splash);
        print(screen);
        String taps = System.getProperty("taps", "");
        // An empty -Dtaps would split into one empty id, so it is turned into no taps at all.
        for (String id : taps.isEmpty() ? new String[0] : taps.split(",")) {
            // Counting toasts before the tap lets the report tell a new toast from an older one
            // with the same text.
            int toasts = ShadowToast.shownToastCount();
            // getIdentifier turns the id's name into its number and gives 0 for an unknown name,
            // so no view is found and the run ends with an exception.
            screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()))
                    .performClick();
            // Running 100 ms of looper time lets posted work, such as the press restore, finish
            // before printing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.out.println("tap " + id + ":");
            print(screen);
            // Reading the next started intent also removes it, so each tap reports only what it
            // started.
            Intent started = shadowOf(screen).getNextStartedActivity();
            System.out.println("  started: " + (started == null ? "none"
                    : started.getAction() + " " + started.getData()));
            System.out.println("  toast: " + (ShadowToast.shownToastCount() == toasts ? "none"
                    : "\"" + ShadowToast.getTextOfLatestToast() + "\""));
            System.out.println("  finished: " + screen.isFinishing());
        }
    }

    /** Registers an activity answering VIEW of http and https links, as a device's browser. */
    public static void installBrowser() {
        // The package and class need not exist; Robolectric's package manager only has to know
        // them.
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity only resolves activities whose filter has CATEGORY_DEFAULT, so
        // without it the links would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        Application app = RuntimeEnvironment.getApplication();
        // The activity is registered before the filter is attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Opens the launcher activity and runs the main looper until the splash hands on. */
    public static ActivitySplash runSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this also checks that the splash is the
        // launcher activity; the cast fails otherwise.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivitySplash splash = (ActivitySplash) openActivity(launch);
        // SplashThread sleeps in real time on its own thread, so this loop also waits in real
        // time, idling the main looper every 10 ms to run its posts, for up to 20 s; on timeout
        // the unfinished splash is returned.
        long deadline = System.currentTimeMillis() + 20000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    /** Opens the next activity that the given one started. */
    public static Activity openNext(Activity from) throws Exception {
        return openActivity(shadowOf(from).getNextStartedActivity());
    }

    private static Activity openActivity(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so an intent without an explicit
        // component throws here.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the lifecycle up to resume, as for a launched screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ":");
        print(screen.getResources(), screen.getPackageName(), screen.findViewById(android.R.id.content));
    }

    private static void print(Resources res, String pkg, View v) {
        // Only views whose id belongs to this app's package are printed, which skips framework ids
        // and views without an id; their children are still walked.
        if (v.getId() != View.NO_ID && pkg.equals(res.getResourcePackageName(v.getId()))) {
            // Any value other than VISIBLE and GONE prints as INVISIBLE.
            String visibility = v.getVisibility() == View.VISIBLE ? "VISIBLE"
                    : v.getVisibility() == View.GONE ? "GONE" : "INVISIBLE";
            System.out.println("  " + res.getResourceEntryName(v.getId()) + " " + visibility
                    + " \"" + text(v) + "\"");
        }
        // The walk is depth-first in child order, so the output follows the layout's order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(res, pkg, ((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** A text view's text; for a group, its children's texts. */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        // For a group holding text views with "a" and "b" this gives "ab"; a view that is neither
        // text nor group gives an empty string.
        StringBuilder text = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            text.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return text.toString();
    }
}
