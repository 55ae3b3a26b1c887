package logging

import app.log.AppLogger

/** Debug line of the lifecycle library. */
fun logDebug(message: String) = AppLogger.instance.logDebug("halo_lifecycle_lib", message)
