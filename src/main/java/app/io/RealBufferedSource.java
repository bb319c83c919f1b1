/*
 * Wraps a Source with a Buffer so callers can read any amount while the source is read in chunks
 * of up to 8192 bytes. Every read first checks closed. It refills buffer only when the buffer is
 * empty or a choice cannot yet be made, then serves from buffer. close releases the source once
 * and empties the buffer.
 */
package app.io;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * BufferedSource over another Source. Reads fill buffer from source at most 8192 bytes at a time
 * and are served from buffer. Using it after close throws IllegalStateException("closed").
 */
public final class RealBufferedSource implements BufferedSource {
    public final Source source;
    public final Buffer buffer = new Buffer();
    public boolean closed;

    public RealBufferedSource(Source source) {
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        checkOpen();
        if (buffer.size == 0) {
            // A zero-byte request on an empty buffer returns 0 without reading the source.
            if (byteCount == 0) {
                return 0;
            }
            if (source.read(buffer, 8192) == -1) {
                return -1;
            }
        }
        // At most what is buffered is returned: asking for 20000 with 8192 buffered gives 8192.
        return buffer.read(sink, Math.min(byteCount, buffer.size));
    }

    @Override
    public int read(ByteBuffer sink) {
        checkOpen();
        if (buffer.size == 0 && source.read(buffer, 8192) == -1) {
            return -1;
        }
        return buffer.read(sink);
    }

    @Override
    public InputStream inputStream() {
        return new SourceInputStream(this, 1);
    }

    @Override
    public int select(Options options) {
        checkOpen();
        while (true) {
            // Each pass tries the buffered bytes without treating them as final; a match or a
            // plain -1 ends the loop at once.
            int index = buffer.select(options, false);
            if (index != -2) {
                return index;
            }
            // An option could still match: read more, and decide on what is there at the end.
            if (source.read(buffer, 8192) == -1) {
                return buffer.select(options, true);
            }
        }
    }

    @Override
    public long readAllTo(Buffer sink) {
        checkOpen();
        // Bytes already buffered go first, then the source writes straight into sink until it
        // reports -1.
        long total = buffer.readAllTo(sink);
        long read;
        while ((read = source.read(sink, 8192)) != -1) {
            total += read;
        }
        return total;
    }

    @Override
    public String readString(Charset charset) {
        checkOpen();
        while (source.read(buffer, 8192) != -1) {
            // Buffers everything up to the end of source.
        }
        return buffer.readString(charset);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void close() {
        // A second close does nothing, so the source is closed only once.
        if (closed) {
            return;
        }
        closed = true;
        source.close();
        buffer.clear();
    }

    @Override
    public String toString() {
        return "buffer(" + source + ")";
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
    }
}
