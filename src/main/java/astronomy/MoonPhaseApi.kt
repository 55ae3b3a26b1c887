package astronomy

import com.quanoria.android.apps.corestronomynetwork.model.MoonPhaseRequestBody
import com.quanoria.android.apps.corestronomynetwork.model.NetworkMoonPhase
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The moon-phase service: posts an observer and a style, answers with the URL of the phase image. */
interface MoonPhaseApi {
    @POST
    suspend fun requestMoonPhase(@Url url: String, @Body body: MoonPhaseRequestBody): Response<NetworkMoonPhase>
}
