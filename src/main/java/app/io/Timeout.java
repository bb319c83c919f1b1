package app.io;

import java.io.InterruptedIOException;

/**
 * A deadline for I/O work. No deadline is set until deadlineNanoTime is called.
 */
public class Timeout {
    boolean hasDeadline;
    long deadlineNanoTime;

    /** Sets the System.nanoTime() value after which throwIfReached fails. */
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        // hasDeadline is never reset, so once a deadline is set, some deadline always applies.
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    /** Throws if a deadline is set and has passed. */
    public void throwIfReached() throws InterruptedIOException {
        // The test uses subtraction, so it stays right across nanoTime wraparound. Reaching the
        // deadline exactly counts as passed.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
