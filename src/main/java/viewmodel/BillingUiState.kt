package viewmodel

import model.MSubscriptionBundle

/** What the subscription screen shows: the selected plan and the plans on sale (null while loading). */
data class BillingUiState(val monthlySelected: Boolean, val bundle: MSubscriptionBundle?)
