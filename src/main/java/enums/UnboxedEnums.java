package enums;

/**
 * Equality and hashing of enum values kept as ints (0 stands for none).
 */
public final class UnboxedEnums {

    private UnboxedEnums() {
    }

    public static boolean equal(int first, int second) {
        return first == second;
    }

    public static int hash(int value) {
        return value;
    }
}
