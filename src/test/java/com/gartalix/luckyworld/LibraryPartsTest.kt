package com.gartalix.luckyworld

import android.os.Handler
import android.os.Message
import android.os.Parcel
import app.encoding.FieldDescriptor
import app.messaging.MainThreadDispatcher
import app.parcelable.StringIntParcel
import app.parcelable.StringPairParcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    private fun <T> readBack(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun safeParcelsReadBackWhatTheyWrite() {
        val counted = readBack({ StringIntParcel("coins", 42).writeToParcel(it, 0) }, StringIntParcel.CREATOR::createFromParcel)
        assertEquals("coins" to 42, counted.label to counted.count)
        val pair = readBack({ StringPairParcel(null, "second").writeToParcel(it, 0) }, StringPairParcel.CREATOR::createFromParcel)
        assertNull(pair.first)
        assertEquals("second", pair.second)
        val newer = readBack({
            val start = SafeParcelWriter.beginObjectHeader(it)
            SafeParcelWriter.writeString(it, 1, "label", false)
            SafeParcelWriter.writeLong(it, 9, 7L)
            SafeParcelWriter.writeInt(it, 2, 3)
            SafeParcelWriter.finishObjectHeader(it, start)
        }, StringIntParcel.CREATOR::createFromParcel)
        assertEquals("label" to 3, newer.label to newer.count)
    }

    @Test
    fun fieldDescriptorsCompareByNameAndProperties() {
        val plain = FieldDescriptor.of("score")
        assertEquals(FieldDescriptor("score", emptyMap()), plain)
        assertEquals(FieldDescriptor("score", emptyMap()).hashCode(), plain.hashCode())
        val tagged = FieldDescriptor("score", mapOf<Class<*>, Any>(String::class.java to "tag"))
        assertNotEquals(plain, tagged)
        assertNotEquals(plain, FieldDescriptor.of("lives"))
        assertEquals("FieldDescriptor{name=score, properties=[tag]}", tagged.toString())
    }

    @Test
    fun dispatcherConsumesOnlyPendingRequests() {
        val handler = MainThreadDispatcher.getInstance().handler
        val callback = Handler::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(handler) as Handler.Callback
        assertTrue(callback.handleMessage(Message.obtain(handler, 0, MainThreadDispatcher.PendingRequest())))
        assertThrows(NullPointerException::class.java) { callback.handleMessage(Message.obtain(handler, 0)) }
        assertFalse(callback.handleMessage(Message.obtain(handler, 1)))
    }
}
