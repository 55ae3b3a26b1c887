/*
 * Pairs an optional name with its progress information.
 */
package app.ads.internal

import progress.ProgressInfo

class ProgressEntry(
    val name: String?,
    val progress: ProgressInfo
)
