/*
 * Settings screen that shows the stored music and sound preferences as on/off icon pairs, attaches
 * a listener to every control and shows a banner ad. The listeners are handed this activity and
 * reach back through its public fields and static helpers. The helpers open external pages through
 * an implicit VIEW intent only after canResolveIntent finds a handler, and show a toast otherwise.
 */
package com.brinonia.procrttips.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brinonia.procrttips.Applications.MyApplication;
import com.brinonia.procrttips.R;
import com.brinonia.procrttips.UI.ImageViews;
import com.brinonia.procrttips.UI.Particles;

import actions.BackClickListener;
import actions.ButtonPressRunnable;
import actions.MoreAppsClickListener;
import actions.MusicOffClickListener;
import actions.MusicOnClickListener;
import actions.PrivacyClickListener;
import actions.SoundOffClickListener;
import actions.SoundOnClickListener;

import prefs.SettingsPrefs;

import java.util.List;

public class ActivitySetting extends Activity {

    /**
     * onCreate leaves exactly one view of each pair visible, matching the stored preference.
     */
    public ImageViews musicOnView, musicOffView;
    public ImageViews soundOnView, soundOffView;
    public ImageViews backButton;
    public TextView versionText, privacyText, moreAppsText;
    public Particles particles;
    public MyApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The cast assumes the application object is a MyApplication; any other type throws
        // ClassCastException here.
        application = (MyApplication) getApplicationContext();
        musicOnView = findViewById(R.id.music_on);
        musicOffView = findViewById(R.id.music_off);
        soundOnView = findViewById(R.id.sound_on);
        soundOffView = findViewById(R.id.sound_off);

        versionText = findViewById(R.id.version_text);
        privacyText = findViewById(R.id.privacy_text);
        moreAppsText = findViewById(R.id.moreapps);

        // The version label is a fixed string and does not follow the package's versionName.
        versionText.setText("1.0.0");

        particles = findViewById(R.id.particles);
        backButton = findViewById(R.id.ic_back);

        // Showing the icon for the current state and hiding its partner means only that icon can
        // receive taps.
        if (SettingsPrefs.isMusicOn(getApplicationContext())) {
            try {
                setViewVisible(musicOnView, true);
                setViewVisible(musicOffView, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            try {
                setViewVisible(musicOffView, true);
                setViewVisible(musicOnView, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        if (SettingsPrefs.isSoundOn(getApplicationContext())) {
            try {
                setViewVisible(soundOnView, true);
                setViewVisible(soundOffView, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            try {
                setViewVisible(soundOffView, true);
                setViewVisible(soundOnView, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // Each listener gets this activity so it can call the public helpers and fields defined
        // here.
        backButton.setOnClickListener(new BackClickListener(this));
        privacyText.setOnClickListener(new PrivacyClickListener(this));
        moreAppsText.setOnClickListener(new MoreAppsClickListener(this));
        musicOnView.setOnClickListener(new MusicOnClickListener(this));
        musicOffView.setOnClickListener(new MusicOffClickListener(this));
        soundOnView.setOnClickListener(new SoundOnClickListener(this));
        soundOffView.setOnClickListener(new SoundOffClickListener(this));

        // The ad container is looked up here and passed with the stored banner id to the
        // application object.
        application.showBanner(application.bannerId, findViewById(R.id.adView));
    }


    /**
     * GONE, not INVISIBLE, removes the hidden icon from layout, so each pair takes the space of
     * one view.
     */
    public final void setViewVisible(View v, boolean visible) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    public static void openPrivacyPolicy(ActivitySetting setting) {
        String url = "https://HNA LIEN DYAL myprivacy-policy.com";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // activity matches the implicit intent.
        if (setting.canResolveIntent(browserIntent)) {
            setting.startActivity(browserIntent);
        } else {
            Toast.makeText(setting.getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Scales the view to 90% at once; ButtonPressRunnable receives the same activity and view and
     * runs 50 ms later.
     */
    public static void animateButtonPress(ActivitySetting setting, View v) {
        v.setScaleX(0.9f);
        v.setScaleY(0.9f);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread handling the click.
        new Handler().postDelayed(new ButtonPressRunnable(setting, v), 50);
    }

    public static void openMoreApps(ActivitySetting setting) {
        // The developer id is appended to the store's developer page URL, then the same
        // resolve-or-toast path as the privacy link follows.
        String url = "https://play.google.com/store/apps/developer?id=" + "ExampleDeveloper";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (setting.canResolveIntent(browserIntent)) {
            setting.startActivity(browserIntent);
        } else {
            Toast.makeText(setting.getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * INVISIBLE and GONE both count as not visible; only VISIBLE returns true.
     */
    public static boolean isViewVisible(ActivitySetting setting, View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Static counterpart of setViewVisible, with the same choice between VISIBLE and GONE.
     */
    public static void changeVisibility(ActivitySetting setting, View v, boolean visible) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    // True when at least one activity can handle the intent
    public boolean canResolveIntent(Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities accepting CATEGORY_DEFAULT, the set
        // startActivity uses for implicit intents, so an empty list means starting would fail.
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

}
