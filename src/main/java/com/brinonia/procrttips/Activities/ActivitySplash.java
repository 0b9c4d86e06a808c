/*
 * Splash screen that inflates its layout, finds the progress bar and loading label, then starts
 * SplashThread with this activity, which works with the public progress fields.
 */
package com.brinonia.procrttips.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinonia.procrttips.R;

import actions.SplashThread;

public class ActivitySplash extends Activity {
    public ProgressBar progressBar;
    public TextView loadingText;
    public int progress = 0;
    /**
     * Created along with the activity on the main thread, so its posts run there.
     */
    public Handler handler = new Handler();
    public int maxProgress = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        loadingText = findViewById(R.id.loading);
        new SplashThread(this).start();
    }
}
