package colors;

public final class ColorHelper {

    private ColorHelper() {
    }

    /** color with its alpha channel replaced by alpha (0-255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
