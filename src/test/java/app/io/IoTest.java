/*
 * Exercises the app's byte-stream layer end to end: Buffer with its stream adapters,
 * RealBufferedSource over a wrapped InputStream, WrappingSource and WrappingSink stacked under
 * Timeout and AsyncTimeout, argument checks on offsets, and the two Base64 alphabets. Each test
 * builds its own objects, so none depends on another's state.
 */
package app.io;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Arrays;

import static org.junit.Assert.*;

public class IoTest {
    /**
     * Deterministic test data: byte i is i*7 truncated to a byte, so for example i = 37 gives 259,
     * stored as 3.
     */
    private static byte[] bytes(int count) {
        byte[] data = new byte[count];
        for (int i = 0; i < count; i++) data[i] = (byte) (i * 7);
        return data;
    }

    @Test
    public void bufferStreamsWriteAndReadTheSameBytes() throws IOException {
        Buffer buffer = new Buffer();
        OutputStream out = new BufferOutputStream(buffer);
        out.write(0xFF);
        // Writes 10000 bytes starting at offset 1, so after the 0xFF byte the buffer holds 10001.
        out.write(bytes(10001), 1, 10000);
        InputStream in = buffer.inputStream();
        assertEquals(10001, in.available());
        // read() returns the byte unsigned, so 0xFF comes back as 255 rather than -1.
        assertEquals(255, in.read());
        assertArrayEquals(Arrays.copyOfRange(bytes(10001), 1, 10001), in.readNBytes(10000));
        assertEquals(-1, in.read());
    }

    @Test
    public void streamOverAnInputStreamReadsItAllThenCloses() throws IOException {
        boolean[] closed = {false};
        InputStream file = new ByteArrayInputStream(bytes(10000)) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        InputStream in = new RealBufferedSource(new WrappingSource(file, 1, new Timeout())).inputStream();
        // The first byte of bytes(10000) is 0 * 7 = 0.
        assertEquals(0, in.read());
        assertArrayEquals(Arrays.copyOfRange(bytes(10000), 1, 10000), in.readNBytes(9999));
        assertEquals(-1, in.read());

        in.close();
        // Closing the stream closes the wrapped InputStream, and later reads fail with the message
        // "closed".
        assertTrue(closed[0]);
        assertEquals("closed", assertThrows(IOException.class, in::read).getMessage());
    }

    @Test
    public void wrappersUnderATimeoutPassTheBytesThrough() {
        Source source = new WrappingSource(new AsyncTimeout(), 0,
                new WrappingSource(new ByteArrayInputStream(bytes(100)), 1, new Timeout()));
        Buffer buffer = new Buffer();
        assertEquals(10, source.read(buffer, 10));
        // A read returns no more than is left: 1000 are requested, but only 90 remain after the
        // first 10.
        assertEquals(90, source.read(buffer, 1000));

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        Sink sink = new WrappingSink(new AsyncTimeout(), new WrappingSink(file, new AsyncTimeout()));
        Buffer out = new Buffer().write(bytes(100000), 0, 100000);
        sink.write(out, 100000);
        sink.flush();
        sink.close();
        // The sink consumed the whole source buffer, and the bytes reached the innermost stream in
        // order.
        assertEquals(0, out.size);
        assertArrayEquals(bytes(100000), file.toByteArray());
    }

    @Test
    public void aPassedDeadlineStopsTheNextChunkAndBecomesATimeout() {
        AsyncTimeout expired = new AsyncTimeout();
        // A deadline one nanosecond in the past counts as already reached.
        expired.deadlineNanoTime(System.nanoTime() - 1);
        AsyncTimeout inner = new AsyncTimeout();
        // The inner deadline passes during the first chunk.
        OutputStream slow = new ByteArrayOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                inner.deadlineNanoTime(System.nanoTime() - 1);
            }
        };
        Buffer buffer = new Buffer().write(bytes(10000), 0, 10000);
        Sink sink = new WrappingSink(expired, new WrappingSink(slow, inner));
        InterruptedIOException e = assertThrows(InterruptedIOException.class, () -> sink.write(buffer, 10000));
        assertEquals("timeout", e.getMessage());
        assertEquals("deadline reached", e.getCause().getMessage());
        // Exactly one segment left the buffer before the next chunk was stopped.
        assertEquals(10000 - Segment.SIZE, buffer.size);

        // A write that returns after the deadline still fails, with no cause.
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        Sink late = new WrappingSink(expired, new WrappingSink(file, new AsyncTimeout()));
        e = assertThrows(InterruptedIOException.class, () -> late.write(new Buffer().writeUtf8("x"), 1));
        assertEquals("timeout", e.getMessage());
        // Here the write completed, as the file content shows, but finished past the outer
        // deadline, so the timeout carries no cause.
        assertNull(e.getCause());
        assertEquals("x", file.toString());

        Source source = new WrappingSource(new ByteArrayInputStream(bytes(10)), 1, new Timeout().deadlineNanoTime(System.nanoTime() - 1));
        assertThrows(InterruptedIOException.class, () -> source.read(buffer, 10));
        // The expired read moves no bytes into buffer.
        assertEquals(10000 - Segment.SIZE, buffer.size);
    }

    @Test
    public void anOutOfRangeOffsetIsRefusedBeforeAnyByteMoves() throws IOException {
        Buffer buffer = new Buffer().writeUtf8("abcd");
        // Offset 5 lies past the end of the 4-byte array, so even a zero-length write is refused.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new BufferOutputStream(buffer).write(new byte[4], 5, 0));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> buffer.inputStream().read(new byte[4], -1, 1));
        InputStream in = new RealBufferedSource(buffer).inputStream();
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> in.read(new byte[4], 3, 2));
        // None of the three refused calls consumed any of the four bytes.
        assertEquals(4, buffer.size);
    }

    @Test
    public void base64AlphabetsMapEachSixBitValue() {
        byte[] s = Base64.STANDARD_ALPHABET, u = Base64.URL_SAFE_ALPHABET;
        // The two alphabets agree at 0, 26 and 52 and differ at 62 and 63, where the standard one
        // has + and / and the URL-safe one has - and _.
        assertEquals("Aa0+/Aa0-_", new String(new byte[]{s[0], s[26], s[52], s[62], s[63], u[0], u[26], u[52], u[62], u[63]}));
    }
}
