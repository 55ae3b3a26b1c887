package app.camera

import altitude.MslPressureEntry

/** Holds the derived sea-level pressure entry once there is one. */
class CameraResult {
    var entry: MslPressureEntry? = null
}
