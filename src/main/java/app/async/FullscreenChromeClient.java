/*
 * Shows a web page's custom (fullscreen) view by hiding the PolicyWV and adding the custom view to
 * the WebView's parent, recording it in webView.customView; onHideCustomView undoes this and shows
 * the WebView again. Both methods assume the parent is a FrameLayout: a null parent throws
 * NullPointerException, and another parent type fails the cast. File chooser requests go to the
 * WebView's FileChooserCallback when one is set.
 */
package app.async;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.gartalix.luckyworld.PolicyWV;

import kotlin.jvm.internal.Intrinsics;
import util.Utils;

public final class FullscreenChromeClient extends WebChromeClient {
    public final PolicyWV webView;

    @Override
    public final void onHideCustomView() {
        View customView = webView.customView;
        ViewParent parent = webView.getParent();
        // With a custom view recorded, only that view is removed, so the WebView stays in its
        // parent.
        if (customView != null) {
            if (parent == null) {
                throw new NullPointerException(Utils.decodeString(-7546257536281L));
            }
            ((FrameLayout) parent).removeView(this.webView.customView);
        } else {
            // Without a recorded view, the parent is emptied and the WebView is put back as its
            // only child.
            if (parent == null) {
                throw new NullPointerException(Utils.decodeString(-7821135443225L));
            }
            ((FrameLayout) parent).removeAllViews();
            // The parent read before removeAllViews takes the WebView back.
            ((FrameLayout) parent).addView(this.webView);
        }
        // These two steps run on both paths, so the next onShowCustomView starts from a visible
        // WebView with no recorded view.
        webView.customView = null;
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        Intrinsics.checkNotNullParameter(view, Utils.decodeString(-7211250087193L));
        Intrinsics.checkNotNullParameter(callback, Utils.decodeString(-7232724923673L));
        this.webView.setVisibility(View.GONE);
        // Uses the layout params kept on the WebView, so the custom view is sized as configured
        // there.
        view.setLayoutParams(this.webView.customLayoutParams);
        ViewParent parent = this.webView.getParent();
        if (parent == null) {
            throw new NullPointerException(Utils.decodeString(-7271379629337L));
        }
        ((FrameLayout) parent).addView(view);
        // Recording the view lets onHideCustomView remove just this view later.
        this.webView.customView = view;
    }

    public FullscreenChromeClient(PolicyWV webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
            WebChromeClient.FileChooserParams params) {
        PolicyWV.FileChooserCallback fileChooserCallback = this.webView.getFileChooserCallback();
        Boolean handled;
        if (fileChooserCallback == null) {
            handled = null;
        } else {
            handled = fileChooserCallback.handle(callback, params);
        }
        // No callback, or a callback that returns null, leaves the decision to the default
        // WebChromeClient behaviour.
        return handled == null ? super.onShowFileChooser(view, callback, params) : handled.booleanValue();
    }

}
