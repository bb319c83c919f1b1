package app.io;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives bytes. Write removes byteCount bytes from the head of source.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * source loses exactly byteCount bytes, and anything past them stays in it.
     */
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
