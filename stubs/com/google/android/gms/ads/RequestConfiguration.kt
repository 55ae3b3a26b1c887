// Stand-in for AdMob's com.google.android.gms.ads.RequestConfiguration: holds the test device ids.
package com.google.android.gms.ads

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds: List<String> = emptyList()
        fun setTestDeviceIds(ids: List<String>?): Builder = apply { testDeviceIds = ids ?: emptyList() }
        fun build() = RequestConfiguration(testDeviceIds)
    }
}
