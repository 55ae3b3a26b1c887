package app.ads.error

import com.google.android.gms.ads.AdError

/** A full-screen ad that failed to show, with the SDK's error. */
class AdLoadException(val adError: AdError) : Exception(adError.getMessage())
