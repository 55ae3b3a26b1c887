// Replacement for the shrunken name f0.i2_2: material3's (private) elevation animatable of a floating action button, as far as it is called.
package f0

import androidx.compose.foundation.interaction.Interaction

interface i2_2 {
    suspend fun animateElevation(to: Interaction?)
}
