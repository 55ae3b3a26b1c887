/*
 * Two-argument suspend lambda that carries a float given at construction. When run, it passes that
 * float into a builder obtained from its input and returns what the builder produces. create binds
 * the input to a new instance, and invoke runs that instance at once, so the body finishes without
 * suspending.
 */
package app.preferences2;

import Bb.D_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.measurement.x1_2;

public final class BuildFloatLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final float scale;

    public BuildFloatLambda(float f, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scale = f;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BuildFloatLambda copy = new BuildFloatLambda(this.scale, continuation);
        copy.input = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to nb.b_2, so an argument of any other type fails here with
        // ClassCastException before the body runs.
        return ((BuildFloatLambda) create((nb.b_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = Gb.a_2.COROUTINE_SUSPENDED;
        x1_2.F(obj);

        nb.b_2 inputState = (nb.b_2) this.input;
        // The input's n() result is cast to nb.a_2 and given the captured scale through g. The
        // builder's a() is the lambda's result.
        nb.a_2 builder = (nb.a_2) inputState.n();
        float originalScale = this.scale;
        builder.g(originalScale);
        return builder.a();
    }
}
