// Stand-in for Google's UMP consent SDK (com.google.android.ump): no consent service here; the consent info answers from what a test sets, and a required form counts as shown and accepted.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class ConsentInformation private constructor() {
    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }

    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    private var updated = false

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        updated = true
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun getConsentStatus(): Int = if (!updated) ConsentStatus.UNKNOWN else status

    fun canRequestAds(): Boolean = status != ConsentStatus.REQUIRED && status != ConsentStatus.UNKNOWN

    fun isConsentFormAvailable(): Boolean = consentRequired

    fun getPrivacyOptionsRequirementStatus(): PrivacyOptionsRequirementStatus =
        if (consentRequired) PrivacyOptionsRequirementStatus.REQUIRED else PrivacyOptionsRequirementStatus.NOT_REQUIRED

    companion object {
        internal val instance = ConsentInformation()

        /** Whether the user lives where consent is asked (set by tests); then it starts REQUIRED. */
        @JvmStatic
        var consentRequired = false
            set(value) {
                field = value
                status = if (value) ConsentStatus.REQUIRED else ConsentStatus.NOT_REQUIRED
            }

        /** The stored consent status. */
        @JvmStatic
        var status = ConsentStatus.NOT_REQUIRED

        /** How many consent or privacy-options forms were shown, for tests. */
        @JvmStatic
        var formsShown = 0
    }
}

object UserMessagingPlatform {
    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation.instance

    /** Shows the form when consent is required and still missing; the user accepts. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        if (ConsentInformation.status == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentInformation.formsShown++
            ConsentInformation.status = ConsentInformation.ConsentStatus.OBTAINED
        }
        listener.onConsentFormDismissed(null)
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: OnConsentFormDismissedListener) {
        ConsentInformation.formsShown++
        listener.onConsentFormDismissed(null)
    }
}
