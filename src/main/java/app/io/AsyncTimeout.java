package app.io;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Timeout checked around a call: enter before it, exit after it. There is no watchdog thread, so
 * a blocked call is not interrupted; exit only reports whether the deadline passed meanwhile.
 */
public class AsyncTimeout extends Timeout {
    private boolean entered;
    private long timeoutAt;

    /** Records the deadline in force for the call about to start, if one is set. */
    public void enter() {
        // With no deadline set, entered stays false, so the next exit returns false.
        if (!hasDeadline) {
            return;
        }
        entered = true;
        timeoutAt = deadlineNanoTime;
    }

    /** Ends the call; returns true if the deadline recorded by enter has passed. */
    public boolean exit() {
        if (!entered) {
            return false;
        }
        entered = false;
        // The times are compared by subtraction, so nanoTime wraparound cannot flip the result.
        // Reaching the deadline exactly counts as passed.
        return System.nanoTime() - timeoutAt >= 0;
    }

    /** Returns the exception for a timed-out call, caused by cause if it is not null. */
    public InterruptedIOException timeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
