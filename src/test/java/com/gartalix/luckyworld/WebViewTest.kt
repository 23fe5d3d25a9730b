package com.gartalix.luckyworld

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.GameServer

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    private val server = GameServer()

    @After
    fun tearDown() {
        server.stop()
        listOf("is_disp_ad", "u_off", "is_cryp_sd").forEach(System::clearProperty)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun offerPageShowsFullscreenViewsAndChoosesFiles() {
        System.setProperty("is_disp_ad", "true")
        System.setProperty("u_off", "https://offer.example/start")
        val activity = launchRegistered(server)
        val webView = activity.requireViewById<PolicyWV>(R.id.webView)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.result).visibility)
        assertEquals("https://offer.example/start", shadowOf(webView).lastLoadedUrl)

        val chrome = shadowOf(webView).webChromeClient!!
        val frame = webView.parent as FrameLayout
        val video = View(activity)
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        assertEquals(video, frame.getChildAt(1))
        assertEquals(View.GONE, webView.visibility)
        chrome.onHideCustomView()
        assertEquals(1, frame.childCount)
        assertEquals(View.VISIBLE, webView.visibility)
        chrome.onHideCustomView()
        assertEquals(listOf(webView), (0 until frame.childCount).map(frame::getChildAt))

        var chosen: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        assertTrue(chrome.onShowFileChooser(webView, ValueCallback { chosen = it }, params))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertEquals(listOf(Uri.parse("content://media/1")), chosen!!.toList())
    }

    @Test
    fun interceptedUrlsReachTheirListener() {
        System.setProperty("is_cryp_sd", "true")
        System.setProperty("is_disp_ad", "true")
        System.setProperty("u_off", "https://offer.example/start")
        val activity = launchRegistered(server)
        val webView = activity.requireViewById<PolicyWV>(R.id.webView)
        val client = shadowOf(webView).webViewClient!!

        for (host in listOf("a", "b", "c", "a", "d", "e")) client.shouldInterceptRequest(webView, request("https://$host.example/p"))
        assertEquals("https://d.example/p", activity.prefs.prefs.getString("saved_string", null))

        client.shouldInterceptRequest(webView, request("https://a.example/p?-12373800776985=signup"))
        waitFor("the event") { server.events.isNotEmpty() }
        assertEquals("signup", server.events.single()["p"].asJsonArray[0].asJsonObject["e"].asString)

        client.shouldInterceptRequest(webView, request("https://-12330851104025/page"))
        assertEquals(View.VISIBLE, webView.visibility)
        client.shouldInterceptRequest(webView, request("https://-12330851104025/"))
        assertEquals(View.GONE, webView.visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.result).visibility)

        assertTrue(client.shouldOverrideUrlLoading(webView, "app://open-12433930319129"))
        val deepLink = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, deepLink.action)
        assertEquals(Uri.parse("app://open-12433930319129"), deepLink.data)

        assertTrue(client.shouldOverrideUrlLoading(webView, "-12751757899033/next"))
        assertEquals("-12751757899033/next", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("-11935714112793" to "-12008728556825"), shadowOf(webView).lastAdditionalHttpHeaders)
        assertNull(shadowOf(activity).nextStartedActivity)

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"))
        assertEquals("-12790412604697", shadowOf(activity).nextStartedActivity.action)
    }
}
