// Replacement for the shrunken name k1.o_2: outlined helpers (d = IllegalStateException(message), e = end the replace group, start the next and read its remembered value, j = append and close a toString).
package k1;

import androidx.compose.runtime.Composer;

public final class o_2 {
    private o_2() {
    }

    public static IllegalStateException d(String message) {
        return new IllegalStateException(message);
    }

    public static Object e(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static String j(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
