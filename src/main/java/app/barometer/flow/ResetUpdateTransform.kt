package app.barometer.flow

import app.settings3.AppSettings
import app.settings3.AppSettingsBuilder
import kotlin.coroutines.Continuation

/** Settings transform that marks the update notice as shown, every other field kept. */
class ResetUpdateTransform(arity: Int, completion: Continuation<*>?) : suspend (AppSettings) -> AppSettings {
    override suspend fun invoke(settings: AppSettings): AppSettings =
        (settings.toBuilder() as AppSettingsBuilder).apply { setWasUpdate4Shown(true) }.build() as AppSettings
}
