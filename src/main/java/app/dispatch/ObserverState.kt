/*
 * Mutable focus configuration holding an enabled flag, eight directional request handles and
 * attach and detach callbacks, all plain fields that start false or null. The FocusConfig
 * overrides only read or write these fields and store the given callback lambdas as they are.
 */
package app.dispatch

import app.callbacks.FocusTransitionLambda

class ObserverState : FocusConfig {
    @JvmField var enabled: Boolean = false
    @JvmField var next: FocusRequestHandle? = null
    @JvmField var previous: FocusRequestHandle? = null
    @JvmField var up: FocusRequestHandle? = null
    @JvmField var down: FocusRequestHandle? = null
    @JvmField var left: FocusRequestHandle? = null
    @JvmField var right: FocusRequestHandle? = null
    @JvmField var start: FocusRequestHandle? = null
    @JvmField var end: FocusRequestHandle? = null

    /**
     * Typed with the shared lambda base class, so the setters can store a FocusTransitionLambda.
     */
    @JvmField var attachCallback: kotlin.jvm.internal.n_2? = null
    @JvmField var detachCallback: kotlin.jvm.internal.n_2? = null

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setDetachCallback(callback: FocusTransitionLambda) {
        detachCallback = callback
    }

    override fun setAttachCallback(callback: FocusTransitionLambda) {
        attachCallback = callback
    }
}
