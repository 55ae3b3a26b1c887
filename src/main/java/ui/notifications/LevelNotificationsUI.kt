/*
 * Holds a toggle, an optional hPa value with its readable text, and a change flag.
 */
package ui.notifications

data class LevelNotificationsUI(
    val isOn: Boolean,
    val valueInHpa: Float?,
    val readablePressure: String?,
    val wasChange: Boolean
)
