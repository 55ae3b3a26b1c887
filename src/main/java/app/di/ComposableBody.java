/*
 * Body for an empty composable lambda: it emits nothing and only skips its group when the composer
 * allows.
 */
package app.di;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBody implements Function2 {
    public static final ComposableBody INSTANCE = new ComposableBody();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The low two bits of the flags must equal 2. For example, 6 & 3 = 2 can skip, while 1 & 3
        // = 1 falls through; both paths return Unit.
        if ((((Number)object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
