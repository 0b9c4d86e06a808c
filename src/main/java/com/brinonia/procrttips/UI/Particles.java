/*
 * Keeps thirty particles as parallel arrays of position and per-frame step; a size change scatters
 * them anew, a self-reposting runnable moves and redraws them every 30 ms, and onDraw paints each
 * as a white circle of radius 3.
 */
package com.brinonia.procrttips.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Small particles drifting upwards, moved every frame while the view is attached to a window.
 */
public class Particles extends View {

    private static final int COUNT = 30;
    private static final long FRAME_MS = 30;

    private final float[] x = new float[COUNT], y = new float[COUNT];
    private final float[] dx = new float[COUNT], dy = new float[COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    /**
     * Posts itself again after every frame, so the single post at attach starts a loop that only
     * removeCallbacks at detach ends.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            move();
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public Particles(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * Every size change reseeds all particles; dx falls in [-0.5, 0.5) and dy in [-1.5, -0.5), so
     * each moves up by 0.5 to 1.5 pixels a frame.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * w;
            y[i] = random.nextFloat() * h;
            dx[i] = random.nextFloat() - 0.5f;
            dy[i] = -0.5f - random.nextFloat();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    private void move() {
        int w = getWidth(), h = getHeight();
        // Before the first layout the size is zero, and a float remainder by zero would turn every
        // position into NaN.
        if (w == 0 || h == 0) {
            return;
        }
        // A particle leaving one edge comes back in at the opposite one.
        for (int i = 0; i < COUNT; i++) {
            // Adding the width before the remainder wraps a negative value into range: x 0.2, dx
            // -0.4, w 100 gives (0.2 - 0.4 + 100) % 100 = 99.8.
            x[i] = (x[i] + dx[i] + w) % w;
            y[i] = (y[i] + dy[i] + h) % h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(x[i], y[i], 3, paint);
        }
    }
}
