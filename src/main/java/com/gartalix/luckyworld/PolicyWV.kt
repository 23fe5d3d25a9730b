package com.gartalix.luckyworld

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import app.async.FullscreenChromeClient

/**
 * The offer page. Its parent must be a FrameLayout, where a page's fullscreen view takes its place.
 */
@SuppressLint("SetJavaScriptEnabled")
class PolicyWV(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    @JvmField
    var customView: View? = null

    @JvmField
    val customLayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    var fileChooserCallback: FileChooserCallback? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webChromeClient = FullscreenChromeClient(this)
    }

    /**
     * Answers a page's file chooser request: true or false as onShowFileChooser would, or null to
     * leave it to the platform.
     */
    fun interface FileChooserCallback {
        fun handle(callback: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams): Boolean?
    }
}
