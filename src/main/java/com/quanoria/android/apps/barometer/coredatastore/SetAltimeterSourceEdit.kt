/*
 * Builds a copy of a CorePreferences message with altimeterSource set from the captured
 * AltimeterSource, behaving as a one-argument suspend function. invoke runs a fresh instance from
 * create, which carries source over and stores the input as scope. invokeSuspend rethrows any
 * failure passed in and returns the copy without suspending.
 */
package com.quanoria.android.apps.barometer.coredatastore

import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import preferences.CorePreferences

@Suppress("LocalVariableName", "PropertyName", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class SetAltimeterSourceEdit(
    @JvmField val source: AltimeterSource,
    continuation: Continuation<Any?>,
) : SuspendLambda(arity = 2, completion = continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val edit = SetAltimeterSourceEdit(source, completion as Continuation<Any?>)
        edit.scope = value
        return edit
    }

    override fun invoke(preferences: Any?, completion: Any?): Any? =
        (create(preferences as CorePreferences, completion as Continuation<*>) as SetAltimeterSourceEdit)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        `$result`.getOrThrow()
        return (this.scope as CorePreferences).toBuilder().apply {
            // Stores the constant's position, so the first constant is saved as 0, and reordering
            // the enum changes which source a stored number maps to.
            altimeterSource = source.ordinal
        }.build()
    }
}
