package app.lifecycle

/**
 * Indicates an app start action displays content immediately.
 *
 * Once this result is processed, [AppStartLauncher] runs the [task] and
 * calls no further onAppStart listeners.
 */
internal data class DisplayingData(val task: () -> Unit) :
    AppStartResult
