/*
 * Sets up the paints and the gradient stop tables used to draw shadows, deriving three start
 * colors from a single base color.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorHelper;

public final class ShadowPainter {
    /**
     * The color slots start as all zeros and pair with the radii stops below; the four-stop table
     * repeats 0, so its first two stops coincide.
     */
    public static final int[] threeStopShadowColors = new int[3];
    public static final float[] threeStopShadowRadii = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] fourStopShadowColors = new int[4];
    public static final float[] fourStopShadowRadii = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint ambientShadowPaint;
    public int ambientShadowStartAlpha;
    public final Paint cornerShadowPaint;
    public final Paint fillPaint = new Paint();
    public int keyShadowStartAlpha;
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public int spotShadowStartAlpha;

    public ShadowPainter() {
        // Runs before the shadow paints exist, which works because setBaseColor only writes the
        // alpha fields and paint, both ready from field initializers.
        this.setBaseColor(Color.BLACK);
        // Color 0 is fully transparent.
        this.fillPaint.setColor(0);
        // Dither and fill style are set before cornerShadowPaint copies this paint, so the copy
        // gets both.
        this.ambientShadowPaint = new Paint(Paint.DITHER_FLAG);
        this.ambientShadowPaint.setStyle(Paint.Style.FILL);
        this.cornerShadowPaint = new Paint(this.ambientShadowPaint);
    }

    /**
     * Derives the three start colors from one base via withAlpha with 68, 20 and 0, and gives the
     * key color to the main paint.
     */
    public final void setBaseColor(int color) {
        this.keyShadowStartAlpha = ColorHelper.withAlpha(color, 68);
        this.spotShadowStartAlpha = ColorHelper.withAlpha(color, 20);
        this.ambientShadowStartAlpha = ColorHelper.withAlpha(color, 0);
        this.paint.setColor(this.keyShadowStartAlpha);
    }
}
