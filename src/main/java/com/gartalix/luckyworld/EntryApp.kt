package com.gartalix.luckyworld

import android.app.Application
import app.async.AdIdRequest
import com.gartalix.luckyworld.entity.DevConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * appToken is written asynchronously, so code reading it right after startup may still see the
 * empty string until the coroutine finishes.
 */
class EntryApp: Application() {
    override fun onCreate() {
        super.onCreate()
        // Fetch the app token on a background coroutine scope
        CoroutineScope(Dispatchers.Default).launch {
            appToken = fetchAppToken()
        }
    }

    /**
     * The token is the package name plus the current epoch milliseconds, e.g. "pkg_1700000000000",
     * so each launch yields a different value.
     */
    private suspend fun fetchAppToken(): String = coroutineScope {
        "${packageName}_${System.currentTimeMillis()}"
    }

    /**
     * The advertising id, or the current time in milliseconds where it can't be had.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAdId(): String =
        withContext(Dispatchers.IO, AdIdRequest(this, null) as suspend CoroutineScope.() -> String)

    companion object {
        var appToken: String = ""
        @JvmField
        var devConfig: DevConfig? = null
    }
}
