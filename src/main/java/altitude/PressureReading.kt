package altitude

/** How far, in metres, a position must move before its network altitude is looked up again. */
class PressureReading(val moveTheshold: Float)
