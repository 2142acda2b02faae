package com.solrerio

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** A lifecycle observer whose methods carry @OnLifecycleEvent. */
interface gu3 : androidx.lifecycle.LifecycleObserver

/** Permission checks (ContextCompat). */
object yn0 {
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

/** The notification manager (NotificationManagerCompat). */
class et4 private constructor(private val manager: NotificationManagerCompat) {
    /** Whether the user lets this app post notifications. */
    fun a(): Boolean = manager.areNotificationsEnabled()

    companion object {
        fun f(context: Context): et4 = et4(NotificationManagerCompat.from(context))
    }
}

/** The locale list of a configuration (ConfigurationCompat). */
class rk0 private constructor(private val configuration: Configuration) {
    /** The locale at [index], or null. */
    fun c(index: Int): Locale? = ConfigurationCompat.getLocales(configuration).get(index)

    companion object {
        fun a(configuration: Configuration): rk0 = rk0(configuration)
    }
}

/** Notifications (NotificationCompat): [k] the builder, [i] the big-text style. */
object ds4 {
    class k(context: Context, channelId: String) {
        internal val builder = NotificationCompat.Builder(context, channelId)

        fun G(icon: Int) = apply { builder.setSmallIcon(icon) }

        fun v(largeIcon: Bitmap?) = apply { builder.setLargeIcon(largeIcon) }

        fun n(title: CharSequence?) = apply { builder.setContentTitle(title) }

        fun m(text: CharSequence?) = apply { builder.setContentText(text) }

        fun B(priority: Int) = apply { builder.setPriority(priority) }

        fun l(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }

        fun f(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }

        fun o(defaults: Int) = apply { builder.setDefaults(defaults) }
    }

    class i(builder: k) {
        private val style = NotificationCompat.BigTextStyle(builder.builder)

        fun p(title: CharSequence?) = apply { style.setBigContentTitle(title) }

        fun o(text: CharSequence?) = apply { style.bigText(text) }

        fun c(): Notification = style.build()!!
    }
}

object ef0 {
    /** The list's last element. */
    fun <T> q0(list: List<T>): T = list.last()
}
