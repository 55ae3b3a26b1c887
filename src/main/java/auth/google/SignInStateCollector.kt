/*
 * Emits one NoTokenResult to its collector, then finishes.
 */
package auth.google

import app.error.EmptyResult as NoTokenResult
import kotlinx.coroutines.flow.FlowCollector

val SignInStateCollector: suspend FlowCollector<Any>.() -> Unit = {
    emit(NoTokenResult)
}
