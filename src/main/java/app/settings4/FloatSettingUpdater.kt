/*
 * Saves the float as the stored altitude and, unlike the other updaters, emits no counter change.
 */
package app.settings4

internal class FloatSettingUpdater(
    private val owner: MainViewModel,
    private val floatValue: Float,
) {
    suspend operator fun invoke() {
        owner.preferences.setSavedAltitude(floatValue)
    }
}
