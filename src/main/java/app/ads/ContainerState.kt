package app.ads

/** Whether a banner's view sits in a container, and whether a detached one may still be reused. */
interface ContainerState {
    val isExpired: Boolean
    val isAttached: Boolean
}

/** A banner not in any container; too old to reuse once expired. */
data class DetachedState(override val isExpired: Boolean) : ContainerState {
    override val isAttached: Boolean
        get() = false
}
