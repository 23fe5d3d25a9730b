package com.gartalix.luckyworld

import android.widget.TextView
import com.gartalix.luckyworld.entity.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.GameServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private var server: GameServer? = null

    @Before
    fun setUp() {
        EntryApp.devConfig = null
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun startShowsTheGameAndSetsTheToken() {
        val activity = launchApp()
        waitFor("the app token") { EntryApp.appToken.isNotEmpty() }
        assertEquals("Lives: 3", activity.requireViewById<TextView>(R.id.lives).text.toString())
        assertTrue(EntryApp.appToken, EntryApp.appToken.matches(Regex("com\\.gartalix\\.luckyworld_\\d+")))
    }

    @Test
    fun configArrivesFromTheServer() {
        server = GameServer()
        launchApp()
        waitFor("the config") { EntryApp.devConfig != null }
        val config = EntryApp.devConfig!!
        assertEquals("com.gartalix.luckyworld", config.appId)
        assertEquals("com.gartalix.luckyworld", server!!.configQueries.single()["aid"])
        assertEquals(listOf("http://localhost:8765/instances"), config.ktApiEndpoints)
        assertEquals(listOf("http://localhost:8765/events"), config.eventApiEndpoint)
    }

    @Test
    fun withoutServerTheFetchFailsAndTheGameStays() {
        val activity = launchApp()
        val result = runBlocking {
            MainActivity.fetchDevConfig(activity, activity.getString(R.string.config_url), "aid", "token")
        }
        assertTrue(result is Result.Error)
        waitFor("the game") { activity.requireViewById<TextView>(R.id.score).text == "Score: 0" }
        assertNull(EntryApp.devConfig)
    }

    @Test
    fun installIsRegisteredWithTheSameUuidOnEachStart() {
        val server = GameServer().also { server = it }
        val first = launchRegistered(server)
        val instance = server.instances.getValue(first.remoteInstanceId!!)
        assertEquals(first.prefs.getOrCreateUuid(), instance["lii"].asString)
        assertEquals("com.gartalix.luckyworld", instance["aid"].asString)
        assertTrue(instance["gaid"].asString.matches(Regex("\\d+")))
        val second = launchRegistered(server)
        val again = server.instances.getValue(second.remoteInstanceId!!)
        assertTrue(second.remoteInstanceId != first.remoteInstanceId)
        assertEquals(instance["lii"], again["lii"])
    }

    @Test
    fun adIdFallsBackToTheTimeWithoutPlayServices() {
        val before = System.currentTimeMillis()
        val id = runBlocking { launchApp().application.let { (it as EntryApp).getAdId() } }
        assertTrue(id.toLong() in before..System.currentTimeMillis())
    }

    @Test
    fun eventReachesTheSecondEndpointAfterTheFirstRefuses() {
        val server = GameServer().also { server = it }
        val activity = launchRegistered(server)
        EntryApp.devConfig = EntryApp.devConfig!!.copy(
            eventApiEndpoint = arrayListOf(server.base + "/missing", server.base + "/events")
        )
        val start = System.currentTimeMillis()
        activity.tryToPushEvents("""[{"e":"deposit","pid":7,"ets":1700000000000}]""")
        waitFor("the event") { server.events.isNotEmpty() }
        assertTrue(System.currentTimeMillis() - start >= 1000)
        val event = server.events.single()
        assertEquals(activity.remoteInstanceId, event["rid"].asLong)
        assertEquals("deposit", event["p"].asJsonArray[0].asJsonObject["e"].asString)
        waitFor("the flag") { activity.prefs.prefs.getBoolean("events_pushed", false) }
        Thread.sleep(1200)
        assertEquals(1, server.events.size)
    }
}
