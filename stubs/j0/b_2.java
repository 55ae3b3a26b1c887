// Replacement for the shrunken name j0.b_2: merged Compose runtime statics (updateChangedFlags, Updater.set/update, mutableStateOf, ...); hands on to them.
package j0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class b_2 {
    private b_2() {
    }

    /** updateChangedFlags(flags) */
    public static int E(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set(value, block): the inlined body of the library's Updater.set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void A(Function2<?, ?, Unit> block, Composer composer, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2) block);
        }
    }

    /** Updater.update(value, block): the inlined body of the library's Updater.update. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void D(Function2<?, ?, Unit> block, Composer composer, Object value) {
        boolean inserting = composer.getInserting();
        if (inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            if (!inserting) {
                composer.apply(value, (Function2) block);
            }
        }
    }

    /** mutableStateOf(value) with the default policy. */
    public static <T> MutableState<T> v(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** rememberUpdatedState(value); the state it remembers is a MutableState. */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> z(T value, Composer composer) {
        // The changed flags are fixed at 0 here, where a compiled call passes the caller's flags.
        // The cast holds because rememberUpdatedState remembers a mutableStateOf, sets its value
        // each time and returns that state.
        return (MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** rememberCompositionContext() */
    public static CompositionContext y(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    /** CompositionLocalProvider(values, content) */
    @SuppressWarnings("unchecked")
    public static void b(ProvidedValue<?>[] values, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }

    /** invalidApplier() */
    public static void t() {
        ComposablesKt.invalidApplier();
    }
}
