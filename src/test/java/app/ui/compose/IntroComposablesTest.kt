/*
 * Renders showIntroPage in a bare activity and clicks through it by visible text. A RuleChain
 * first registers ComponentActivity with the shadow package manager and only then lets the compose
 * rule start. A counter in the close callback proves the intro closes exactly once, and only from
 * its last button. A null page runs the full intro with a skip option. Page 4 shows a single
 * what's-new page without one.
 */
package app.ui.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntroComposablesTest {
    /**
     * Not a rule on its own; it runs inside the chain below, after the activity is registered.
     */
    val compose = createComposeRule()

    /** The compose rule starts a ComponentActivity, which this app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                // Adds the activity only when it is missing, so a repeat registration does
                // nothing.
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    /** Next walks the four intro pages; the last one's button closes the intro. */
    @Test
    fun nextWalksTheFourPagesThenCloses() {
        var closed = 0
        compose.setContent { showIntroPage(null, { closed++ }, Modifier) }
        compose.onNodeWithText("Intro title 1").assertExists()
        compose.onNodeWithText("Skip intro").assertExists()
        // Three Next clicks lead from the first page to the fourth and last.
        repeat(3) { compose.onNodeWithText("Next").performClick() }
        compose.onNodeWithText("Intro title 7").assertExists()
        // Reaching the last page does not close the intro; only its button does.
        assertEquals(0, closed)
        compose.onNodeWithText("Get started").performClick()
        assertEquals(1, closed)
    }

    /** What's new (page 4) is one page with no skip; its button closes it. */
    @Test
    fun whatsNewIsOnePageWithoutSkip() {
        var closed = 0
        // Passing 4 instead of null selects the single what's-new page.
        compose.setContent { showIntroPage(4, { closed++ }, Modifier) }
        compose.onNodeWithText("Update 4 1 title").assertExists()
        compose.onNodeWithText("Skip intro").assertDoesNotExist()
        compose.onNodeWithText("Get started").performClick()
        assertEquals(1, closed)
    }
}
