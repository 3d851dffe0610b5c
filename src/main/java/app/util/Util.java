package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for the bindings, and the sRGB and CAM16 conversion constants that Cam16 uses.
 */
public final class Util {

    // Linear sRGB (0-100) to CIE XYZ under D65, from the sRGB primaries' chromaticities.
    public static final float[][] SRGB_TO_XYZ = {
            {0.41239080f, 0.35758434f, 0.18048079f},
            {0.21263901f, 0.71516868f, 0.07219232f},
            {0.01933082f, 0.11919478f, 0.95053215f},
    };

    // CIE XYZ to the CAM16 cone space (M16).
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f},
    };

    // The inverse of XYZ_TO_CAM16RGB.
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.86206786f, -1.01125463f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897399f},
            {-0.01584150f, -0.03412294f, 1.04996444f},
    };

    private Util() {
    }

    /** The first view with this id under one of view's children, or null. */
    public static View findChildViewById(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An sRGB channel (0-255) as linear light (0-100). */
    public static float linearized(int channel) {
        float normalized = channel / 255.0F;
        if (normalized <= 0.04045F) {
            return normalized / 12.92F * 100.0F;
        }
        return (float) Math.pow((normalized + 0.055) / 1.055, 2.4) * 100.0F;
    }
}
