package errors;

/**
 * Checks for errors that platform code raises where an IOException was meant.
 */
public final class ErrorChecks {
    /**
     * True for the AssertionError some Android versions throw from socket streams when getsockname
     * fails; it has a cause and its message names the failure.
     */
    public static boolean shouldWrapAsIoException(AssertionError error) {
        String message = error.getMessage();
        // Both checks are needed. An error without a cause is left alone, and a null message would
        // otherwise throw on contains.
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
