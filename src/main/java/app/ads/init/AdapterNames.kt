/*
 * Turns mediation adapter class names into short network labels, and finds the FragmentActivity
 * behind a possibly wrapped Context.
 */
package app.ads.init

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.ResponseInfo

// Short network name from the adapter's class name, with AdMob names unified
internal fun String.simplifyAdapterName() = this
    .split(".")
    .last()
    .replace("MediationAdapter", "")
    .replace("MobileAds", "AdMob")
    .replace("AdMobAdapter", "AdMob")

/**
 * When no adapter loaded, the nullable chain ends in null and toString turns it into the text
 * "null".
 */
internal fun ResponseInfo.getLoadedAdapterName() = (
    loadedAdapterResponseInfo
        ?.adapterClassName
        ?.simplifyAdapterName()
    ).toString()

/**
 * Follows baseContext recursively; a null receiver or a context that is no wrapper ends the search
 * with null.
 */
internal fun Context?.findFragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this

    is ContextWrapper -> baseContext?.findFragmentActivity()

    else -> null
}
