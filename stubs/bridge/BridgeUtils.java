// Stands in for the library's string helper that appends a number to a message.
package bridge;

public final class BridgeUtils {
    private BridgeUtils() {
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
