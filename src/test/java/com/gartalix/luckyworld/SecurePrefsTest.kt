package com.gartalix.luckyworld

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.secure.SecurePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreProvider

@RunWith(RobolectricTestRunner::class)
class SecurePrefsTest {
    @Test
    fun valuesAreKeptEncrypted() {
        AndroidKeyStoreProvider.register()
        val context = RuntimeEnvironment.getApplication()
        val prefs = SecurePrefs(context)
        val uuid = prefs.getOrCreateUuid()
        assertEquals(uuid, prefs.getOrCreateUuid())
        prefs.setStoredToken("push-token")
        assertEquals("push-token", prefs.getStoredToken())
        assertEquals("-11480447579417", prefs.getStoredLocale())
        val reopened = SecurePrefs(context)
        assertEquals(uuid, reopened.getOrCreateUuid())
        assertEquals("push-token", reopened.getStoredToken())
        val file = context.getSharedPreferences(context.packageName + "-11003706209561", Context.MODE_PRIVATE).all!!
        assertEquals(4, file.size)
        for ((key, value) in file) {
            for (clear in listOf(uuid, "push-token", "-11059540784409", "-11025181046041")) {
                assertFalse(key.contains(clear) || value.toString().contains(clear))
            }
        }
    }
}
