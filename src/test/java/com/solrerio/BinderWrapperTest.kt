/*
 * Checks that BinderWrapper sends a one-way transaction to a local Binder. The remote checks the
 * interface token before it reads the caller's string, gets no reply parcel, and sees FLAG_ONEWAY.
 * asBinder must return that same Binder.
 */
package com.solrerio

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BinderWrapperTest {
    @Test
    fun oneWayCallReachesBinderWithInterfaceTokenFirst() {
        val seen = mutableListOf<Any?>()
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // enforceInterface consumes and checks the token, so the string read next only
                // lines up if the wrapper wrote the token before the caller's data.
                data.enforceInterface("com.example.IRemote")
                seen.addAll(listOf(code, data.readString(), reply, flags))
                return true
            }
        }
        val wrapper = BinderWrapper(remote, "com.example.IRemote")
        val parcel = wrapper.obtainParcel()
        parcel.writeString("hello")
        wrapper.transactAndRecycle(7, parcel)
        assertEquals(listOf(7, "hello", null, IBinder.FLAG_ONEWAY), seen)
        assertSame(remote, wrapper.asBinder())
    }
}
