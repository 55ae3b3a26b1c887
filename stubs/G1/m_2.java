// Replacement for the shrunken name G1.m_2: androidx.core.content.res.ResourcesCompat, whose TypedValue cache (a) is private there; only that field is read.
package G1;

import android.util.TypedValue;

public final class m_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private m_2() {
    }
}
