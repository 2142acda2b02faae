package com.solrerio

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** The notification-access opt-in: whether access is granted, and asking the user for it. */
interface NotificationAccessOptInApi {
    fun isAccessGranted(): Boolean

    fun requestAccess(): CompletableFuture<Boolean>
}

/** The library's dispatchers: [main] runs on the main thread. */
class LibraryDispatchers {
    private val main = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()

    fun main(): CoroutineDispatcher = main
}

/** The phone's notification access for the companion's notification [listener]. */
class NotificationAccessManager(private val context: Context, private val listener: ComponentName) {
    @Volatile
    private var settingsClosed: CompletableDeferred<Unit>? = null

    fun isAccessGranted(): Boolean =
        context.getSystemService(NotificationManager::class.java).isNotificationListenerAccessGranted(listener)

    /**
     * Opens the system's notification-access screen for the listener and suspends until the user
     * leaves it; then tells whether access is granted.
     */
    suspend fun requestAccess(): Boolean {
        val closed = CompletableDeferred<Unit>().also { settingsClosed = it }
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS)
            .putExtra(Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME, listener.flattenToString())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        closed.await()
        return isAccessGranted()
    }

    /** The user came back from the notification-access screen. */
    fun onSettingsClosed() {
        settingsClosed?.complete(Unit)
    }
}
