/*
 * Maps status codes 1 to 4 to their names; any other code, 0 included, gives the text "null".
 */
package transport;

/**
 * Names of a BackendResponse status.
 */
public final class StatusNames {

    private StatusNames() {
    }

    public static String name(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }
}
