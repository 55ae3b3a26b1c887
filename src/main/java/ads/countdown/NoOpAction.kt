/*
 * A function object whose invoke does nothing.
 */
package ads.countdown

class NoOpAction : (() -> Unit) {
    override fun invoke() {
        // No operation
    }
}
