// Replacement for the shrunken name app.barometer.ui.C2_2: androidx.compose.material3.MaterialThemeKt (a, b = MaterialTheme(colorScheme, shapes, typography, content)); hands on to it.
package app.barometer.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class C2_2 {
    private C2_2() {}

    /** The variant with a second scheme (motion) that this material3 has not: it is left out, and the changed bits of the later parameters move down. */
    public static void a(ColorScheme colorScheme, Object motionScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        int moved = (changed & 0xF) | ((changed >>> 3) & ~0xF);
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, moved, 0);
    }

    public static void b(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, 0);
    }
}
