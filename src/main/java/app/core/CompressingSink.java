package app.core;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * A sink that compresses the data written to it and passes the compressed
 * data on to another sink.
 */
public final class CompressingSink implements ByteSink {

    /**
     * Compressed bytes are produced directly into this buffer's segments.
     */
    private final BufferedByteSink sink;
    private final Deflater deflater;
    private boolean closed;

    /**
     * Creates a sink that compresses what is written to it into {@code sink}.
     * @param sink the sink that receives the compressed data.
     */
    public CompressingSink(ByteSink sink, Deflater deflater) {
        // A plain sink is wrapped in a buffer so output can be written straight into its segments.
        this(ByteSinks.buffer(sink), deflater);
    }

    /**
     * Both arguments are required, and a null one throws IllegalArgumentException before any field
     * is set.
     */
    public CompressingSink(BufferedByteSink sink, Deflater deflater) {
        if (sink == null) throw new IllegalArgumentException("source == null");
        if (deflater == null) throw new IllegalArgumentException("inflater == null");
        this.sink = sink;
        this.deflater = deflater;
    }

    /**
     * {@link Deflater#deflate} and then emit all completed segments. If {@code sync} is
     * true this uses {@link Deflater#SYNC_FLUSH} to ensure that all input has been
     * compressed.
     */
    @IgnoreJRERequirement
    private void deflate(boolean sync) throws IOException {
        Chain chain = sink.buffer();
        // Ends only when the deflater produces nothing and asks for more input. A zero result
        // while input remains loops again, so large output spans several segments.
        while (true) {
            Segment s = chain.writableSegment(1);

            int deflated;
            if (sync) {
                deflated = deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH);
            } else {
                deflated = deflater.deflate(s.data, s.limit, 8192 - s.limit);
            }

            if (deflated > 0) {
                // Only the new bytes become readable. Full segments are handed on at once instead
                // of waiting for flush.
                s.limit += deflated;
                chain.size += deflated;
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    chain.head = s.pop();
                    SegmentRecycler.recycle(s);
                }
                return;
            }
        }
    }

    @Override public void write(Chain source, long byteCount) throws IOException {
        // byteCount is checked against source.size before any byte is consumed.
        ByteUtils.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            Segment s = source.head;

            // For example, if head holds 500 readable bytes and byteCount is 300, only 300 are
            // deflated and 200 stay in the segment.
            int toDeflate = (int) Math.min(byteCount, s.limit - s.pos);
            deflater.setInput(s.data, s.pos, toDeflate);

            // Returns only once the deflater needs input, so all toDeflate bytes are consumed
            // before pos advances.
            deflate(false);

            source.size -= toDeflate;
            s.pos += toDeflate;
            if (s.pos == s.limit) {
                source.head = s.pop();
                SegmentRecycler.recycle(s);
            }
            byteCount -= toDeflate;
        }
    }

    @Override public void flush() throws IOException {
        // A sync flush comes first so the underlying sink receives everything written so far in
        // decodable form.
        deflate(true);
        sink.flush();
    }

    public void finish() throws IOException {
        // Marks the end of input. The following deflate writes the remaining data and trailer but
        // leaves the sink open.
        deflater.finish();
        deflate(false);
    }

    @Override public SinkTimeout timeout() {
        return sink.timeout();
    }

    @Override public void close() throws IOException {
        // Repeated calls do nothing.
        if (closed) return;

        // Emit deflated data to the underlying sink, then release the deflater and the
        // sink; the first failure is rethrown after all steps have run.
        Throwable thrown = null;
        try {
            finish();
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }
        // Set even when a step failed, so a later close never ends the deflater twice.
        closed = true;

        if (thrown != null) ByteUtils.rethrow(thrown);
    }

    @Override public String toString() {
        return "DeflaterSink(" + sink + ")";
    }
}
