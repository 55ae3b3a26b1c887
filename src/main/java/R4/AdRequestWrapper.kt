package R4

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/** Where a banner sits. */
enum class BannerPosition { Bottom }

/** An ad request of the SDK. */
class AdRequestWrapper(val request: AdRequest)

class AdRequestBuilder {
    val builder = AdRequest.Builder()
}

/** A failed ad load, with the SDK's error. */
class AdLoadError(val error: LoadAdError) : Exception(error.getMessage()) {
    fun describe() = "Code=${error.getCode()}, Message=${error.getMessage()}"

    override fun toString() = describe()
}
