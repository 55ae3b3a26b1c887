package app.settings4

import androidx.test.core.app.ApplicationProvider
import app.barometer.autosave.NotificationsRepository
import app.di.ComponentApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLog
import ui.notifications.TimeBasedNotificationUI

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class TimeBasedActionsTest {
    private val app = ApplicationProvider.getApplicationContext<ComponentApp>()

    @After
    fun tearDown() = app.stop()

    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun theScreensAddAndDeleteStoreTheNotificationAndLogIt() = runBlocking {
        app.startedSettings()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Built as the view model factory (id 19) builds it; the actions as TimeBasedNotificationsScreen binds them.
        val c = app.component
        val model = TimeBasedNotificationsViewModel(c.mainViewModel.get() as NotificationsRepository, c.createUnitFormatter())
        val action = { name: String, kind: Int -> ReminderActionBridge(1, model, TimeBasedNotificationsViewModel::class.java, name, "", 0, kind) }
        suspend fun awaitCount(n: Int) = withTimeout(5_000) { while (model.notifications.value.size != n) delay(20) }

        // A notification without weekdays is not added, nor logged.
        action("addNotification", 9)(TimeBasedNotificationUI("", 8, 30, emptyList(), "", ""))
        delay(300)
        assertEquals(0, model.notifications.value.size)
        assertEquals(emptyList<String>(), events().filter { it.endsWith("TimeBasedNotification") })

        action("addNotification", 9)(TimeBasedNotificationUI("", 8, 30, listOf(1, 3), "", ""))
        awaitCount(1)
        assertEquals(listOf(1, 3), model.notifications.value.single().days)

        action("deleteNotification", 11)(model.notifications.value.single())
        awaitCount(0)
        assertEquals(
            listOf("ActionAddTimeBasedNotification", "ActionDeleteTimeBasedNotification"),
            events().filter { it.endsWith("TimeBasedNotification") },
        )
    }
}
