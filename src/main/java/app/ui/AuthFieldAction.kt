/*
 * Adapts a two-argument callback into a Function2 whose behaviour is chosen by kind. Kinds 0 and 1
 * forward p2 as email or password text tagged with a FieldType, kind 2 shows a rewarded
 * interstitial before forwarding a parameter and percentage, and any other kind builds a map
 * detail route from coordinates.
 */
package app.ui

import app.ads2.AdsManager
import app.auth.register.FieldType
import app.model.ParamType
import app.premium.MapDetailRoute

class AuthFieldAction(
    private val callback: (Any?, Any?) -> Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // A null text is sent as an empty string, so for kinds 0 and 1 the callback always
                // receives a non-null String.
                val value = p2 as String?
                callback(FieldType.EMAIL, value ?: "")
            }
            1 -> {
                val value = p2 as String?
                callback(FieldType.PASSWORD, value ?: "")
            }
            2 -> {
                val paramType = p1 as ParamType
                val percentage = p2 as Float?
                val adsConfig = AdsManager.adsConfig ?: throw IllegalArgumentException("Required value was null.")
                adsConfig.showRewardedInterstitial(
                    onAdLoaded = null,
                    onAdError = null,
                    onDismissed = {
                        callback(paramType, percentage)
                    }
                )
            }
            else -> {
                val latitude = p1 as Double
                val longitude = p2 as Double
                // For latitude 1.5 and longitude 2.0 the route is
                // map_detail_data_route/latitude=1.5&longitude=2.0.
                callback(
                    MapDetailRoute,
                    "map_detail_data_route/latitude=$latitude&longitude=$longitude"
                )
            }
        }
        // Whatever the callback returns is dropped; invoke always yields Unit.
        return Unit
    }
}
