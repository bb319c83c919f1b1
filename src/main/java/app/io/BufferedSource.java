/*
 * A Source that also works as a NIO channel and offers an InputStream view, option selection, bulk
 * reads into a Buffer and charset decoding.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    InputStream inputStream();

    int select(Options options) throws EOFException;

    long readAllTo(Buffer sink);

    String readString(Charset charset);
}
