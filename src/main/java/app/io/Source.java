package app.io;

import java.io.Closeable;

/**
 * Supplies bytes. Read moves up to byteCount bytes into sink and returns how many, or -1 at the
 * end of the data.
 */
public interface Source extends Closeable {
    /**
     * A read may return fewer than byteCount bytes. It returns -1 only at the end.
     */
    long read(Buffer sink, long byteCount);

    Timeout timeout();

    @Override
    void close();
}
