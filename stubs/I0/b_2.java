// Replacement for the shrunken name I0.b_2: androidx.compose.ui.graphics.vector.VectorPainterKt (c = rememberVectorPainter); hands on to it.
package I0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

public final class b_2 {
    private b_2() {
    }

    public static VectorPainter c(ImageVector image, Composer composer) {
        return VectorPainterKt.rememberVectorPainter(image, composer, 0);
    }
}
