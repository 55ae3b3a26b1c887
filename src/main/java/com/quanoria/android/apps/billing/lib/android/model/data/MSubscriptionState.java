/*
 * Names the four subscription states, from already purchased to purchase available.
 */
package com.quanoria.android.apps.billing.lib.android.model.data;

public enum MSubscriptionState {Purchased, ChangePlanAvailable, FreeTrialAvailable, PurchaseAvailable}
