/*
 * Implements Source in two forms set by kind. With kind 0, inner is the AsyncTimeout and the field
 * named timeout holds the wrapped WrappingSource; read and close run between enter and exit as in
 * WrappingSink, and a passed deadline becomes timeoutException. With any other kind, inner is an
 * InputStream and timeout a Timeout checked before each read, which fills the sink's tail segment
 * straight from the stream. Checked exceptions escape through sneakyThrow.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

import errors.ErrorChecks;

public final class WrappingSource implements Source {
    public final int kind;
    public final Object inner;
    public final Object timeout;

    /**
     * Callers must pass objects that match kind, because each method casts the fields according to
     * it.
     */
    public WrappingSource(Object inner, int kind, Object timeout) {
        this.kind = kind;
        this.inner = inner;
        this.timeout = timeout;
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                // For kind 0 the AsyncTimeout sits in inner, not in the field named timeout.
                return (AsyncTimeout) this.inner;
            default:
                return (Timeout) this.timeout;
        }
    }

    @Override
    public final void close() {
        try {
            AsyncTimeout timeoutVar;
            switch (this.kind) {
                case 0:
                    timeoutVar = (AsyncTimeout) this.inner;
                    timeoutVar.enter();
                    try {
                        try {
                            // Never runs; lets the IOException catch compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            ((WrappingSource) this.timeout).close();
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
                // The stream form closes with no timeout check.
                default:
                    ((InputStream) this.inner).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            Segment tail;
            long count;
            switch (this.kind) {
                case 0:
                    Object innerObject = this.inner;
                    AsyncTimeout timeoutVar = (AsyncTimeout) innerObject;
                    timeoutVar.enter();
                    try {
                        try {
                            // Never runs; lets the IOException catch compile.
                            if (false) {
                                throw (IOException) null;
                            }
                            // The delegate's count, including -1 at end, is returned unchanged
                            // unless the deadline passed.
                            count = ((WrappingSource) this.timeout).read(sink, byteCount);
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
                    // A read that succeeded after the deadline passed still fails.
                    if (timeoutVar.exit()) {
                        throw timeoutVar.timeoutException(null);
                    }
                    return count;
                default:
                    try {
                        ((Timeout) this.timeout).throwIfReached();
                        // Gets a tail segment with room for at least one byte, so the stream
                        // always has somewhere to write.
                        tail = sink.writableSegment(1);
                        // Asks for no more than the tail's free space: with tail.limit 8000 and
                        // byteCount 1000, at most 192 bytes are requested.
                        int read = ((InputStream) this.inner).read(tail.data, tail.limit, (int) Math.min(byteCount, 8192 - tail.limit));
                        if (read == -1) {
                            // At end of stream, a tail holding no unread bytes is unlinked and
                            // recycled so the sink is not left with an empty segment.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            return -1;
                        }
                        // The bytes landed just past limit, so raising limit and size makes them
                        // readable from the sink.
                        tail.limit += read;
                        count = (long) read;
                        sink.size += count;
                        return count;
                    } catch (AssertionError error) {
                        // Only AssertionErrors that ErrorChecks.shouldWrapAsIoException picks
                        // become IOExceptions; all others are rethrown as they are.
                        if (ErrorChecks.shouldWrapAsIoException(error)) {
                            throw new IOException(error);
                        }
                        throw error;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        int kindValue = this.kind;
        Object innerObject = this.inner;
        switch (kindValue) {
            case 0:
                return "AsyncTimeout.source(" + ((WrappingSource) this.timeout) + ")";
            default:
                return "source(" + ((InputStream) innerObject) + ")";
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same erased cast as in WrappingSink: the throwable is thrown unchanged.
        throw (T) thrown;
    }
}
