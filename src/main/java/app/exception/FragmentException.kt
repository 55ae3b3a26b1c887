/*
 * Base runtime exception that carries its fragment and an optional message.
 */
package app.exception

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
