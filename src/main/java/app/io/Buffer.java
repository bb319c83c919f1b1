/*
 * Holds bytes in memory for reading and writing, as both a source and a sink that never blocks.
 * Writes go through writableSegment, which fills the tail segment and appends pooled ones. Reads
 * consume from head and hand drained segments back to SegmentPool through recycleIfDrained. Moving
 * bytes to another Buffer relinks whole segments and copies only a trailing part, so size in both
 * buffers is updated with each move.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Bytes in memory held in a circular list of pooled segments. Reads take from the head, writes
 * append to the tail, and moving bytes between buffers relinks whole segments instead of copying.
 */
public final class Buffer implements BufferedSource, BufferedSink {
    /**
     * Total readable bytes: the sum of limit minus pos over all segments, kept in step by every
     * read and write.
     */
    public long size;
    /**
     * First segment of the circular list, or null when the buffer has no segments; head.prev is
     * the tail.
     */
    public Segment head;

    /** Returns the tail segment if it has room for minimumCapacity bytes, else appends a new one. */
    public Segment writableSegment(int minimumCapacity) {
        // Asking for more than one segment's 8192 bytes could never be met by a single segment, so
        // it is rejected.
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity: " + minimumCapacity);
        }
        // An empty buffer starts its list with one segment linked to itself in both directions.
        if (head == null) {
            Segment result = SegmentPool.take();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        Segment tail = head.prev;
        // For example, a tail with limit 8000 cannot take 200 more bytes (8200 > 8192), so a fresh
        // segment is pushed after it and becomes the new tail.
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    public Buffer writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size++;
        return this;
    }

