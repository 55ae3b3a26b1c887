/*
 * When invoked, first emits AppHelpers.ContentContainer with an empty body, passing j_2.G(size),
 * and then draws content after it.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import app.support.util.AppHelpers
import com.facebook.appevents.j_2

class SpacedContentLambda(
    private val size: Float,
    private val content:  @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        AppHelpers.ContentContainer(j_2.G(size)) { }
        content()
    }
}
