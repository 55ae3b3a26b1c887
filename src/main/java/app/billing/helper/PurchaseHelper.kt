package app.billing.helper

/** Held by the subscription screen's view model; it calls nothing on it. */
class PurchaseHelper
