/*
 * Receives Firebase Cloud Messaging callbacks and turns them into work for AutsaveWorkService or
 * into token and sync updates. onCreate registers a notification channel and injects
 * notificationsRepository, which token handling depends on. A data message is mapped by its "type"
 * entry to service_type extras and started as a service. A new token is saved, may trigger a
 * resubscription, and then a one-off sync that deletes older entries and refetches each stored
 * time-based item. Coroutines run in serviceScope and stop when onDestroy cancels serviceJob.
 */
package app.dravivia.barometerandaltimeter.framework.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.dravivia.barometerandaltimeter.MyApplication
import app.dravivia.barometerandaltimeter.core.work.service.AutsaveWorkService
import com.quanoria.android.barometer.altimeter.R
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import l3.wrap
import o3.FragmentHost
import p2.NotificationType
import s2.toData
import s2.toEntity
import t2.TimeBasedNotificationStorage
import u2.MessageType
import u2.NotificationsRepository

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Lazy, so application is read on first use in onCreate rather than at construction; the cast
     * fails unless the app's Application class is MyApplication.
     */
    val component by lazy(LazyThreadSafetyMode.NONE) { (application as MyApplication).graph }

    /**
     * Built at construction from MyApplication.instance, so that instance must exist before the
     * system creates this service.
     */
    private val preferences =
        TimeBasedNotificationStorage(MyApplication.instance.database.timeBasedNotificationDao())

    private val serviceJob = Job()
    /**
     * Every coroutine launched here, including the nested sync launch, is a child of serviceJob.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Default + serviceJob)

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    private fun dispatchDataMessage(message: RemoteMessage): Boolean {
        if (message.data.isEmpty()) {
            // data map was not set
            return false
        }

        // For example, a type equal to MessageType.NOTIFICATIONS.value yields one intent carrying
        // both the HIGHER_LOWER and LEVEL types, while a missing or unknown type falls to
        // AUTOSAVE.
        val intent = when (message.data["type"]) {
            MessageType.TIME_BASED_NOTIFICATIONS.value -> {
                Intent(this, AutsaveWorkService::class.java).apply {
                    putExtra("service_type", NotificationType.TIME_BASED_NOTIFICATION.value)
                }
            }

            MessageType.NOTIFICATIONS.value -> {
                Intent(this, AutsaveWorkService::class.java).apply {
                    putExtra("service_type", NotificationType.HIGHER_LOWER_NOTIFICATION.value)
                    putExtra("service_type_2", NotificationType.LEVEL_NOTIFICATIONS.value)
                }
            }

            else -> {
                Intent(this, AutsaveWorkService::class.java).apply {
                    putExtra("service_type", NotificationType.AUTOSAVE.value)
                }
            }
        }

        // From API 26 a service started from the background must go through
        // startForegroundService, and the started service then has to call startForeground
        // promptly or the system reports an error against the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(intent)
        } else {
            applicationContext.startService(intent)
        }
        return false
    }

    private fun createNotificationChannel3() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val descriptionText = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Notifications posted to this channel must use this id; creating a channel whose id
            // already exists only updates its name and description.
            val channel = NotificationChannel("barometer_service_level_otification_channel", name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        println("================ onMessageReceived $message")
        dispatchDataMessage(message)
    }

    override fun onCreate() {
        super.onCreate()
        // The channel exists before any notification is posted, and inject must run before
        // notificationsRepository is touched, or the lateinit property throws
        // UninitializedPropertyAccessException.
        createNotificationChannel3()
        component.inject(this)
    }

    override fun onDestroy() {
        // Cancelling serviceJob stops any pending save, resubscription or sync; an interrupted
        // sync never reaches finishSync.
        serviceJob.cancel()
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        println("----------- onNewToken $token")
        val host = FragmentHost(this)

        // Read before saveToken so it reflects whether a token existed before this one.
        val sub = host.getSavedToken() != null

        serviceScope.launch {
            notificationsRepository.saveToken(token).let {
                // Both follow-up steps require saveToken to have returned true.
                if (it && !sub) {
                    // no token was stored before, so subscribe again
                    notificationsRepository.refreshSubscription()
                }

                if (it && !host.isSynced()) {
                    // Launched on serviceScope rather than as a child of this coroutine, so the
                    // outer coroutine finishes without waiting, yet this one is still cancelled
                    // with serviceJob.
                    serviceScope.launch {
                        var startSync = true

                        val preferencesValues = preferences.getAll()

                        // sync only if the timestamp isn't Epoch
                        if (host.getLastSyncTime() != 0L) {
                            // A false result leaves startSync false, which skips the refetch and
                            // finishSync so the sync is attempted again when a later token finds
                            // the host unsynced.
                            val deleteResult = notificationsRepository.deleteOlderThan(host.getLastSyncTime())
                            if (!deleteResult) {
                                // something went wrong, try next time
                                startSync = false
                            }
                        }

                        // Each item is refetched and stored back under its own id; a null fetch
                        // marks the sync failed, but the loop still processes the remaining items.
                        // With no stored items, startSync stays true and the sync is marked
                        // finished at once.
                        if (startSync && preferencesValues.isNotEmpty()) {
                            preferencesValues.forEach { preferenceItem ->
                                val entity = preferenceItem.toEntity().wrap()
                                notificationsRepository.fetchLatest(entity)?.let {
                                    preferences.insert(it.toData(preferenceItem.id))
                                } ?: run {
                                    startSync = false
                                }
                            }
                        }
                        // Reached with startSync true only when deletion and every refetch
                        // succeeded.
                        if (startSync) {
                            host.finishSync()
                        }
                    }
                }
            }
        }
    }
}
