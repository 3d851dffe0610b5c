/*
 * Computes the CAM16 factors that Cam16 reads for one set of viewing conditions. The white point
 * comes from Util's sRGB matrix and is moved into cone space. It is then adapted by a degree of
 * adaptation and a luminance-level factor, and the adapted white's compressed response becomes aw.
 * The private constructor is called only by DEFAULT, so each field is set once when the class
 * loads.
 */
package cam16;

import app.util.Util;

/**
 * The CAM16 viewing conditions and the factors derived from them that Cam16 uses.
 */
public final class ViewingConditions {

    /**
     * sRGB's D65 white, adapting luminance 200/π times the luminance of L* 50, a background of
     * L* 50 and an average surround.
     */
    public static final ViewingConditions DEFAULT =
            new ViewingConditions(200.0 / Math.PI * yFromLstar(50.0) / 100.0, 50.0, 2.0);

    /**
     * Per-channel gain D·100/whiteCone + 1 − D; at D = 1 each channel of the white's cone response
     * maps to exactly 100.
     */
    public final float[] rgbD;
    public final float fl;
    /**
     * FL to the quarter power.
     */
    public final float flRoot;
    /**
     * nbb and ncb both hold the same induction factor 0.725 / n^0.2.
     */
    public final float nbb;
    public final float ncb;
    public final float nc;
    /**
     * The adapted white's achromatic response, already multiplied by the induction factor.
     */
    public final float aw;
    public final float z;
    public final float surroundFactor;
    /**
     * n, the background's luminance over the white's; about 0.184 for DEFAULT.
     */
    public final float backgroundRatio;

    private ViewingConditions(double adaptingLuminance, double backgroundLstar, double surround) {
        float[][] toXyz = Util.SRGB_TO_XYZ;
        float[][] toCone = Util.XYZ_TO_CAM16RGB;
        // The white point is sRGB white in XYZ, so that white comes out with J = 100.
        float[] white = new float[3];
        // Each row summed times 100 is the XYZ of linear RGB (100, 100, 100); the Y row sums to
        // about 1, so white[1] is about 100.
        for (int row = 0; row < 3; row++) {
            white[row] = (toXyz[row][0] + toXyz[row][1] + toXyz[row][2]) * 100.0F;
        }
        float[] whiteCone = new float[3];
        for (int row = 0; row < 3; row++) {
            whiteCone[row] = toCone[row][0] * white[0] + toCone[row][1] * white[1] + toCone[row][2] * white[2];
        }

        // Surround 2.0, as DEFAULT passes, gives f = 1.0.
        double f = 0.8 + surround / 10.0;
        // At f ≥ 0.9, c runs from 0.59 towards 0.69; with f = 1.0, c is 0.69.
        double c = f >= 0.9 ? 0.59 + (0.69 - 0.59) * ((f - 0.9) * 10.0) : 0.525 + (0.59 - 0.525) * ((f - 0.8) * 10.0);
        double degree = f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));
        // The degree of adaptation is clamped to 0–1.
        degree = Math.max(0.0, Math.min(1.0, degree));

        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        double luminanceFactor = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
        // Background L* 50 gives Y ≈ 18.42, and 18.42 / ~100 gives n ≈ 0.184, so the induction
        // factor is about 0.725 / 0.713 ≈ 1.017.
        double n = yFromLstar(backgroundLstar) / white[1];
        double inductionFactor = 0.725 / Math.pow(n, 0.2);

        this.rgbD = new float[3];
        double achromatic = 0.0;
        double[] weights = {2.0, 1.0, 0.05};
        for (int channel = 0; channel < 3; channel++) {
            rgbD[channel] = (float) (degree * (100.0 / whiteCone[channel]) + 1.0 - degree);
            // Each adapted channel is compressed as 400·F/(F + 27.13) and summed with weights 2, 1
            // and 0.05.
            double factor = Math.pow(luminanceFactor * rgbD[channel] * whiteCone[channel] / 100.0, 0.42);
            achromatic += weights[channel] * (400.0 * factor / (factor + 27.13));
        }

        this.fl = (float) luminanceFactor;
        this.flRoot = (float) Math.pow(luminanceFactor, 0.25);
        this.nbb = (float) inductionFactor;
        this.ncb = (float) inductionFactor;
        this.nc = (float) f;
        this.aw = (float) (achromatic * inductionFactor);
        this.z = (float) (1.48 + Math.sqrt(n));
        this.surroundFactor = (float) c;
        this.backgroundRatio = (float) n;
    }

    // Relative luminance (0-100) of a CIE L* lightness.
    private static double yFromLstar(double lstar) {
        // Inverts L*: L* 50 gives ft ≈ 0.569 and a cube of ≈ 0.1842, so the result is 18.42; cubes
        // at or below 216/24389 use the linear segment instead.
        double ft = (lstar + 16.0) / 116.0;
        double cubed = ft * ft * ft;
        return (cubed > 216.0 / 24389.0 ? cubed : lstar / (24389.0 / 27.0)) * 100.0;
    }
}
