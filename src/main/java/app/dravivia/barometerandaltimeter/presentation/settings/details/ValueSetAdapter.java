/*
 * Turns a Function1 that accepts Float, or any supertype of Float, into a Function1<Float, Unit>.
 * The unchecked cast holds because a function taking a supertype accepts any Float. Invoking the
 * wrapper unboxes the value, passes it on and returns Unit.INSTANCE; a null Float throws
 * NullPointerException during unboxing.
 */
package app.dravivia.barometerandaltimeter.presentation.settings.details;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ValueSetAdapter extends Lambda<Unit> implements Function1<Float, Unit> {
    final Function1<Float,Unit> onValueSet;

    @SuppressWarnings("unchecked")
    ValueSetAdapter(final Function1<? super Float, Unit> onValueSet) {
        super(1);
        this.onValueSet = (Function1<Float, Unit>) onValueSet;
    }

    public final void perform(float value) {
        onValueSet.invoke(value);
    }

    @Override
    public Unit invoke(Float value) {
        perform(value.floatValue());
        return Unit.INSTANCE;
    }
}
