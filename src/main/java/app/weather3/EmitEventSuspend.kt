/*
 * Republishes each prediction result pair unchanged on the owner's _altitudeFlow.
 */
package app.weather3

class EmitEventSuspend(private val owner: WidgetUpdater) {
    suspend fun run(result: Pair<Boolean, AltitudePredictor.PredictionResult?>) {
        owner._altitudeFlow.emit(result)
    }
}
