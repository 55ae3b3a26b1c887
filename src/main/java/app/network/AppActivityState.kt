package app.network

/** State of the TCP client of an external receiver. */
sealed class AppActivityState {
    object NotStarted : AppActivityState()
    object Started : AppActivityState()
}

/** Connected with [config]. */
data class AppInfoDto(val config: ConnectionConfig) : AppActivityState()
