/*
 * A composable callable whose invoke draws nothing, and EMPTY is one shared instance of it.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable

class EmptyContentLambda {

    @Composable
    operator fun invoke() { }

    companion object {
        val EMPTY = EmptyContentLambda()
    }
}
