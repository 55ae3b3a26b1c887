/*
 * Read-only iterator over the entries of a data buffer. The position starts at -1, and each next
 * moves it on by one entry, works out how many rows that entry spans from the gap between
 * neighbouring values in the buffer's list c, and returns a p_2 built from the holder, the d
 * offset and that count. Both hasNext and next call the buffer's i() before reading c.
 */
package databuffer;

import W8.p_2;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;
import java.util.NoSuchElementException;

import s8.m_2;

import V8.b_2;

import x.e_2;

public final class DataBufferIterator implements Iterator {
    public final b_2 buffer;
    public int position;

    public DataBufferIterator(b_2 buffer) {
        this.buffer = buffer;
        // Starting at -1 means the first call to next returns entry 0.
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        int i = this.position;
        b_2 dataBuffer = this.buffer;
        dataBuffer.i();
        // With c of size 3, positions -1, 0 and 1 report more entries, and position 2 stops.
        return i < dataBuffer.c.size() - 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException(e_2.b(this.position, "Cannot advance the iterator beyond "));
        }
        int i = this.position + 1;
        this.position = i;
        b_2 dataBuffer = this.buffer;
        dataBuffer.i();
        int d = dataBuffer.d(i);
        // Number of rows covered by the entry at this position
        int count = 0;
        if (i >= 0 && i != dataBuffer.c.size()) {
            DataHolder dataHolder = dataBuffer.a;
            // The last entry has no following value, so it counts up to the holder's h. For
            // example, with c = [0, 3, 5] and h = 8, entry 0 spans 3 rows, entry 1 spans 2, and
            // entry 2 spans 8 - 5 = 3.
            if (i == dataBuffer.c.size() - 1) {
                m_2.h(dataHolder);
                count = dataHolder.h - ((Integer) dataBuffer.c.get(i)).intValue();
            } else {
                count = ((Integer) dataBuffer.c.get(i + 1)).intValue() - ((Integer) dataBuffer.c.get(i)).intValue();
            }
            // Single-row entries also pass their d row to the holder's u, and the count is left at
            // 1.
            if (count == 1) {
                int d2 = dataBuffer.d(i);
                m_2.h(dataHolder);
                dataHolder.u(d2);
                count = 1;
            }
        }
        return new p_2(dataBuffer.a, d, count);
    }

    @Override
    public final void remove() {
        // remove always throws, so the buffer cannot be changed through this iterator.
        throw new UnsupportedOperationException("Cannot remove elements from a DataBufferIterator");
    }
}
