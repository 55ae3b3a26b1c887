package com.quanoria.android.barometer.altimeter

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
