/*
 * Suspends until the lifecycle owner is at least started, then shows the dialog fragment using the
 * dialog key as its tag.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AddDialogWhenStarted(
    lifecycleOwner: LifecycleOwner,
    fragment: BaseDialogFragment,
    fragmentManager: FragmentManager,
    dialogKey: String
) {
    lifecycleOwner.withStarted {
        fragment.show(fragmentManager, dialogKey)
    }
}
