/*
 * Maps a network moon-phase response to a MoonPhaseImage that carries only data.imageUrl, and
 * passes null through; the fetcher shares the single INSTANCE.
 */
package astronomy

import com.quanoria.android.apps.corestronomynetwork.model.NetworkMoonPhase
import astronomy.MoonPhaseImage

class MoonPhaseImageMapper : Function1<NetworkMoonPhase?, MoonPhaseImage?> {
    override fun invoke(networkMoonPhase: NetworkMoonPhase?): MoonPhaseImage? {
        return networkMoonPhase?.let { MoonPhaseImage(it.data.imageUrl) }
    }

    companion object {
        val INSTANCE = MoonPhaseImageMapper()
    }
}
