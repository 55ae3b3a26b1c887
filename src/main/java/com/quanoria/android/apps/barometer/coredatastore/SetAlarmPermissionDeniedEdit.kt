/*
 * Builds a copy of a CorePreferences message with alarmPermissionDenied set to the captured flag,
 * behaving as a one-argument suspend function over the preferences. invoke runs a fresh instance
 * made by create on the input and returns the built copy without suspending.
 */
package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import preferences.CorePreferences

@Suppress("LocalVariableName", "PropertyName", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class SetAlarmPermissionDeniedEdit(
    @JvmField val denied: Boolean,
    continuation: Continuation<Any?>,
) : SuspendLambda(arity = 2, completion = continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance gets the same flag and its own scope, so the instance create is called
        // on keeps its scope untouched.
        val edit = SetAlarmPermissionDeniedEdit(denied, completion as Continuation<Any?>)
        edit.scope = value
        return edit
    }

    override fun invoke(preferences: Any?, completion: Any?): Any? =
        (create(preferences as CorePreferences, completion as Continuation<*>) as SetAlarmPermissionDeniedEdit)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Any failure passed in is thrown before the builder is touched.
        `$result`.getOrThrow()
        return (this.scope as CorePreferences).toBuilder().apply {
            alarmPermissionDenied = denied
        }.build()
    }
}
