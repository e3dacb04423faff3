/*
 * Clips the image to a rounded rectangle the size of the view, rebuilding the path on every draw
 * so it follows size changes; the background is drawn before onDraw and stays square.
 */
package com.belvoro.hanmm.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose corners are rounded with a 5 dp radius.
 */
public class RoundRectImageView extends ImageView {
    private Path clipPath = new Path();
    private RectF rect = new RectF();
    private float radius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 5 dp to pixels; a density of 3 gives 15 px.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Save and restore keep the clip from reaching anything drawn after the image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
