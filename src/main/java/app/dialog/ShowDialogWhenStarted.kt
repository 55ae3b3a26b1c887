package app.dialog

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope

// waits until the fragment has reached the started state
suspend fun CoroutineScope.ShowDialogWhenStarted(
    fragment: BaseDialogFragment
) {
    // The block is empty; the call only suspends until the fragment is started.
    fragment.withStarted { }
}
