/*
 * Implements Sink in two forms chosen by the constructor. With kind 0 it wraps another
 * WrappingSink and runs each close, flush and write between AsyncTimeout.enter and exit. A true
 * exit means the deadline passed, so the call fails with timeoutException, which is given the
 * IOException when there was one. With kind 1 it copies Buffer segments into an OutputStream,
 * checking throwIfReached before each segment and freeing segments once drained. Checked
 * exceptions escape through sneakyThrow.
 */
package app.io;

import java.io.IOException;
import java.io.OutputStream;

public final class WrappingSink implements Sink {
    public final int kind;
    public final Object target;
    public final AsyncTimeout timeout;

    /**
     * Kind 0: target holds the wrapped sink, and timeout is entered around each call made on it.
     */
    public WrappingSink(AsyncTimeout timeout, WrappingSink wrappingSink) {
        this.kind = 0;
        this.timeout = timeout;
        this.target = wrappingSink;
    }

    /**
     * Kind 1: target holds the stream, and the timeout is only checked, never entered.
     */
    public WrappingSink(OutputStream out, AsyncTimeout timeout) {
        this.kind = 1;
        this.target = out;
        this.timeout = timeout;
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return this.timeout;
            default:
                return this.timeout;
        }
    }

    @Override
    public final void close() {
        try {
            AsyncTimeout timeoutVar;
            switch (this.kind) {
                case 0:
                    timeoutVar = this.timeout;
                    // Entering starts the deadline for this call; every path below calls exit
                    // before leaving.
                    timeoutVar.enter();
                    try {
                        try {
                            // Never runs; lets the IOException catch compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((WrappingSink) this.target).close();
                        } catch (IOException e) {
                            // If the deadline passed, the IOException goes to timeoutException and
                            // that result is thrown instead.
                            if (timeoutVar.exit()) {
                                e = timeoutVar.timeoutException(e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        // Any throwable from the block also runs exit before it propagates.
                        timeoutVar.exit();
                        throw th;
                    }
                    // Even a successful close fails if the deadline passed while it ran.
                    if (timeoutVar.exit()) {
                        throw timeoutVar.timeoutException(null);
                    }
                    return;
                // The stream form closes without any timeout check.
                default:
                    ((OutputStream) this.target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            AsyncTimeout timeoutVar;
            switch (this.kind) {
                case 0:
                    timeoutVar = this.timeout;
                    timeoutVar.enter();
                    try {
                        try {
                            // Never runs; lets the IOException catch compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((WrappingSink) this.target).flush();
                        } catch (IOException e) {
                            if (timeoutVar.exit()) {
                                e = timeoutVar.timeoutException(e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        timeoutVar.exit();
                        throw th;
                    }
                    if (timeoutVar.exit()) {
                        throw timeoutVar.timeoutException(null);
                    }
                    return;
                default:
                    ((OutputStream) this.target).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            long toWrite;
            switch (this.kind) {
                case 0:
                    com.bumptech.glide.d_2.d(source.size, 0L, byteCount);
                    long remaining = byteCount;
                    // The write is split into chunks, and each chunk is timed separately, so one
                    // deadline covers one chunk rather than the whole byteCount.
                    while (true) {
                        if (remaining > 0) {
                            Segment head = source.head;
                            toWrite = 0L;
                            // Collect at most 64 KiB of segments per timed write.
                            while (toWrite < 65536) {
                                toWrite += (long) (head.limit - head.pos);
                                if (toWrite >= remaining) {
                                    toWrite = remaining;
                                    break;
                                }
                                head = head.next;
                            }
                            AsyncTimeout timeoutVar = this.timeout;
                            timeoutVar.enter();
                            WrappingSink wrappingSink = (WrappingSink) this.target;
                            try {
                                try {
                                    // Never runs; lets the IOException catch compile.
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // The inner write consumes toWrite bytes from source, so the
                                    // next chunk starts again at source.head.
                                    wrappingSink.write(source, toWrite);
                                } catch (IOException e) {
                                    throw timeoutVar.exit() ? timeoutVar.timeoutException(e) : e;
                                }
                            } catch (Throwable th) {
                                timeoutVar.exit();
                                throw th;
                            }
                            if (timeoutVar.exit()) {
                                throw timeoutVar.timeoutException(null);
                            }
                            remaining -= toWrite;
                        } else {
                            return;
                        }
                    }
                default:
                    com.bumptech.glide.d_2.d(source.size, 0L, byteCount);
                    toWrite = byteCount;
                    while (toWrite > 0) {
                        // Checked once per segment, before writing it; a stream write already
                        // under way is not checked again until it returns.
                        this.timeout.throwIfReached();
                        Segment head2 = source.head;
                        // Writes at most one segment per pass. Example: byteCount 10 with 6 bytes
                        // in the head writes 6, drops that segment, then writes 4 from the next
                        // one.
                        int min = (int) Math.min(toWrite, (long) (head2.limit - head2.pos));
                        OutputStream outputStream = (OutputStream) this.target;
                        byte[] bytes = head2.data;
                        int start = head2.pos;
                        outputStream.write(bytes, start, min);
                        head2.pos = start + min;
                        long count = (long) min;
                        toWrite -= count;
                        // Size drops in step with pos so the buffer's count matches the bytes left
                        // in its segments.
                        source.size -= count;
                        if (head2.pos == head2.limit) {
                            // A drained segment is unlinked from the head and returned to
                            // SegmentPool for reuse.
                            source.head = head2.pop();
                            SegmentPool.recycle(head2);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((WrappingSink) this.target) + ")";
            default:
                return "sink(" + this.target + ")";
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged, checked or not; the
        // declared RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
