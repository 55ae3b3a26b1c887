// The app's R8-merged helper A1.ComposerUpdater: the error for an element a collection must not hold.
package A1

object ComposerUpdater {
    /** The error for the iterator's next element, which was not expected. */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected element: " + iterator.next())
}
