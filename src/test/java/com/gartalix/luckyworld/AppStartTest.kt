package com.gartalix.luckyworld

import android.os.Looper
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreProvider
import standin.GameServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: GameServer

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.register()
        server = GameServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun startShowsTheGameAndSetsTheToken() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Lives: 3", activity.requireViewById<TextView>(R.id.lives).text.toString())
        val deadline = System.currentTimeMillis() + 5000
        while (EntryApp.appToken.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(EntryApp.appToken, EntryApp.appToken.matches(Regex("com\\.gartalix\\.luckyworld_\\d+")))
    }
}
