package app.altimeter.ui

/** What turns the app's values into text for the screens; the program's one is [UnitFormatter]. */
interface ValueFormatter
