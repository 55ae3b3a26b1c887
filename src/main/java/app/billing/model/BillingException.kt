package app.billing.model

/** A billing call the store answered with [code] (a BillingClient.BillingResponseCode) instead of OK. */
class BillingException(val code: Int, message: String) : Exception("$message (code $code)")
