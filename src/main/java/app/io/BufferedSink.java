/*
 * A Sink that also works as a NIO channel, exposes its Buffer and offers convenience writes that
 * return a BufferedSink for chaining.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeBytes(byte[] source);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeRange(byte[] source, int offset, int byteCount);

    BufferedSink writeUtf8(String string);
}
