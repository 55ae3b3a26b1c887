/*
 * Builds a copy of a CorePreferences message with accessToken replaced by the captured string,
 * behaving as a one-argument suspend function. invoke runs a fresh instance from create, which
 * carries the string over and stores the input as scope. invokeSuspend returns the copy without
 * suspending.
 */
package com.quanoria.android.apps.barometer.coredatastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import preferences.CorePreferences

@Suppress("LocalVariableName", "PropertyName", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class SetAccessTokenEdit(
    @JvmField val accessToken: String,
    continuation: Continuation<Any?>,
) : SuspendLambda(arity = 2, completion = continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val edit = SetAccessTokenEdit(accessToken, completion as Continuation<Any?>)
        edit.scope = value
        return edit
    }

    override fun invoke(preferences: Any?, completion: Any?): Any? =
        (create(preferences as CorePreferences, completion as Continuation<*>) as SetAccessTokenEdit)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // A failed incoming result is rethrown here, and then no copy is built.
        `$result`.getOrThrow()
        return (this.scope as CorePreferences).toBuilder().apply {
            // The qualifier is needed because inside apply a bare accessToken names the builder's
            // own field, which would assign the field to itself.
            accessToken = this@SetAccessTokenEdit.accessToken
        }.build()
    }
}
