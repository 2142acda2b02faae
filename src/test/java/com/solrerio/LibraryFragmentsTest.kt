package com.solrerio

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.anyInt
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun authTokensComeFromTheAccountManager() {
        val accounts = AccountManager.get(app)
        val account = Account("me@example.com", "com.google")
        shadowOf(accounts).addAccount(account)
        accounts.setAuthToken(account, "oauth2:fitness", "token-1")
        assertEquals("token-1", AuthTokenUtil.getToken(app, account, "oauth2:fitness"))
        assertThrows(UserRecoverableAuthException::class.java) { AuthTokenUtil.getToken(app, account, "oauth2:drive") }
        val unknown = assertThrows(GoogleAuthException::class.java) { AuthTokenUtil.getToken(app, Account("x@example.com", "com.google"), "oauth2:fitness") }
        assertFalse(unknown is UserRecoverableAuthException)
        AuthTokenUtil.clearToken(app, "token-1")
        assertThrows(UserRecoverableAuthException::class.java) { AuthTokenUtil.getToken(app, account, "oauth2:fitness") }
    }

    @Test
    fun markerCallsReachTheRemoteBinderInOrder() {
        val calls = mutableListOf<String>()
        var zIndex = 0f
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                calls += when (code) {
                    19 -> "$code ${data.readFloat()} ${data.readFloat()}"
                    3 -> "$code ${data.readInt()} ${LatLng.CREATOR.createFromParcel(data).latitude}"
                    20 -> "$code ${data.readInt()}"
                    16 -> "$code ${data.readStrongBinder() === this}"
                    25 -> "$code ${data.readFloat().also { zIndex = it }}"
                    else -> "$code"
                }
                reply!!.writeNoException()
                when (code) {
                    8, 6 -> reply.writeString("m-$code")
                    4 -> reply.writeInt(1).also { LatLng(35.5, 139.5).writeToParcel(reply, 0) }
                    13, 16 -> reply.writeInt(1)
                    26 -> reply.writeFloat(zIndex)
                }
                return true
            }
        }
        val marker = MarkerDelegateProxy(remote)
        marker.setAnchor(0.5f, 1f)
        marker.setPosition(LatLng(10.0, 20.0))
        marker.setVisible(true)
        marker.remove()
        assertEquals(listOf("m-8", "m-6", 35.5, true, true), listOf(marker.id, marker.title, marker.position.latitude, marker.isInfoWindowShown,
            marker.equalsRemote(marker)))
        assertEquals(listOf("19 0.5 1.0", "3 1 10.0", "20 1", "1", "8", "6", "4", "13", "16 true"), calls)
        marker.setZIndex(2.5f)
        assertEquals(2.5f, marker.zIndex)
    }

    @Test
    fun delayedTaskRunsOnceAfterTheLatestSchedule() {
        var runs = 0
        var now = 1L
        val services = object : AppServices {
            override fun getContext() = app
            override fun getClock() = AppServices.Clock { now }
            override fun getLogger() = AppServices.Logger { AppServices.Log { _, _ -> } }
        }
        val task = object : DelayedTask(services) {
            override fun execute() {
                runs++
            }
        }
        task.schedule(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        task.schedule(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(0, runs)
        assertTrue(task.isScheduled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(1, runs)
        assertFalse(task.isScheduled)
        task.schedule(100)
        task.cancel()
        now = 5
        task.schedule(-1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(1, false), listOf(runs, task.isScheduled))
    }

    @Test
    fun touchingTheSnackbarPausesItsTimeout() {
        val behavior = SwipeDismissBehavior<View>()
        val helper = SwipeDismissTouchHelper(behavior)
        assertEquals(listOf(0.1f, 0.6f, 0), listOf("alphaStartSwipeDistance", "alphaEndSwipeDistance", "swipeDirection").map {
            SwipeDismissBehavior::class.java.getDeclaredField(it).apply { isAccessible = true }.get(behavior) })
        val snackbar = mock(Snackbar.SnackbarLayout::class.java)
        assertEquals(listOf(true, false), listOf(helper.canSwipe(snackbar), helper.canSwipe(View(app))))
        val layout = mock(CoordinatorLayout::class.java)
        `when`(layout.isPointInChildBounds(any(), anyInt(), anyInt())).thenReturn(true)
        val dismissed = mutableListOf<Int>()
        helper.dismissListener = SnackbarManager.Callback { dismissed += it }
        SnackbarManager.getInstance().show(2000, helper.dismissListener)
        helper.onTouchEvent(layout, snackbar, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(emptyList<Int>(), dismissed)
        helper.onTouchEvent(layout, snackbar, MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(SnackbarManager.DISMISS_EVENT_TIMEOUT), dismissed)
    }
}
