/*
 * Wraps a buffered source so that every byte read is also copied into a second sink, which is
 * closed once the source is exhausted. The closed flag makes the listener abort, or the sink
 * close, happen at most once. A read error aborts before it is rethrown.
 */
package streams

import Kc.b_2
import cache.CloseListener
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout
import java.io.IOException

class ClosingForwardingSource(
    private val source: BufferedSource,
    private val closeListener: CloseListener,
    private val buffer: BufferedSink
) : Source {

    private var closed = false

    @Throws(IOException::class)
    override fun close() {
        // Abort if the rest of this source could not be discarded.
        if (!closed && !b_2.h(this)) {
            closed = true
            closeListener.abort()
        }
        source.close()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                closeListener.abort()
            }
            throw e
        }
        return if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                buffer.close()
            }
            -1L
        } else {
            // The new bytes sit at the end of sink, so with 100 bytes before and 30 read, copying
            // starts at offset 100.
            val start = sink.size - bytesRead
            sink.copyTo(buffer.buffer, start, bytesRead)
            buffer.emitCompleteSegments()
            bytesRead
        }
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }
}
