package weather.ui2

import weather.ui.WeatherUI

/** What the weather sheet shows: the weather once it is known, a progress indicator before. */
sealed interface HigherLowerNotification

/** The weather is known. */
data class AutosaveNotification(val weather: WeatherUI) : HigherLowerNotification

/** Waiting for the weather. */
data object LevelNotification : HigherLowerNotification
