package com.quanoria.android.barometer.altimeter

import android.content.Intent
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
@Config(shadows = [ProcessStart::class, UntracedDevice::class])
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

    @Test
    fun theDrawersMoreApplicationsOpensTheDevelopersStorePage() {
        val activity = Host.launch()
        Host.click(activity, "More applications")
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("/store/apps/dev", store.data?.path)
    }
}
