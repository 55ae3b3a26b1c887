package com.quanoria.android.barometer.premium

import androidx.fragment.app.FragmentTransaction as ContainerTransaction

// Default fragment content: adds nothing to the transaction.
internal object BillingViewContentLambda : Function2<ContainerTransaction, Int, Unit> {
    /**
     * Leaves the transaction empty, so the new container is committed without any fragment.
     */
    override fun invoke(transaction: ContainerTransaction, containerId: Int) {
    }
}
