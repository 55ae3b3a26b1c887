/*
 * Builds the five autosave choices for the settings screen, each with a localized label taken from
 * the view model's context. A choice is selected when its interval's millis equals the stored
 * interval, and a stored 0 selects the none choice. The 3, 6 and 12 hour choices are locked while
 * autosave is disabled; the none and 24 hour choices never are.
 */
package app.settings4

import com.quanoria.android.barometer.settings.model.AutosaveInterval
import ui.notifications.AutosaveUI
import com.telvilor.coreui.R

class IntervalOptionsLoader(private val viewModel: SettingsViewModel) {

    fun load(intervalMillis: Long, autoSaveEnabled: Boolean): List<AutosaveUI> {
        val context = viewModel.context
        val no = AutosaveUI(AutosaveInterval.NONE, context.getString(R.string.none),
            intervalMillis == 0L, false)
        val h3 = AutosaveUI(AutosaveInterval.HOURS_3, context.getString(R.string.every_2_h),
            intervalMillis == AutosaveInterval.HOURS_3.millis,
            !autoSaveEnabled)
        val h6 = AutosaveUI(AutosaveInterval.HOURS_6, context.getString(R.string.every_6_h),
            intervalMillis == AutosaveInterval.HOURS_6.millis,
            !autoSaveEnabled)
        val h12 = AutosaveUI(AutosaveInterval.HOURS_12, context.getString(R.string.every_12_h),
            intervalMillis == AutosaveInterval.HOURS_12.millis,
            !autoSaveEnabled)
        val h24 = AutosaveUI(AutosaveInterval.HOURS_24, context.getString(R.string.every_24_h),
            intervalMillis == AutosaveInterval.HOURS_24.millis,
            false)
        return listOf(no, h3, h6, h12, h24)
    }
}
