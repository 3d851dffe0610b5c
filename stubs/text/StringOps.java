// Stand-in for the Kotlin text library's string helpers.
package text;

public final class StringOps {

    private StringOps() {
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
