package app.io;

/**
 * Unused segments kept for reuse, up to 64 KiB, so buffers need not allocate a new array for each
 * segment. The pool is a singly linked list through Segment.next.
 */
public final class SegmentPool {
    /**
     * 65536 bytes is eight 8192-byte segments.
     */
    private static final long MAX_SIZE = 65536;

    private static Segment next;
    private static long byteCount;

    /** Returns a pooled segment, or a new one when the pool is empty. */
    public static Segment take() {
        synchronized (SegmentPool.class) {
            Segment result = next;
            if (result != null) {
                next = result.next;
                result.next = null;
                byteCount -= Segment.SIZE;
                return result;
            }
        }
        // The new segment is allocated outside the lock, since creating it touches no shared
        // state.
        return new Segment();
    }

    /** Puts an unlinked segment back, emptied; drops it when the pool is full. */
    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("segment is still linked");
        }
        synchronized (SegmentPool.class) {
            // When the pool is full, the segment is dropped instead of growing the pool past
            // eight.
            if (byteCount + Segment.SIZE > MAX_SIZE) {
                return;
            }
            byteCount += Segment.SIZE;
            // pos and limit are reset here, so take always hands out an empty segment.
            segment.pos = 0;
            segment.limit = 0;
            // Only next links the pool list, and prev stays null.
            segment.next = next;
            next = segment;
        }
    }
}
