/*
 * Chooses how upstream is collected into shared based on started. The two special started values
 * are compared by identity; any other value yields commands that either start collection, do
 * nothing, or call c() or d() on shared.
 */
package dc

// Collects [upstream] into [shared] as [started] commands.
suspend fun P_2(
    started: h0_2,
    upstream: h_2,
    shared: W_2,
    initialValue: Any?
) {
    // The cast throws if shared is not an ec.b_2.
    val sharedFlow = shared as ec.b_2
    if (started === g0_2.a) {
        upstream.collect(shared as i_2)
    } else if (started === g0_2.b) {
        // Waits for the first subscriber before collecting
        sharedFlow.h().p(N_2(2, null))
        upstream.collect(shared as i_2)
    } else {
        started.a(sharedFlow.h()).m().j { command: f0_2 ->
            when (command.ordinal) {
                0 -> {
                    upstream.collect(shared as i_2)
                }
                1 -> {
                }
                2 -> {
                    // An identity match with m_2.b selects c(); any other value is passed to d().
                    if (initialValue === m_2.b) {
                        shared.c()
                    } else {
                        shared.d(initialValue)
                    }
                }
                else -> throw Bb.g_2()
            }
        }
    }
}
