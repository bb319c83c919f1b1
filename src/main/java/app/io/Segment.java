package app.io;

/**
 * A piece of a Buffer: an 8192-byte array whose readable bytes run from pos to limit. Segments of
 * a buffer form a circular doubly linked list through next and prev.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    /** Unlinks this segment and returns the one after it, or null if it was the only one. */
    public Segment pop() {
        // A segment linked to itself is the last one, so null signals that the list is now empty.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        // Both links are cleared so that SegmentPool.recycle will accept the segment.
        next = null;
        prev = null;
        return result;
    }

    /** Links segment right after this one and returns it. */
    public Segment push(Segment segment) {
        // This segment must already be linked, because next is dereferenced here.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
