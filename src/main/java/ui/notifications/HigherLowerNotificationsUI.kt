/*
 * Holds a toggle, an optional hPa threshold with readable text, and two flags.
 */
package ui.notifications

data class HigherLowerNotificationsUI(
    val isOn: Boolean,
    val thresholdValueInHpa: Float?,
    val readablePressure: String?,
    val wasChange: Boolean,
    val canSubtract: Boolean
)
