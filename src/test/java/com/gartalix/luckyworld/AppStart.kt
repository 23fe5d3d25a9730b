package com.gartalix.luckyworld

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.GameServer
import java.io.File

/**
 * The app's start (README): the game's server stand-in, then MainActivity through EntryApp; prints
 * what the screen shows and saves it as target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = GameServer()
        try {
            val activity = launchRegistered(server)
            println("server got: config ${server.configQueries}, instances ${server.instances}")
            val root = activity.window.decorView
            show(root)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screen.png")
        } finally {
            server.stop()
        }
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is PolicyWV -> println("offer page: ${shadowOf(view).lastLoadedUrl}")
            is TextView -> if (view.text.isNotEmpty()) println("text: ${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
