/*
 * Builds a copy of a CorePreferences message whose access token is set to the empty string,
 * behaving as a one-argument suspend function over the preferences. invoke makes a fresh instance
 * through create, which stores the input as scope, then runs that instance's invokeSuspend, which
 * never suspends and returns the built copy.
 */
package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import preferences.CorePreferences

@Suppress("LocalVariableName", "PropertyName", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class InvalidateAccessTokenEdit(
    continuation: Continuation<Any?>,
) : SuspendLambda(arity = 2, completion = continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val edit = InvalidateAccessTokenEdit(completion as Continuation<Any?>)
        edit.scope = value
        return edit
    }

    override fun invoke(preferences: Any?, completion: Any?): Any? =
        (create(preferences as CorePreferences, completion as Continuation<*>) as InvalidateAccessTokenEdit)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // A failure passed in is rethrown here, before any copy is made.
        `$result`.getOrThrow()
        return (this.scope as CorePreferences).toBuilder().apply {
            accessToken = ""
        }.build()
    }
}
