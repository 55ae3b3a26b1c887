/*
 * Holds the key, dialog flags and completion for one rewarded presentation.
 */
package app.rewarded

import app.callbacks.Completion

@ConsistentCopyVisibility
data class PresentationData internal constructor(
    val key: String?, val withAskDialog: Boolean, val withSuccessDialog: Boolean, val completion: Completion
)
