/*
 * Reduces two Boolean inputs to their logical OR inside a three-argument suspend lambda. invoke
 * unboxes the first two arguments and takes the third as the continuation. It copies the two
 * values into a fresh instance and runs that instance's body straight away. Both kind values
 * follow the same path and give the same answer.
 */
package app.callbacks;

import com.google.android.gms.internal.measurement.x1_2;

public final class AnyTrueCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * Set by invoke on the fresh instance only; the instance that receives the invoke call keeps
     * its own values untouched.
     */
    public boolean first;
    public boolean second;

    public AnyTrueCheck(int arity, kotlin.coroutines.Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 and every other kind build identical copies except for the kind they pass on, so
        // the result does not depend on it.
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                AnyTrueCheck anyTrueCheck = new AnyTrueCheck(3, (kotlin.coroutines.Continuation) obj3, 0);
                anyTrueCheck.first = booleanValue;
                anyTrueCheck.second = booleanValue2;
                return anyTrueCheck.invokeSuspend(Bb.D_2.a);
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                boolean booleanValue4 = ((Boolean) obj2).booleanValue();
                AnyTrueCheck anyTrueCheck2 = new AnyTrueCheck(3, (kotlin.coroutines.Continuation) obj3, 1);
                anyTrueCheck2.first = booleanValue3;
                anyTrueCheck2.second = booleanValue4;
                return anyTrueCheck2.invokeSuspend(Bb.D_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = Gb.a_2.COROUTINE_SUSPENDED;
                x1_2.F(obj);
                z = this.first;
                boolean z2 = this.second;
                // False only when both inputs are false; (false, true), (true, false) and (true,
                // true) all fall through to the final return of true.
                if (!z && !z2) {
                    return false;
                }
                break;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = Gb.a_2.COROUTINE_SUSPENDED;
                x1_2.F(obj);
                z = this.first;
                boolean z3 = this.second;
                if (!z && !z3) {
                    return false;
                }
                break;
        }
        return true;
    }
}
