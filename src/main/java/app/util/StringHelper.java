package app.util;

public final class StringHelper {

    private StringHelper() {
    }

    /** Appends first, then second, and returns the whole text. */
    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
