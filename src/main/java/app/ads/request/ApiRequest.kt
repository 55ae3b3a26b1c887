package app.ads.request

import R4.AdRequestWrapper
import app.ads.result.AdFormat
import app.ads3.LoadedAd

/** Loads one ad of a format from the ads SDK. */
abstract class ApiRequest {
    abstract fun getAdType(): AdFormat

    abstract suspend operator fun invoke(d: AdRequestWrapper): Result<LoadedAd>
}
