/*
 * Adds nothing to ImageView; the two-argument constructor lets layouts inflate it from XML.
 */
package com.brinonia.procrttips.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image buttons of the settings screen.
 */
public class ImageViews extends ImageView {

    public ImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
