// Replacement for the shrunken name androidx.compose.ui.layout.d_2 (world B): LayoutKt
// (modifierMaterializerOf, hidden from Kotlin in this version); hands on to it.
package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class d_2 {
    private d_2() {
    }

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> n(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }
}