    public Buffer write(byte[] source, int offset, int byteCount) {
        com.bumptech.glide.d_2.d((long) source.length, (long) offset, (long) byteCount);
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = writableSegment(1);
            // Copies as much as the tail has room for; writing 10000 bytes into an empty buffer
            // fills one segment with 8192 and the next with 1808.
            int n = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            offset += n;
            tail.limit += n;
        }
        size += byteCount;
        return this;
    }

    public byte readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        Segment segment = head;
        byte b = segment.data[segment.pos++];
        size--;
        // Reading the last byte of the head segment unlinks it and returns it to the pool.
        recycleIfDrained(segment);
        return b;
    }

    /** Reads at most byteCount bytes, all from the head segment; returns -1 if empty. */
    public int read(byte[] sink, int offset, int byteCount) {
        com.bumptech.glide.d_2.d((long) sink.length, (long) offset, (long) byteCount);
        Segment segment = head;
        if (segment == null) {
            return -1;
        }
        // Only the head segment is read, so fewer bytes than asked may come back even when more
        // are buffered.
        int n = Math.min(byteCount, segment.limit - segment.pos);
        System.arraycopy(segment.data, segment.pos, sink, offset, n);
        segment.pos += n;
        size -= n;
        recycleIfDrained(segment);
        return n;
    }

    /** Discards all bytes, returning the segments to the pool. */
    public void clear() {
        skip(size);
    }

    @Override
    public Buffer buffer() {
        return this;
    }

    @Override
    public InputStream inputStream() {
        return new SourceInputStream(this, 0);
    }

    @Override
    public int select(Options options) {
        return select(options, true);
    }

    /**
     * Consumes the first option the buffer starts with and returns its index, or -1. Unless
     * exhausted, returns -2 when an earlier option could still match once more bytes arrive.
     */
    int select(Options options, boolean exhausted) {
        ByteString[] byteStrings = options.byteStrings;
        for (int i = 0; i < byteStrings.length; i++) {
            byte[] option = byteStrings[i].data;
            // With options "ab" and "a" and the buffer holding just "a": when not exhausted,
            // option 0 is a possible prefix and -2 is returned. When exhausted, option 0 is passed
            // over, and option 1 consumes the byte and returns 1.
            if (size >= option.length) {
                if (startsWith(option, option.length)) {
                    skip(option.length);
                    return i;
                }
            } else if (!exhausted && startsWith(option, (int) size)) {
                return -2;
            }
        }
        return -1;
    }

    @Override
    public long readAllTo(Buffer sink) {
        long byteCount = size;
        if (byteCount > 0) {
            sink.write(this, byteCount);
        }
        return byteCount;
    }

    @Override
    public String readString(Charset charset) {
        if (size > Integer.MAX_VALUE) {
            throw new IllegalStateException("size > Integer.MAX_VALUE: " + size);
        }
        byte[] bytes = new byte[(int) size];
        int offset = 0;
        while (offset < bytes.length) {
            // Looped because each read call only takes bytes from the current head segment.
            offset += read(bytes, offset, bytes.length - offset);
        }
        return new String(bytes, charset);
    }

    @Override
    public Buffer writeByteString(ByteString byteString) {
        return write(byteString.data, 0, byteString.data.length);
    }

    @Override
    public Buffer writeBytes(byte[] source) {
        return write(source, 0, source.length);
    }

    @Override
    public Buffer writeDecimalLong(long v) {
        // The digits go in as UTF-8 text, so -42 adds the three bytes of "-42".
        return writeUtf8(Long.toString(v));
    }

    @Override
    public Buffer writeRange(byte[] source, int offset, int byteCount) {
        return write(source, offset, byteCount);
    }

    @Override
    public Buffer writeUtf8(String string) {
        return writeBytes(string.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (size == 0) {
            return -1;
        }
        long n = Math.min(byteCount, size);
        sink.write(this, n);
        return n;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        // A buffer cannot be both ends of a move, since its own head would be popped and pushed
        // back onto the same list.
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        com.bumptech.glide.d_2.d(source.size, 0L, byteCount);
        while (byteCount > 0) {
            Segment segment = source.head;
            int available = segment.limit - segment.pos;
            // Example: moving 100 bytes when the head holds 500 copies the 100 and leaves the
            // other 400 in source.
            if (byteCount < available) {
                // Part of a segment: copy those bytes.
                int n = (int) byteCount;
                write(segment.data, segment.pos, n);
                segment.pos += n;
                source.size -= n;
                return;
            }
            // A whole segment: move it to this buffer's tail.
            source.head = segment.pop();
            if (head == null) {
                head = segment;
                segment.prev = segment;
                segment.next = segment;
            } else {
                // Pushing after head.prev appends the segment as this buffer's new tail.
                head.prev.push(segment);
            }
            source.size -= available;
            size += available;
            byteCount -= available;
        }
    }

    @Override
    public int read(ByteBuffer sink) {
        Segment segment = head;
        if (segment == null) {
            return -1;
        }
        int n = Math.min(sink.remaining(), segment.limit - segment.pos);
        sink.put(segment.data, segment.pos, n);
        segment.pos += n;
        size -= n;
        recycleIfDrained(segment);
        return n;
    }

    @Override
    public int write(ByteBuffer source) {
        // Takes all of source's remaining bytes, filling segments as write(byte[]) does.
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            Segment tail = writableSegment(1);
            int n = Math.min(remaining, Segment.SIZE - tail.limit);
            source.get(tail.data, tail.limit, n);
            remaining -= n;
            tail.limit += n;
        }
        size += byteCount;
        return byteCount;
    }

    @Override
    public Timeout timeout() {
        // Memory reads and writes never block, so there is no deadline to enforce.
        return new Timeout();
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "Buffer[size=" + size + "]";
    }

    // Whether the first count bytes equal bytes[0..count); needs size >= count.
    private boolean startsWith(byte[] bytes, int count) {
        Segment segment = head;
        // pos starts at the head's first readable byte; when count is 0 the loop never runs and a
        // null head is not touched.
        int pos = segment != null ? segment.pos : 0;
        for (int i = 0; i < count; i++) {
            // At a segment's limit, the comparison carries on from the next segment's pos.
            if (pos == segment.limit) {
                segment = segment.next;
                pos = segment.pos;
            }
            if (segment.data[pos++] != bytes[i]) {
                return false;
            }
        }
        return true;
    }

    // Drops byteCount bytes from the head; needs size >= byteCount.
    private void skip(long byteCount) {
        while (byteCount > 0) {
            Segment segment = head;
            // Each pass removes at most one segment's readable bytes, so skipping spans as many
            // segments as needed.
            int n = (int) Math.min(byteCount, segment.limit - segment.pos);
            segment.pos += n;
            size -= n;
            byteCount -= n;
            recycleIfDrained(segment);
        }
    }

    // Unlinks a fully read head segment and returns it to the pool.
    private void recycleIfDrained(Segment segment) {
        if (segment.pos == segment.limit) {
            head = segment.pop();
            SegmentPool.recycle(segment);
        }
    }
}
