package androidx.activity;

public final class h_2 {

    private h_2() {
    }

    /** Appends first, then second, and returns the whole text. */
    public static String l(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
