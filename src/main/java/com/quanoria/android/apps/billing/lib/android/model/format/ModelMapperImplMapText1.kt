/*
 * Builds a display label for a pricing phase from its title and its billing period written in
 * words. The parsed period is reduced to its largest nonzero unit, in singular form when that unit
 * equals one. Kind 1 joins title and period with a slash, and any other kind puts the mFor
 * resource string between them.
 */
package com.quanoria.android.apps.billing.lib.android.model.format

import billing.PricingPhaseInfo
import billingperiod.BillingPeriod
import com.quanoria.android.barometer.altimeter.R
import kotlin.jvm.internal.Lambda
import resources.ResourceProvider

internal class ModelMapperImplMapText1(private val mapper: ModelMapperImpl) : Lambda<String>(1), (PricingPhaseInfo) -> String {
  override fun invoke(it: PricingPhaseInfo): String {
    val billingPeriod = BillingPeriod.parse(it.billingPeriod)
    // Only the first matching branch counts. A period with years 1 and months 6 gives "1 " plus
    // the year string and drops the months. A period whose units are all zero falls through to "0
    // " plus the days string.
    val period = when {
      billingPeriod.years == 1 -> "1 " + ResourceProvider.context().getString(R.string.year)
      billingPeriod.years != 0 -> billingPeriod.years.toString() + " " + ResourceProvider.context().getString(R.string.years)
      billingPeriod.months == 1 -> "1 " + ResourceProvider.context().getString(R.string.month)
      billingPeriod.months != 0 -> billingPeriod.months.toString() + " " + ResourceProvider.context().getString(R.string.months)
      billingPeriod.days == 1 -> "1 " + ResourceProvider.context().getString(R.string.day)
      else -> billingPeriod.days.toString() + " " + ResourceProvider.context().getString(R.string.days)
    }

    val name = it.title

    return when (it.kind) {
      1 -> "$name / $period"
      else -> "$name ${ResourceProvider.context().getString(R.string.mFor)} $period"
    }
  }
}
