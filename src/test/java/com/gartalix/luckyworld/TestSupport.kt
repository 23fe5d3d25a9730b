package com.gartalix.luckyworld

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreProvider
import standin.GameServer

/**
 * Starts MainActivity as the app starts it, with the keystore stand-in registered.
 */
fun launchApp(): MainActivity {
    AndroidKeyStoreProvider.register()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Runs the main looper until the condition holds, for at most ten seconds.
 */
fun waitFor(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Launches the app against a fresh server stand-in and waits for the install to be registered. */
fun launchRegistered(server: GameServer): MainActivity {
    EntryApp.devConfig = null
    val activity = launchApp()
    waitFor("registration") { activity.remoteInstanceId != null }
    return activity
}
