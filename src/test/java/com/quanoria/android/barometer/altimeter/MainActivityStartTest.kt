package com.quanoria.android.barometer.altimeter

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.feedback.FeedbackSheet
import com.quanoria.android.apps.recommendation.lib.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The program's start: App from the manifest, then MainActivity through the launcher intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (instrumentedPackages names it apart): the intro shows only on the first
// program start of a sandbox, and other whole-program test classes start it before.
@Config(shadows = [ProcessStart::class, UntracedDevice::class], instrumentedPackages = ["com.quanoria.android.barometer.altimeter"])
class MainActivityStartTest {
    @After
    fun reset() = Host.resetApp()

    @Test
    fun theRootShowsTheTopLevelDestinationsAndTheDrawer() {
        val texts = Host.texts(Host.launch())
        val destinations = listOf("Sea level", "Ground", "Altimeter", "Map", "History")
        val drawer = listOf("Premium", "Account", "Settings", "Contact us")
        assertTrue(texts.toString(), texts.containsAll(destinations + drawer))
    }

    @Test
    fun theDrawersIntroShowsTheIntroPagesUntilSkipped() {
        val activity = Host.launch()
        Host.click(activity, "Intro")
        assertTrue(Host.texts(activity).contains("Skip intro"))
        Host.click(activity, "Skip intro")
        Host.idle(2000)
        assertFalse(Host.texts(activity).contains("Skip intro"))
    }

    /** A tall screen, so the drawer's last rows are laid out. */
    @Test
    @Config(qualifiers = "h900dp")
    fun theDrawersShareOpensTheShareChooser() {
        val activity = Host.launch()
        Host.click(activity, "Share with friends")
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
    }

    /** The sheet's button hands the numbered questions to the system's send chooser, then the sheet goes. */
    @Test
    fun theDrawersContactUsShowsTheFeedbackSheetWhichSendsTheQuestions() {
        val activity = Host.launch()
        Host.click(activity, "Contact us")
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackSheet>().single()
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.title)!!.text.startsWith("Feedback title: "))
        sheet.requireView().findViewById<View>(R.id.button)!!.performClick()
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("1. Question feature1\n\n\n2. Question feature2") && text.contains("9. Question feature9"))
        Host.idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is FeedbackSheet })
    }

    @Test
    fun theDrawersMoreApplicationsOpensTheDevelopersStorePage() {
        val activity = Host.launch()
        Host.click(activity, "More applications")
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("/store/apps/dev", store.data?.path)
    }
}
