/*
 * Starts one of two background jobs chosen by kind. Each launches a coroutine in the given scope
 * that waits for the first current user id from the repository, then either seeds scoped data or
 * fetches user features for that user.
 */
package app.ui

import app.ads2.ScopedRepository
import app.registry.AppRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LaunchAction(
    private val repository: AuthRepository,
    private val scopedRepository: ScopedRepository,
    private val coroutineScope: CoroutineScope,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // invoke returns right after launching; the seed call runs later, once
                // currentUserId emits.
                coroutineScope.launch {
                    scopedRepository.seedScopedForUser(repository.currentUserId.first())
                }
                Unit
            }
            else -> {
                // ActionGoogleLogin
                com.facebook.appevents.j_2.y(AppRegistry.delegate, "ActionGoogleLogin")
                // The event above is logged synchronously, before this coroutine fetches anything.
                coroutineScope.launch {
                    scopedRepository.fetchUserFeatures(repository.currentUserId.first())
                }
                Unit
            }
        }
    }
}
