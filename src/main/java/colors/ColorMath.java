package colors;

/**
 * CIE XYZ back to sRGB.
 */
public final class ColorMath {

    // The inverse of app.util.Util.SRGB_TO_XYZ.
    private static final double[][] XYZ_TO_SRGB = {
            {3.2409699419, -1.5373831776, -0.4986107603},
            {-0.9692436363, 1.8759675015, 0.0415550574},
            {0.0556300797, -0.2039769589, 1.0569715142},
    };

    private ColorMath() {
    }

    /** XYZ (0-100) to an opaque sRGB colour; channels out of gamut are clamped. */
    public static int argbFromXyz(double x, double y, double z) {
        int red = delinearized(XYZ_TO_SRGB[0][0] * x + XYZ_TO_SRGB[0][1] * y + XYZ_TO_SRGB[0][2] * z);
        int green = delinearized(XYZ_TO_SRGB[1][0] * x + XYZ_TO_SRGB[1][1] * y + XYZ_TO_SRGB[1][2] * z);
        int blue = delinearized(XYZ_TO_SRGB[2][0] * x + XYZ_TO_SRGB[2][1] * y + XYZ_TO_SRGB[2][2] * z);
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    // Linear light (0-100) to an sRGB channel (0-255).
    private static int delinearized(double linear) {
        double normalized = linear / 100.0;
        double encoded = normalized <= 0.0031308
                ? normalized * 12.92
                : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        return (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
    }
}
