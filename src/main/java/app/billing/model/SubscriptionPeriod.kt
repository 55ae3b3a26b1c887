package app.billing.model

/** The plan a subscriber owns. */
enum class SubscriptionPeriod { Monthly, Annual }
