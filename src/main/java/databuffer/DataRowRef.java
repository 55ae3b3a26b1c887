/*
 * Base class for a reference to one row of a DataHolder. The constructor checks the row against
 * the holder's h bound and records the value u returns for it. Equality and hashing are built from
 * the row, that value and the holder.
 */
package databuffer;

import com.google.android.gms.common.data.DataHolder;

import java.util.Arrays;

import s8.m_2;

public abstract class DataRowRef {
    public final DataHolder data;
    public final int row;
    public final int windowStart;

    public DataRowRef(DataHolder dataHolder, int i) {
        m_2.h(dataHolder);
        this.data = dataHolder;
        // Rows must lie in [0, h). With h = 5, a row of 5 or -1 throws IllegalStateException.
        if (i < 0 || i >= dataHolder.h) {
            throw new IllegalStateException();
        }
        this.row = i;
        this.windowStart = dataHolder.u(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataRowRef) {
            DataRowRef dataRowRef = (DataRowRef) obj;
            // The holder is compared by identity, so the same row in two distinct holders is not
            // equal.
            if (m_2.k(Integer.valueOf(dataRowRef.row), Integer.valueOf(this.row)) && m_2.k(Integer.valueOf(dataRowRef.windowStart), Integer.valueOf(this.windowStart)) && dataRowRef.data == this.data) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares, so equal references give equal
        // hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.row), Integer.valueOf(this.windowStart), this.data});
    }
}
