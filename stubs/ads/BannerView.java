package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad network's banner, which cannot be had here: it shows the banner id it was
 * given and loads nothing from any network.
 */
public class BannerView extends TextView {

    public BannerView(Context context, String bannerId) {
        super(context);
        setText("Ad: " + bannerId);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }
}
