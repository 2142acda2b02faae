package com.obdanex.sdk.plugin_obdanex_sdk

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService

/**
 * The app's notification listener. Access to it, granted by the user in the system settings, also
 * lets the app find and control the active media sessions.
 */
class NotificationAccessListener : NotificationListenerService() {
    companion object checker {
        /** Whether the user granted this listener notification access. */
        fun hasAccess(context: Context): Boolean {
            val manager = context.getSystemService(NotificationManager::class.java)
            return manager.isNotificationListenerAccessGranted(ComponentName(context, NotificationAccessListener::class.java))
        }
    }
}
