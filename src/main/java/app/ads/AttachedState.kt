/*
 * Container state for a banner whose view has a parent; an attached banner is never expired.
 */
package app.ads

import android.view.ViewGroup

data class AttachedState(val container: ViewGroup) : ContainerState {
    override val isExpired: Boolean
        get() = false

    override val isAttached: Boolean
        get() = true

    override fun toString() = "Attached(container=$container)"
}
