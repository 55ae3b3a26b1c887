package app.callbacks

import app.ads.result.AdResult

/** The caller of a feature unlock, waiting for the rewarded ad's result. */
typealias Completion = (AdResult) -> Unit
