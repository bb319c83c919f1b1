/*
 * Exposes a BufferedSource as a java.io.InputStream. The kind field picks the source's concrete
 * type: 0 means a Buffer, which is read directly, and any other value means a RealBufferedSource.
 * A RealBufferedSource's own buffer is read, and when empty it is refilled from its upstream
 * source with at most 8192 bytes. Calls on a closed RealBufferedSource throw IOException, while
 * close leaves a Buffer alone.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    public final int kind;
    public final BufferedSource source;

    public SourceInputStream(BufferedSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    private final void noOp() {
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        switch (this.kind) {
            case 0:
                // The cap keeps large sizes from wrapping when cast to int: a 3,000,000,000-byte
                // buffer reports 2147483647.
                return (int) Math.min(((Buffer) this.source).size, Integer.MAX_VALUE);
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) this.source;
                if (!realBufferedSource.closed) {
                    return (int) Math.min(realBufferedSource.buffer.size, Integer.MAX_VALUE);
                }
                throw new IOException("closed");
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((RealBufferedSource) this.source).close();
                return;
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        switch (this.kind) {
            case 0:
                Buffer buffer2 = (Buffer) this.source;
                if (buffer2.size <= 0) {
                    return -1;
                }
                // Masking maps the signed byte onto 0 to 255 (byte -1 becomes 255), so data can
                // never look like the -1 end-of-stream value.
                return buffer2.readByte() & 255;
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) this.source;
                if (!realBufferedSource.closed) {
                    Buffer buffer = realBufferedSource.buffer;
                    // An upstream read happens only when the buffer is empty, and -1 from upstream
                    // means the stream has ended.
                    if (buffer.size == 0 && realBufferedSource.source.read(buffer, 8192) == -1) {
                        return -1;
                    }
                    return buffer.readByte() & 255;
                }
                throw new IOException("closed");
        }
    }

    @Override // java.io.InputStream
    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((Buffer) this.source) + ".inputStream()";
            default:
                return ((RealBufferedSource) this.source) + ".inputStream()";
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] data, int offset, int byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                return ((Buffer) this.source).read(data, offset, byteCount);
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource) this.source;
                if (!realBufferedSource.closed) {
                    com.bumptech.glide.d_2.d((long) data.length, (long) offset, (long) byteCount);
                    Buffer buffer = realBufferedSource.buffer;
                    // At most one refill happens, so the call may return fewer bytes than asked
                    // for, as InputStream allows.
                    if (buffer.size == 0 && realBufferedSource.source.read(buffer, 8192) == -1) {
                        return -1;
                    }
                    return buffer.read(data, offset, byteCount);
                }
                throw new IOException("closed");
        }
    }
}
