/*
 * Watches a WebView's traffic and navigation and reports chosen events to the UrlListener given at
 * construction. shouldInterceptRequest runs for each resource request. While EntryApp.devConfig
 * has the crypt SDK flag on, it records distinct hosts and tells the listener once a fourth one
 * appears. It also reports requests for the root path of one fixed host, and any non-empty value
 * of one query parameter, and in every case lets the WebView load the resource itself.
 * shouldOverrideUrlLoading routes each navigation to onDeepLink, to a reload with the extra
 * header, or to an Intent.
 */
package app.secure;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartalix.luckyworld.EntryApp;
import com.gartalix.luckyworld.entity.DevConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import logging.TagLogger;

import strings.StringTable;

import kotlin.text.StringsKt;

public final class InterceptingWebClient extends WebViewClient {
    /**
     * Distinct hosts seen while the crypt mode flag is on; touched from WebView background threads
     * under its own lock, and never cleared.
     */
    public final ArrayList<String> hosts;
    /**
     * Immutable one-entry map built in the constructor and sent with every URL reloaded by
     * shouldOverrideUrlLoading.
     */
    public final Map<String, String> headers;
    public final TagLogger log = new TagLogger(InterceptingWebClient.class.getSimpleName());
    public UrlListener listener;

    public InterceptingWebClient(UrlListener urlListener) {
        this.listener = urlListener;
        this.headers = Collections.singletonMap(StringTable.get(-11935714112793L), StringTable.get(-12008728556825L));
        this.hosts = new ArrayList<>();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(
            WebView view,
            WebResourceRequest request
    ) {
        DevConfig config = EntryApp.devConfig;
        log.debug(StringTable.get(-12068858098969L) + (config == null ? null : Boolean.valueOf(config.isCryptSdk())));
        DevConfig currentConfig = EntryApp.devConfig;
        // Hosts are only recorded while the flag is on, so hosts requested before it was set never
        // count toward the four.
        if (currentConfig != null && currentConfig.isCryptSdk()) {
            log.debug(StringTable.get(-12124692673817L)
                    + request.getUrl().getHost()
            );
            String host = request.getUrl().getHost();
            // The lock makes contains-then-add a single step, so two threads carrying the same new
            // host cannot both add it and the size check reaches 4 at most once.
            synchronized (hosts) {
                if (host != null && !hosts.contains(host)) {
                    hosts.add(host);

                    // fires once, on the request that brings the fourth distinct host
                    if (hosts.size() == 4) {
                        String url = request.getUrl().toString();

                        // The listener runs while the lock is held, so a slow callback stalls
                        // other request threads waiting on hosts.
                        listener.onHostLimitReached(url);
                    }
                }
            }
        }

        Uri requestUrl = request.getUrl();
        if (requestUrl == null) {
            return super.shouldInterceptRequest(view, request);
        }

        String host = requestUrl.getHost();
        // Example: path "/" (length 1) or an empty path triggers onRootPage, while "/home" (length
        // 5) does not; every matching resource request triggers it again.
        if (host != null && Objects.equals(requestUrl.getHost(), StringTable.get(-12330851104025L))) {
            // an empty or single-character path counts as the root page
            String path = requestUrl.getPath();
            if (path == null || path.length() <= 1) {
                listener.onRootPage();
            }
        }

        String queryParameter = requestUrl.getQueryParameter(StringTable.get(-12373800776985L));
        if (queryParameter != null && queryParameter.length() > 0) {
            listener.onParameter(queryParameter);
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            WebView view,
            String url
    ) {
        // Returning false leaves a null URL to the WebView's default handling.
        if (url == null) return false;


        // A case-sensitive match anywhere in the URL, checked before the prefix rules so it takes
        // precedence; both exits return true, so the WebView never loads such a URL even when the
        // listener throws.
        if (StringsKt.contains(url, StringTable.get(-12433930319129L), false)) {
            try {
                listener.onDeepLink(
                        Uri.parse(url)
                );
                return true;
            } catch (Throwable e) {
                log.debug(String.valueOf(e.getMessage()));
                return true;
            }
        }

        // A case-sensitive prefix test against two fixed prefixes.
        if (StringsKt.startsWith(url, StringTable.get(-12717398160665L), false)
                || StringsKt.startsWith(url, StringTable.get(-12751757899033L), false)) {
            // The URL is loaded with the extra header, and true keeps the WebView from loading it
            // again.
            view.loadUrl(url, headers);
            return true;
        }
        // Any other URL becomes an Intent with a fixed action; if starting it fails, the error is
        // only logged and true is still returned, so the page stays where it was.
        try {
            view.getContext().startActivity(
                    new Intent(
                            StringTable.get(-12790412604697L),
                            Uri.parse(url)
                    )
            );
        } catch (Exception exc) {
            log.debug(String.valueOf(exc.getMessage()));
        }
        return true;
    }

    /**
     * onParameter, onRootPage and onHostLimitReached come from shouldInterceptRequest, which
     * WebView calls off the UI thread; onDeepLink comes from shouldOverrideUrlLoading.
     */
    public interface UrlListener {
        void onParameter(String paramValue);


        void onDeepLink(Uri uri);

        void onRootPage();

        void onHostLimitReached(String url);
    }
}
