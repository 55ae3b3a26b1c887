/*
 * Coroutine body that copies typed text into one of two text states, chosen by the field type, and
 * then refreshes both empty-field flags if validation is active. create builds a fresh copy bound
 * to a new continuation, and invoke builds that copy and runs its body at once; the body returns
 * without suspending. The five MutableState objects are held by reference, so writes here are seen
 * wherever those same states are read.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.auth.register.FieldType;
import com.google.android.gms.internal.measurement.x1_2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FieldValidationLambda extends SuspendLambda implements Function2 {
    public final FieldType $mode;
    public final String $text;
    public final MutableState<Boolean> $firstEmpty;
    public final MutableState<Boolean> $secondEmpty;
    public final MutableState<Boolean> $validating;
    public final MutableState<String> $firstText;
    public final MutableState<String> $secondText;

    /**
     * super(2, ...) declares arity two, matching invoke's scope and continuation arguments.
     */
    public FieldValidationLambda(FieldType fieldType, String str, MutableState<String> mutableState, MutableState<String> mutableState2, MutableState<Boolean> mutableState3, MutableState<Boolean> mutableState4, MutableState<Boolean> mutableState5, Continuation continuation) {
        super(2, continuation);
        this.$mode = fieldType;
        this.$text = str;
        this.$firstText = mutableState;
        this.$secondText = mutableState2;
        this.$validating = mutableState3;
        this.$firstEmpty = mutableState4;
        this.$secondEmpty = mutableState5;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same state references, so both instances read and write one set of
        // states.
        MutableState<Boolean> mutableState = this.$secondEmpty;
        return new FieldValidationLambda(this.$mode, this.$text, this.$firstText, this.$secondText, this.$validating, this.$firstEmpty, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; just the continuation reaches the new instance.
        FieldValidationLambda fieldValidationLambda = (FieldValidationLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never returns the suspended marker, so its result is dropped and Unit is
        // returned directly.
        fieldValidationLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x1_2.F(obj);
        // Ordinal 0 writes $firstText and ordinal 1 writes $secondText. Any further FieldType
        // constant throws NoWhenBranchMatchedException before any state changes.
        int ordinal = this.$mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            this.$secondText.setValue(this.$text);
        } else {
            this.$firstText.setValue(this.$text);
        }
        // Once validation is active, flag every field that is still empty
        if (this.$validating.getValue().booleanValue()) {
            // Both fields are checked, not just the edited one. For example, with first "a" and
            // second "" the result is firstEmpty false and secondEmpty true.
            if (this.$firstText.getValue().length() == 0) {
                this.$firstEmpty.setValue(Boolean.TRUE);
            } else {
                this.$firstEmpty.setValue(Boolean.FALSE);
            }
            if (this.$secondText.getValue().length() == 0) {
                this.$secondEmpty.setValue(Boolean.TRUE);
            } else {
                this.$secondEmpty.setValue(Boolean.FALSE);
            }
            // Only true is ever written here, so once validation is on, it stays on.
            this.$validating.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
