/*
 * Fixed colors derived from C0.u.e: a constant made with factor 0.05, plus two composable getters
 * that return factor 0.7 or C0.u.e itself, each inside its own replace group.
 */
package app.search.compose;
import androidx.compose.runtime.Composer;

public abstract class SearchColors {
    public static final long dimmedColor = C0.u.b(C0.u.e, 0.05F);

    public static long dimmedTextColor(Composer composer) {
        composer.startReplaceGroup(451457712);
        long copy = C0.u.b(C0.u.e, 0.7F);
        composer.endReplaceGroup();
        return copy;
    }

    public static long surfaceColor(Composer composer) {
        composer.startReplaceGroup(2108343945);
        long color = C0.u.e;
        composer.endReplaceGroup();
        return color;
    }
}
