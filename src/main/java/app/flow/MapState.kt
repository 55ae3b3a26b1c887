package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** [flow] mapped by [transform], started eagerly in [scope] and seeded from its current value. */
fun <T, R> mapState(scope: CoroutineScope, flow: StateFlow<T>, transform: (T) -> R): StateFlow<R> =
    flow.map(transform).stateIn(scope, SharingStarted.Eagerly, transform(flow.value))
