// Stand-in for AdMob's com.google.android.gms.ads.AdError and LoadAdError: code, message and domain of a failure.
package com.google.android.gms.ads

open class AdError(private val code: Int, private val message: String, private val domain: String) {
    fun getCode() = code
    fun getMessage() = message
    fun getDomain() = domain
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    fun getResponseInfo(): ResponseInfo? = null
}
