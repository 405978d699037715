package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Random-access binary data.
 */
public interface DataSource {

    /**
     * Reads as many bytes as the buffer holds, starting at offset, and returns them as an int in
     * the buffer's byte order.
     */
    int readValue(ByteBuffer buffer, long offset) throws IOException;
}
