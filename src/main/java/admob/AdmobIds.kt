package admob

/**
 * The app's AdMob unit ids, read from resources in App.onCreate, and the callback handed to the
 * ads configuration.
 */
class AdmobIds {
    var bannerId: String? = null
    var interstitialId: String? = null
    var rewardedId: String? = null
    var openId: String? = null
    var callback: () -> Unit = {}
}
