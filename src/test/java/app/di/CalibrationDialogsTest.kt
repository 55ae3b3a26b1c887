/*
 * Shows the barometer calibration content inside a bare ComponentActivity under Robolectric and
 * types values through its edit dialog. After each entry the test checks the latest toast, the
 * toast count and the value on screen. The screen's own Save hands the chosen source and manual
 * pressure to a lambda, which the test records.
 */
package app.di

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.altimeter.ui.UnitFormatter
import app.model.ParamType
import app.units.PressureUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalibrationDialogsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Opens the edit dialog, replaces the field's text and presses the Save inside the dialog. The
     * screen has its own Save outside any dialog, so the ancestor check picks the right one. The
     * final waitForIdle lets the toast and recomposition land before any assertion runs.
     */
    private fun enter(text: String) {
        compose.onNodeWithText("Edit").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement(text)
        compose.onNode(hasText("Save") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForIdle()
    }

    /** The manual sea-level pressure is kept only within 950..1050 hPa, both ends included, and can be cleared. */
    @Test
    fun manualPressureKeptOnlyWithinBounds() {
        // Holds the last pair passed to the save lambda, and stays null until the screen's Save is
        // pressed.
        var saved: Pair<ParamType, Float?>? = null
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric will only launch an activity that the package manager knows, so it is
        // registered first.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                // The current manual pressure starts as null, and values are shown in hPa.
                sensorCalibrationContent(ParamType.BAROMETER, null, PressureUnit.HPA, UnitFormatter(it), { kind, value -> saved = kind to value })
            }
        }
        // 949.9 lies just below the lower bound, so the first toast names both bounds with two
        // decimals.
        enter("949.9")
        assertEquals("Value out of bounds (950.00 hPa - 1050.00 hPa)", ShadowToast.getTextOfLatestToast())
        enter("950")
        compose.onNodeWithText("950.00 hPa", substring = true).assertExists()
        // The comma entry is rejected: a second toast appears and the earlier accepted 950 stays
        // on screen.
        enter("1050,1")
        assertEquals(2, ShadowToast.shownToastCount())
        compose.onNodeWithText("950.00 hPa", substring = true).assertExists()
        enter("1050")
        // This is the screen's Save, outside the dialog, which calls the save lambda.
        compose.onNode(hasText("Save") and !hasAnyAncestor(isDialog())).performClick()
        assertEquals(ParamType.BAROMETER to 1050f, saved)
        // Cleared, the barometer source is saved without a manual pressure.
        compose.onNodeWithText("Clear").performClick()
        compose.onNode(hasText("Save") and !hasAnyAncestor(isDialog())).performClick()
        assertEquals(ParamType.BAROMETER to null, saved)
    }
}
