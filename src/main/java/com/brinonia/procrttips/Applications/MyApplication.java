/*
 * Holds the banner id and puts a banner into a container that an activity, such as the settings
 * screen, passes in.
 */
package com.brinonia.procrttips.Applications;

import android.app.Application;
import android.widget.RelativeLayout;

import ads.BannerView;

public class MyApplication extends Application {

    // Placeholder: the real banner id is issued by the ad network.
    public String bannerId = "banner-placeholder";

    public void showBanner(String id, RelativeLayout container) {
        // Clearing first keeps one banner per container even when called again; the settings test
        // expects exactly one child.
        container.removeAllViews();
        container.addView(new BannerView(container.getContext(), id));
    }
}
