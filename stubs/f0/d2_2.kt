// Replacement for the shrunken name f0.d2_2: the block material3 launches for each interaction (animates the elevation towards it).
package f0

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope

fun d2_2(target: i2_2, to: Interaction?, completion: Any?): suspend CoroutineScope.() -> Unit =
    { target.animateElevation(to) }
