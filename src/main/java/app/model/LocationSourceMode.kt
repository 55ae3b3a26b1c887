package app.model

/** Where locations come from; the device's own receiver is the only source. */
enum class LocationSourceMode {
    Device
}
