/*
 * Adapts a Buffer to java.io.OutputStream: each write goes straight into the buffer, while close
 * and flush do nothing, so the buffer can still be written after close.
 */
package app.io;

import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {
    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() {
    }

    @Override // java.io.OutputStream
    public final String toString() {
        return this.buffer + ".outputStream()";
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
        // The int goes to writeByte unchanged; which of its bits are kept is decided by Buffer.
        this.buffer.writeByte(b);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data, int offset, int byteCount) {
        this.buffer.write(data, offset, byteCount);
    }
}
