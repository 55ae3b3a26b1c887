package app.ads.adapter

import kotlin.time.Duration

/** Whether the settings list offers a rewarded ad that removes the ads for a while. */
sealed interface AdFreeState

/** No rewarded ad is set up. */
object NoAdFree : AdFreeState

/** A rewarded ad removes the ads for duration. */
class AdFreeUntil(val duration: Duration) : AdFreeState
