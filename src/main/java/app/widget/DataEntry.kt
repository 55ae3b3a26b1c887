package app.widget

// One result of a reading for the autosave service: the save (WidgetUpdate), the level check, the
// time-based notice and the higher/lower change.
interface DataEntry

data class LevelEntry(val pressure: Float) : DataEntry

data class HumidityItem(val value: Float) : DataEntry

data class PressureChangeEntry(val change: Float, val pressure: Float) : DataEntry
